/*
 * Renders the paywall's full-width subscribe button with the primary gradient and red shade,
 * padded on the sides and bottom, choosing its label from whether a trial length is known and
 * passing taps on to onClick.
 */
package ai.cynotro.app.feature.paywall.ui.paywall.view

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.button.PrimaryGradientTextButton
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
internal fun CtaButton(
    trialDays: Int?,
    onClick: () -> Unit,
) = PrimaryGradientTextButton(
    text = if (trialDays != null) {
        // With trialDays = 7 the count fills the custom-trial string's argument; only null picks
        // the plain label, so a value of 0 still takes this branch.
        stringResource(R.string.paywall_subscribe_custom_trial, trialDays)
    } else {
        stringResource(R.string.paywall_subscribe_cta)
    },
    gradient = CynotroColors.primaryGradient,
    onClick = { onClick() },
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = CynotroSpacing.extraExtraLarge)
        .padding(bottom = CynotroSpacing.extraLarge),
    shadeColor = CynotroColors.shadeRed,
)
