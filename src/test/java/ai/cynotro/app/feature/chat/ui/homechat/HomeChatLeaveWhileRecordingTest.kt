package ai.cynotro.app.feature.chat.ui.homechat

import ai.cynotro.app.AppTestRunner
import ai.cynotro.app.android.Microphone
import ai.cynotro.app.android.PaidApp
import ai.cynotro.app.android.Screens
import ai.cynotro.app.feature.chat.navigation.ChatScreen
import android.Manifest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Leaving the chat mid-recording frees the microphone. A class of its own: a JVM starts one PaidApp. */
@RunWith(AppTestRunner::class)
class HomeChatLeaveWhileRecordingTest {
    @Test
    @Config(shadows = [Microphone::class])
    fun leavingTheChatWhileRecordingEndsTheRecording() {
        val app = PaidApp()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        app.nav.navigate(ChatScreen.HomeChatRoute())
        app.waitFor("Type in here")
        repeat(2) { app.click(app.clickables().last()) }
        app.nav.popBackStack()
        Screens.idle(2000)
        // The microphone writes its file when the recording is stopped.
        val recordings = app.activity.cacheDir.listFiles { file -> file.name.startsWith("audio_") }.orEmpty()
        assertTrue(recordings.joinToString(), recordings.any { it.length() > 0 })
    }
}
