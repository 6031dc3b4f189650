package ai.cynotro.app.android

import android.media.MediaRecorder
import java.io.File
import javax.sound.sampled.AudioFileFormat
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem
import kotlin.math.PI
import kotlin.math.sin
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder

/**
 * The host's microphone, as [Desktop.Frames] is its screen: Robolectric's MediaRecorder writes no
 * file, so a recording the app stops leaves half a second of a 440 Hz tone where the app told the
 * recorder to write (a WAV file made here: the host has no AAC encoder).
 */
@Implements(MediaRecorder::class)
class Microphone : ShadowMediaRecorder() {
    @Implementation
    override fun stop() {
        val recording = state == STATE_RECORDING
        super.stop()
        if (!recording) return
        val rate = 8000
        val tone = ByteArray(rate) { i -> (6000 * sin(2 * PI * 440 * (i / 2) / rate)).toInt().shr(8 * (i % 2)).toByte() }
        val stream = AudioInputStream(tone.inputStream(), AudioFormat(rate.toFloat(), 16, 1, true, false), rate / 2L)
        AudioSystem.write(stream, AudioFileFormat.Type.WAVE, File(outputPath))
    }
}
