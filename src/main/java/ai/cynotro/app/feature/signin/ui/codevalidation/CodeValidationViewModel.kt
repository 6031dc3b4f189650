/*
 * Drives the activation-code entry screen. A button tap launches a coroutine that marks the state
 * busy, sends the entered code to the validation repository and maps the reply onto the view
 * state. A transport error fills error, and a rejected code fills codeValidationError. An accepted
 * code starts the assertion manager's verification and then hands the code to the caller's
 * callback.
 */
package ai.cynotro.app.feature.signin.ui.codevalidation

import ai.cynotro.app.core.utilities.base.ScreenBaseViewModel
import ai.cynotro.app.data.remote.repository.ValidateManabieActivationCodeRepository
import ai.cynotro.app.data.remote.response.ApiResponse
import ai.cynotro.app.data.usecase.ManabieAssertionManager
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch

class CodeValidationViewModel @Inject constructor(
    private val validateManabieActivationCodeRepository: ValidateManabieActivationCodeRepository,
    private val manabieAssertionManager: ManabieAssertionManager
) : ScreenBaseViewModel<CodeValidationViewState>() {

    override fun defaultViewState() = CodeValidationViewState()

    fun onClickCta(onSuccess: (token: String) -> Unit) {
        viewModelScope.launch {
            // Clearing both messages first keeps an old error from showing next to a new attempt's
            // spinner.
            updateState {
                copy(
                    inProgress = true,
                    codeValidationError = "",
                    error = ""
                )
            }
            val token = currentViewState().validationCode
            validateManabieActivationCodeRepository
                .validate(validationCode = token)
                .let { response ->
                    when (response) {
                        is ApiResponse.Error -> {
                            updateState { copy(inProgress = false, error = response.error) }
                            return@launch
                        }
                        is ApiResponse.Success -> {
                            // A reply can succeed at the transport level yet still reject the
                            // code, and a null failureReason shows as an empty message.
                            if (!response.data.success) {
                                updateState {
                                    copy(
                                        inProgress = false,
                                        codeValidationError = response.data.failureReason ?: ""
                                    )
                                }
                                return@launch
                            } else {
                                // startVerification is called before the callback receives the
                                // code.
                                manabieAssertionManager.startVerification()
                                onSuccess(token)
                            }
                        }
                    }
                }

            // Reached only when the code is accepted, since both failure branches return early.
            updateState { copy(inProgress = false) }
        }
    }
}
