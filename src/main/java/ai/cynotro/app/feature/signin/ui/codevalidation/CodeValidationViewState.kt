/*
 * Code-entry screen state, where empty strings mean no message and inProgress marks a running
 * validation.
 */
package ai.cynotro.app.feature.signin.ui.codevalidation

import ai.cynotro.app.core.utilities.viewstate.ViewState

data class CodeValidationViewState(
    val validationCode: String = "",
    val codeValidationError: String = "",
    val inProgress: Boolean = false,
    val error: String = ""
) : ViewState
