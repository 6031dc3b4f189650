/*
 * Shows one step of a multi-step paywall as a full-screen column. The upper part holds an
 * animation, a gradient headline, four feature rows and a cancel-anytime note. It takes all the
 * height left over after the continue button, which stays at the bottom. UnlimitedHelpStep passes
 * trialDays and currencyCode unchanged to ContinueCtaButton and connects its click to onClickCta.
 * FeaturesColumn is public and accepts spacing and icon size as parameters.
 */
package ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall.view.steps

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.component.PowerCynotroAnimation
import ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall.view.ContinueCtaButton
import ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall.view.FeatureRow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ai.cynotro.app.feature.paywall.R as PaywallR

/**
 * Has no state of its own, so everything the step shows is fixed except the button, which depends
 * on the three parameters.
 */
@Composable
internal fun UnlimitedHelpStep(
    trialDays: Int?,
    currencyCode: String,
    onClickCta: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this column only the height left once ContinueCtaButton is measured, so
        // the button always keeps its full height at the bottom.
        Column(modifier = Modifier.weight(1f)) {
            PowerCynotroAnimation(
                modifier = Modifier.fillMaxWidth(),
            )

            Column(
                modifier = Modifier.padding(horizontal = CynotroSpacing.large),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The explicit newlines split the headline into three lines. The copy of heading1
                // replaces its brush, weight and line height (34.sp) for this title only.
                Text(
                    text = "Unlock advanced\nhelp with\nPower Cynotro",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = CynotroSpacing.extraLarge),
                    textAlign = TextAlign.Center,
                    style =
                        CynotroTextStyle.heading1.copy(
                            brush = CynotroColors.primaryYellowGradient,
                            fontWeight = FontWeight.W900,
                            lineHeight = 34.sp,
                        ),
                )

                // heightIn keeps this gap between 16 and 32 dp, so the space under the headline
                // stays within that range.
                Spacer(modifier = Modifier.heightIn(min = 16.dp, max = 32.dp))

                FeaturesColumn()

                // The weighted spacer takes up the free vertical space and pushes the cancel note
                // down. heightIn still keeps at least 16 dp between the features and the note.
                Spacer(modifier = Modifier.weight(1f).heightIn(min = 16.dp))

                Text(
                    text = stringResource(R.string.paywall_fs_cancel_anytime_no_penalties),
                    textAlign = TextAlign.Center,
                    style = CynotroTextStyle.textLarge700.copy(color = CynotroColors.neutral400),
                )

                Spacer(modifier = Modifier.height(CynotroSpacing.large))
            }

            Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
        }

        // Sits outside the weighted column, so it is laid out at its own height and is never
        // squeezed by the content above.
        ContinueCtaButton(trialDays = trialDays, currencyCode = currencyCode, onClick = onClickCta)
    }
}

/**
 * Stacks four FeatureRow entries that share one spacing and icon size, by default
 * CynotroSpacing.large and 40 dp.
 */
@Composable
fun FeaturesColumn(
    spacing: Dp = CynotroSpacing.large,
    iconSize: Dp = 40.dp,
) {
    Column {
        FeatureRow(
            title = stringResource(R.string.paywall_fs_unlimited_solutions),
            icon = PaywallR.drawable.ic_unlimited_chats,
            spacing = spacing,
            iconSize = iconSize,
        )
        FeatureRow(
            title = stringResource(R.string.paywall_fs_unlimited_chats),
            icon = PaywallR.drawable.ic_unlimited_daily_usage,
            spacing = spacing,
            iconSize = iconSize,
        )
        FeatureRow(
            title = "Personal AI Tutor",
            icon = PaywallR.drawable.ic_personal_ai_tutor,
            spacing = spacing,
            iconSize = iconSize,
        )
        FeatureRow(
            title = stringResource(R.string.paywall_fs_increased_accuracy),
            icon = PaywallR.drawable.ic_increased_accuracy,
            spacing = spacing,
            iconSize = iconSize,
        )
    }
}

/**
 * Renders the step with trialDays 0, "$" as currencyCode and a click handler that does nothing.
 */
@Preview(showBackground = true)
@Composable
fun UnlimitedHelpStepPreview() {
    UnlimitedHelpStep(
        trialDays = 0,
        currencyCode = "$",
        onClickCta = {},
    )
}
