package ai.cynotro.app.feature.chat.ui.homechat

import ai.cynotro.app.AppTestRunner
import ai.cynotro.app.android.Microphone
import ai.cynotro.app.android.PaidApp
import ai.cynotro.app.core.datastore.PlanInfoDataStore
import ai.cynotro.app.data.remote.repository.HomeChatMessagesRepository
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.feature.chat.FakeSocket
import ai.cynotro.app.feature.chat.OfflineGraphQl
import ai.cynotro.app.feature.chat.domain.ChatMessageBuilder
import ai.cynotro.app.feature.chat.domain.usecase.UploadChatAudioUseCase
import ai.cynotro.app.feature.chat.idleUntil
import ai.cynotro.app.feature.chat.navigation.ChatScreen
import ai.cynotro.app.feature.chat.recordingSend
import ai.cynotro.app.feature.chat.ui.homechat.usecase.FetchHomeChatMessagesUseCase
import ai.cynotro.app.feature.chat.ui.homechat.usecase.HasMessageLimitReachedUseCase
import ai.cynotro.app.feature.chat.ui.homechat.usecase.IncreaseChatMessageCountUseCase
import android.Manifest
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The record button as RecordInput reports it: true starts a recording, false stops it and sends the file,
 * which the app uploads and the stand-in answers with its transcript and a reply.
 */
@RunWith(AppTestRunner::class)
class HomeChatRecordTest {
    @Test
    fun theFirstTapRecordsAndTheSecondSendsTheRecording() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val store = PlanInfoDataStore(context)
        val net = OfflineGraphQl(context)
        val sent = mutableListOf<String>()
        val send = recordingSend(sent)
        val viewModel = HomeChatViewModel(
            SavedStateHandle(), FakeSocket(), send, ChatMessageBuilder(),
            FetchHomeChatMessagesUseCase(HomeChatMessagesRepository(net.apollo, net.signOut)),
            GetPlanInfoUseCase(store), HasMessageLimitReachedUseCase(store), IncreaseChatMessageCountUseCase(store),
            UploadChatAudioUseCase(send, net.uploadUrls, net.uploads), net.analytics,
        )

        viewModel.onClickRecord(true, context)
        assertEquals(emptyList<String>(), sent)

        viewModel.onClickRecord(false, context)
        idleUntil { sent.isNotEmpty() }
        assertTrue(sent.single(), sent.single().matches(Regex("sendAudioMessage \\[file://${context.cacheDir}/audio_\\d+\\.mp3, null, audio_\\d+]")))
    }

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
    }
}
