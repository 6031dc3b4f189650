/*
 * Defines the closed set of chat message kinds the chat renders, each holding only what its card
 * needs.
 */
package ai.cynotro.app.feature.chat.ui.view.message

sealed class ChatMessageUiModel {
    data class User(
        val content: String,
        val isCorrect: Boolean = false
    ): ChatMessageUiModel()

    /**
     * A local photo is known by its photoUrl and an upload progress that starts at 0, a remote
     * photo only by its upload id.
     */
    sealed class UserPhoto: ChatMessageUiModel() {
        data class Local(
            val photoUrl: String,
            val progress: Int = 0
        ): UserPhoto()
        data class Remote(
            val fileUploadId: Int
        ): UserPhoto()
    }

    data class UserAudio(
        val text: String,
    ): ChatMessageUiModel()

    data class Assistant(
        val content: String,
        val endOfLesson: Boolean = false,
    ): ChatMessageUiModel()
    data object InProgress: ChatMessageUiModel()
    data class StepQuestion(
        val stepNumber: Int,
        val content: String,
    ): ChatMessageUiModel()
    data object Empty : ChatMessageUiModel()
}
