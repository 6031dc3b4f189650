/*
 * Maps the repository's paged chat messages for one solution into paged chat UI items by message
 * source, then drops any item that is not user text, user photo or assistant.
 */
package ai.cynotro.app.feature.chat.ui.historychat.usecase

import ai.cynotro.app.data.SolutionChatMessagesQuery
import ai.cynotro.app.data.remote.repository.SolutionChatMessagesRepository
import ai.cynotro.app.feature.chat.ui.view.message.ChatMessageUiModel
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class FetchHistoryChatMessagesUseCase @Inject constructor(
    private val repository: SolutionChatMessagesRepository
) {
    fun build(solutionId: Int): Flow<PagingData<ChatMessageUiModel>> =
        repository.fetch(solutionId).mapToUiModel()

    /**
     * Assistant items mark the end of a lesson only when end_of_lesson is exactly true, so null
     * counts as false; other sources map to Empty, which the filter removes.
     */
    private fun Flow<PagingData<SolutionChatMessagesQuery.SolutionChatMessage>>.mapToUiModel(): Flow<PagingData<ChatMessageUiModel>> =
        mapNotNull { pagingData ->
            pagingData.map<SolutionChatMessagesQuery.SolutionChatMessage, ChatMessageUiModel> { message ->
                when (message.source) {
                    "user" -> message.file_upload_id?.let {
                        // A user message with a file upload id becomes a remote photo holding that
                        // id; otherwise it is shown as text.
                        ChatMessageUiModel.UserPhoto.Remote(it)
                    } ?: ChatMessageUiModel.User(message.content)
                    "assistant" -> ChatMessageUiModel.Assistant(
                        message.content,
                        message.end_of_lesson == true
                    )
                    else -> ChatMessageUiModel.Empty
                }
            }.filter {
                // Messages from unknown sources are dropped
                it is ChatMessageUiModel.User ||
                        it is ChatMessageUiModel.Assistant ||
                        it is ChatMessageUiModel.UserPhoto
            }
        }
}
