/*
 * Draws a full-screen success screen with a centered welcome heading, the success animation and a
 * full-width gradient Continue button that forwards clicks to onContinue. Vertical placement comes
 * from one SpaceBetween Column and its spacers rather than from fixed offsets.
 */
package ai.cynotro.app.feature.paywall.ui.paywall

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryGradientTextButton
import ai.cynotro.app.core.ui.component.PowerCynotroSuccessAnimation
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun PaywallSuccessView(
    onContinue: () -> Unit
) {

    // SpaceBetween puts the first child at the top and the last at the bottom, and splits the
    // leftover height equally across the four gaps between the five children; with 400dp left
    // over, each gap is 100dp.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This 1dp first child takes the top edge, so the heading gets a full gap above it instead
        // of sitting flush with the top.
        Spacer(Modifier.height(1.dp))

        Text(
            text = stringResource(R.string.welcome_to_power_cynotro),
            modifier = Modifier.padding(
                start = CynotroSpacing.extraExtraLarge,
                end = CynotroSpacing.extraExtraLarge
            ),
            color = CynotroColors.primaryTextColor,
            textAlign = TextAlign.Center,
            style = CynotroTextStyle.heading2
        )

        PowerCynotroSuccessAnimation()

        // With this spacer, the animation and the button are two gaps apart instead of one.
        Spacer(Modifier.height(1.dp))

        // SpaceBetween pins the button to the bottom edge, so its bottom padding is what keeps it
        // off the screen edge.
        PrimaryGradientTextButton(
            stringResource(R.string.general_continue),
            CynotroColors.primaryGradient,
            { onContinue() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CynotroSpacing.extraExtraLarge)
                .padding(bottom = CynotroSpacing.extraLarge),
            shadeColor = CynotroColors.shadeRed
        )
    }
}

@Composable
@Preview
private fun PaywallSuccessViewPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        PaywallSuccessView {} // Provide an empty lambda for 'onContinue'
    }
}
