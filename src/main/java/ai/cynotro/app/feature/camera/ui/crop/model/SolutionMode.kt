/*
 * Two solution modes, with helpers that test which one a value is.
 */
package ai.cynotro.app.feature.camera.ui.crop.model

enum class SolutionMode {
    STEP_MODE,
    ROCKET_MODE;

    fun isStepMode() = this == STEP_MODE

    fun isRocketMode() = this == ROCKET_MODE

}
