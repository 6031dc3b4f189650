package ai.cynotro.app.feature.chat.ui.homechat

import ai.cynotro.app.AppTestRunner
import ai.cynotro.app.android.Microphone
import ai.cynotro.app.android.PaidApp
import ai.cynotro.app.android.Screens
import ai.cynotro.app.feature.chat.navigation.ChatScreen
import android.Manifest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The record button as RecordInput reports it: true starts a recording, false stops it and sends the file,
 * which the app uploads and the stand-in answers with its transcript and a reply. Leaving the chat
 * mid-recording stops the recording.
 */
@RunWith(AppTestRunner::class)
class HomeChatRecordTest {
    @Test
    @Config(shadows = [Microphone::class])
    fun aVoiceMessageIsUploadedAndAnsweredOnScreen() {
        val app = PaidApp()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        app.nav.navigate(ChatScreen.HomeChatRoute())
        app.waitFor("Type in here")
        // Send with an empty field opens the record input; its record button starts, then stops and sends.
        repeat(3) { app.click(app.clickables().last()) }
        val texts = app.waitFor("You asked: \"Voice message (upload #")
        assertTrue(texts.toString(), texts.any { it.startsWith("Voice message (upload #") })

        // Leaving mid-recording ends it: the microphone writes its file when a recording stops.
        app.click(app.clickables().last())
        app.nav.popBackStack()
        Screens.idle(2000)
        val recordings = app.activity.cacheDir.listFiles { file -> file.name.startsWith("audio_") }.orEmpty()
        assertEquals(recordings.joinToString(), 2, recordings.count { it.length() > 0 })
    }
}
