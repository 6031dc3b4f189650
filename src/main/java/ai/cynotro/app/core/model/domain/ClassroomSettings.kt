/*
 * Holds three classroom feature flags; NONE is the value with every flag false.
 */
package ai.cynotro.app.core.model.domain

data class ClassroomSettings(
    val isMathOnly: Boolean,
    val isTeacherChat: Boolean,
    val isStepsHidden: Boolean,
) {

    companion object {
        val NONE = ClassroomSettings(
            isMathOnly = false,
            isTeacherChat = false,
            isStepsHidden = false,
        )
    }
}
