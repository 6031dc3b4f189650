/*
 * Sign-in screen state, where an empty error means no dialog is shown.
 */
package ai.cynotro.app.feature.onboarding.ui.signin

import ai.cynotro.app.core.utilities.viewstate.ViewState

data class SignInViewState(
    val inProgress: Boolean = false,
    val error: String = "",
) : ViewState
