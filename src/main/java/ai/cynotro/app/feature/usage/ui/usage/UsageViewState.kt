/*
 * Immutable state for the usage screen, changed through copy: plan tier, snaps left, snap limit
 * and an optional error.
 */
package ai.cynotro.app.feature.usage.ui.usage

import ai.cynotro.app.core.model.domain.UserTier
import ai.cynotro.app.core.utilities.viewstate.ViewState

data class UsageViewState(
    val userTier: UserTier = UserTier.FREE,
    val snapLeft: Int = 0,
    val snapLimit: Int = 0,

    val error: String? = null
) : ViewState
