/*
 * Classifies chat entries by sender, progress state or media.
 */
package ai.cynotro.app.socket.model.chat

enum class ChatType {
    ASSISTANT,
    USER,
    STEP_QUESTION,
    IN_PROGRESS,
    USER_PHOTO,
    USER_AUDIO
}
