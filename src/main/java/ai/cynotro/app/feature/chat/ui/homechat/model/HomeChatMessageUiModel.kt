/*
 * Flat, immutable record of one home chat message, with its snake_case field names kept as they
 * are.
 */
package ai.cynotro.app.feature.chat.ui.homechat.model

/**
 * step_id, solution_id and lensName are nullable, so a message may have no step, no solution or no
 * lens.
 */
data class HomeChatMessageUiModel(
    val id: Int,
    val chat_id: Int,
    val created_at: String,
    val content: String,
    val step_id: Int?,
    val message_number: Int,
    val solution_id: Int?,
    val source: String,
    val lensName: String?,
)
