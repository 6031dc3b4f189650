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
)
