/*
 * Renders the paywall's bottom call-to-action as a full-width gradient text button whose label
 * depends only on whether trialDays is null. Any non-null value, even 0, selects the try-for
 * string with a zero price in the given currency. Null selects the generic continue label. Clicks
 * go straight to the caller's onClick.
 */
package ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall.view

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
fun ContinueCtaButton(
    trialDays: Int?,
    currencyCode: String,
    onClick: () -> Unit
) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = CynotroSpacing.extraExtraLarge)
        .padding(bottom = CynotroSpacing.extraLarge)

    val primaryGradient = CynotroColors.primaryGradient
    val shadeRed = CynotroColors.shadeRed

    // With a trial the first charge is zero, shown in the given currency
    val text = if (trialDays != null) {
        // The code is joined to the amount with no separator, so "USD" yields "USD0.00".
        val priceAfterTrial = "$currencyCode" +
            "0.00"

        stringResource(R.string.paywall_fs_try_for_x, priceAfterTrial)
    } else {
        stringResource(R.string.general_continue)
    }

    PrimaryGradientTextButton(
        text = text,
        gradient = primaryGradient,
        onClick = { onClick() },
        modifier = modifier,
        textColor = shadeRed
    )
}
