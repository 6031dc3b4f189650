/*
 * Turns the repository's paged home-chat messages into UI models for the chat list, keeping only
 * user and assistant messages in the pages it emits.
 */
package ai.cynotro.app.feature.chat.ui.homechat.usecase

import ai.cynotro.app.data.HomeChatMessagesQuery
import ai.cynotro.app.data.remote.repository.HomeChatMessagesRepository
import ai.cynotro.app.feature.chat.ui.view.message.ChatMessageUiModel
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class FetchHomeChatMessagesUseCase @Inject constructor(
    private val repository: HomeChatMessagesRepository,
) {

    /**
     * Each call asks the repository for a fresh fetch flow and wraps it in the mapping below.
     */
    fun build(): Flow<PagingData<ChatMessageUiModel>> {
        return repository
            .fetch()
            .mapToUiModel()
    }

    /**
     * Maps every item by its source string: "user" becomes User, "assistant" becomes Assistant,
     * and any other source becomes Empty, which the filter then drops, so unknown sources never
     * reach the UI.
     */
    private fun Flow<PagingData<HomeChatMessagesQuery.HomeChatMessage>>.mapToUiModel() = mapNotNull {
        it.map { model ->
            when (model.source) {
                "user" -> ChatMessageUiModel.User(
                    content = model.content,
                )

                "assistant" -> ChatMessageUiModel.Assistant(
                    content = model.content,
                )

                else -> ChatMessageUiModel.Empty
            }
        }
            .filter { model -> model is ChatMessageUiModel.User || model is ChatMessageUiModel.Assistant }
    }

}
