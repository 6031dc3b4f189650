package ai.cynotro.app.feature.chat.domain

import ai.cynotro.app.feature.chat.ui.view.message.ChatMessageUiModel

/**
 * An immutable snapshot that ChatMessageBuilder replaces with copies instead of changing in place.
 */
data class ChatMessageHolder(
    val id: Int? = null,
    val snapId: Int? = null,

    // Set when the assistant's response has finished streaming.
    val isFinished: Boolean = false,

    // Set when the chat is tagged as the end of the lesson.
    val isTutoringChatFinished: Boolean = false,
    val suggestedLens: String? = null,

    val messages: List<ChatMessageUiModel> = emptyList(),
) {
    /**
     * Upload progress lives only in the view model's copy, so a new holder from the builder keeps
     * the higher progress of each local photo in [previous].
     */
    fun withProgressFrom(previous: ChatMessageHolder): ChatMessageHolder {
        val progressByUrl = previous.messages
            .filterIsInstance<ChatMessageUiModel.UserPhoto.Local>()
            .associate { it.photoUrl to it.progress }
        return copy(messages = messages.map { message ->
            val progress = (message as? ChatMessageUiModel.UserPhoto.Local)?.let { progressByUrl[it.photoUrl] }
            if (message is ChatMessageUiModel.UserPhoto.Local && progress != null && progress > message.progress) {
                message.copy(progress = progress)
            } else {
                message
            }
        })
    }
}
