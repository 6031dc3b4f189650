/*
 * Holds one stored chat message for display, with optional step, solution and lens references.
 */
package ai.cynotro.app.feature.chat.ui.historychat.model

data class HistoryChatMessageUiModel(
    val id: Int,
    val chat_id: Int,
    val created_at: String,
    val content: String,
    val step_id: Int?,
    val message_number: Int,
    val solution_id: Int?,
    val source: String,
    val lensName: String?
)
