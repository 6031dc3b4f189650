/*
 * Turns an exact lowercase role string into a ChatType. Any unmatched string becomes ASSISTANT, so
 * USER_PHOTO and USER_AUDIO are never produced here.
 */
@file:JvmName("ChatTypeKt")

package ai.cynotro.app.socket.model.chat

fun String.toChatType(): ChatType {
    return when (this) {
        "in_progress" -> ChatType.IN_PROGRESS
        "step_question" -> ChatType.STEP_QUESTION
        "user" -> ChatType.USER
        "assistant" -> ChatType.ASSISTANT
        else -> ChatType.ASSISTANT
    }
}
