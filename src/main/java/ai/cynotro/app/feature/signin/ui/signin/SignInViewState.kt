/*
 * Sign-in screen state: a progress flag and error text, both unset by default.
 */
package ai.cynotro.app.feature.signin.ui.signin

import ai.cynotro.app.core.utilities.viewstate.ViewState

data class SignInViewState(
    val inProgress: Boolean = false,
    val error: String = ""
): ViewState
