/*
 * Builds the legal text shown under the paywall and displays it centered in gray with horizontal
 * padding, followed by a small spacer. When both a trial length and a product are known, a
 * sentence chosen by the product's billing period, filled with the day count and formatted price,
 * comes first, then a line break. The cancellation notice always follows.
 */
package ai.cynotro.app.feature.paywall.ui.paywall.view

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.feature.paywall.domain.usecase.CynotroProduct
import ai.cynotro.app.feature.paywall.domain.usecase.CynotroProductPeriod
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun TermsExplanation(
    trialDays: Int?,
    product: CynotroProduct?,
) {
    // stringResource is composable, so the text is assembled during composition. The when is an
    // expression, so it must cover every period, and a new period needs its own string here.
    val terms = buildString {
        // If either value is null, only the cancellation line appears, with no leading newline.
        // For example, 7 trial days and a weekly product give the weekly sentence with 7 and the
        // price, a newline, then the notice.
        if (trialDays != null && product != null) {
            append(
                when (product.period) {
                    CynotroProductPeriod.WEEKLY -> stringResource(
                        R.string.paywall_trial_explanation_weekly_custom_trial_days,
                        trialDays,
                        product.priceFormatted,
                    )

                    CynotroProductPeriod.ANNUAL -> stringResource(
                        R.string.paywall_trial_explanation_annual_custom_trial_days,
                        trialDays,
                        product.priceFormatted,
                    )

                    CynotroProductPeriod.MONTHLY -> stringResource(
                        R.string.paywall_trial_explanation_monthly_custom_trial_days,
                        trialDays,
                        product.priceFormatted,
                    )
                },
            )
            // In the notice below, "the App Store" is replaced before "App Store", so the text
            // reads "Google Play" rather than "the Google Play".
            append("\n")
        }
        // The shared copy names the App Store; show Google Play instead
        append(
            stringResource(R.string.paywall_cancel_anytime)
                .replace("the App Store", "Google Play")
                .replace("App Store", "Google Play")
        )
    }

    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CynotroSpacing.extraExtraLarge),
        text = terms,
        style = CynotroTextStyle.textSmall700,
        color = CynotroColors.neutral400,
        textAlign = TextAlign.Center,
    )

    Spacer(modifier = Modifier.height(CynotroSpacing.extraSmall))
}
