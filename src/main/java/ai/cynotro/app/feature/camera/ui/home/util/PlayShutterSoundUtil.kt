/*
 * Plays a click sound with a long-press haptic when the ringer is in normal mode, and only a
 * lighter haptic otherwise. The player is created on first use and kept for later clicks.
 */
package ai.cynotro.app.feature.camera.ui.home.util

import ai.cynotro.app.feature.camera.R
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

private var shutterSound: MediaPlayer? = null

fun Context.playShutterClick(haptic: HapticFeedback) {
    val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    if (audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
        playShutterSound(this)
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    } else {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
    }
}

private fun playShutterSound(context: Context) {
    // A null result from create leaves the field null, so creation is retried on the next click.
    if (shutterSound == null) shutterSound = MediaPlayer.create(context, R.raw.camera_click)
    shutterSound?.start()
}
