package ai.cynotro.app.data.remote.repository

/**
 * What the feedback is about; its name is sent as the feedback's type.
 */
enum class UserFeedbackType {
    tutorMode,
}
