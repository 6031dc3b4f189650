/*
 * Returns a copy of the view state with the code uppercased, e.g. "ab1c" to "AB1C", and both error
 * strings emptied.
 */
package ai.cynotro.app.feature.signin.ui.codevalidation

internal class UppercaseCodeState(
    private val code: String
) : (CodeValidationViewState) -> CodeValidationViewState {

    override fun invoke(state: CodeValidationViewState) = state.copy(
        validationCode = code.uppercase(),
        codeValidationError = "",
        error = ""
    )
}
