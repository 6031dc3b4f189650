/*
 * Writes each entered code into the view model state via UppercaseCodeState, uppercased and with
 * errors cleared.
 */
package ai.cynotro.app.feature.signin.ui.codevalidation

internal class CodeValueUpdater(
    private val viewModel: CodeValidationViewModel
) : (String) -> Unit {
    override fun invoke(code: String) {
        viewModel.updateState {
            UppercaseCodeState(
                code = code
            )(it)
        }
    }
}
