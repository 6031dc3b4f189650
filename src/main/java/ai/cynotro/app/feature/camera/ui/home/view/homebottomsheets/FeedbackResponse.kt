package ai.cynotro.app.feature.camera.ui.home.view.homebottomsheets

/**
 * Represents the user's response to the feedback request.
 */
enum class FeedbackResponse {
    POSITIVE,
    NEGATIVE,
    /**
     * DISMISSED is a separate outcome from NEGATIVE.
     */
    DISMISSED
}
