/*
 * Stores a free-tier quota, builds HomeChatViewModel over FakeSocket, a recording send repository
 * and OfflineGraphQl, and sends two messages. The first message is sent and brings the stored
 * message count to 2. The second finds the limit reached and sets the PowerCynotro navigation
 * command instead, leaving the recorded sends and the count unchanged.
 * HasMessageLimitReachedUseCase, IncreaseChatMessageCountUseCase and GetPlanInfoUseCase all share
 * one store, so the count the test reads is the one the view model checks.
 */
package ai.cynotro.app.feature.chat.ui.homechat

import ai.cynotro.app.core.datastore.PlanInfoDataStore
import ai.cynotro.app.core.model.domain.MessageQuota
import ai.cynotro.app.core.model.domain.SnapQuota
import ai.cynotro.app.core.model.domain.UserQuota
import ai.cynotro.app.core.model.domain.UserTier
import ai.cynotro.app.data.remote.repository.HomeChatMessagesRepository
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.feature.chat.FakeSocket
import ai.cynotro.app.feature.chat.OfflineGraphQl
import ai.cynotro.app.feature.chat.domain.ChatMessageBuilder
import ai.cynotro.app.feature.chat.domain.usecase.UploadChatAudioUseCase
import ai.cynotro.app.feature.chat.idleUntil
import ai.cynotro.app.feature.chat.recordingSend
import ai.cynotro.app.feature.chat.ui.homechat.usecase.FetchHomeChatMessagesUseCase
import ai.cynotro.app.feature.chat.ui.homechat.usecase.HasMessageLimitReachedUseCase
import ai.cynotro.app.feature.chat.ui.homechat.usecase.IncreaseChatMessageCountUseCase
import androidx.lifecycle.SavedStateHandle
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A free user's home chat counts each sent message; at the stored limit it opens the paywall sheet instead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeChatMessageLimitTest {
    @Test
    fun aFreeUserAtTheMessageLimitGetsThePaywallSheetInsteadOfASend() {
        val context = RuntimeEnvironment.getApplication()
        val store = PlanInfoDataStore(context)
        runBlocking {
            // Writing the quota before the view model is built means it sees the free tier from
            // its first send.
            store.setUserQuota(UserQuota(UserTier.FREE, null, SnapQuota(0, 0, 0, 0, 0), MessageQuota(1, 2, null), emptyList()))
        }
        val net = OfflineGraphQl(context)
        val sent = mutableListOf<String>()
        val send = recordingSend(sent)
        val viewModel = HomeChatViewModel(
            SavedStateHandle(), FakeSocket(), send, ChatMessageBuilder(),
            FetchHomeChatMessagesUseCase(HomeChatMessagesRepository(net.apollo, net.signOut)),
            GetPlanInfoUseCase(store), HasMessageLimitReachedUseCase(store), IncreaseChatMessageCountUseCase(store),
            UploadChatAudioUseCase(send, net.uploadUrls, net.uploads), net.analytics,
        )

        viewModel.sendChatMessage("first")
        // The count is written asynchronously, so the test waits for it before checking that
        // exactly one socket call was recorded.
        idleUntil { runBlocking { store.getMessagesCount() } == 2 }
        assertEquals(listOf("sendChatMessage [first]"), sent)

        viewModel.sendChatMessage("second")
        // idleUntil returns after about 5 s even if the command never appears, so the next line
        // repeats the check as an assertion.
        idleUntil { viewModel.navigationCommand.value == HomeChatScreenNavigation.PowerCynotro }
        assertEquals(HomeChatScreenNavigation.PowerCynotro, viewModel.navigationCommand.value)
        // The refused message must not be sent and must not be counted.
        assertEquals(listOf("sendChatMessage [first]"), sent)
        assertEquals(2, runBlocking { store.getMessagesCount() })
    }
}
