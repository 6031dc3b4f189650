/*
 * Immutable screen state: a progress flag and an error message, empty meaning none.
 */
package ai.cynotro.app.feature.signin.ui.manabiesignin

import ai.cynotro.app.core.utilities.viewstate.ViewState

data class ManabieSignInViewState(
    val inProgress: Boolean = false,
    val error: String = ""
) : ViewState
