/*
 * Lays out an onboarding step inside the caller's Column: a Lottie animation loaded from a raw
 * resource and centered in the free height, then a centered localized heading and a fixed bottom
 * gap.
 */
package unnamed

import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.feature.signin.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun ColumnScope.LetMeShowYouHowIWillHelpStep() {
    // This spacer and the one under the animation both have weight 1f, so they share the leftover
    // height equally.
    Spacer(modifier = Modifier.weight(1f))
    // The delegated composition stays null until the raw resource has been parsed.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.onboarding11_toolkit))
    LottieAnimation(
        composition = composition,
        modifier = Modifier
            .fillMaxWidth()
            .padding(),
    )
    Spacer(modifier = Modifier.weight(1f))
    Text(
        text = stringResource(ai.cynotro.app.core.lokalise.R.string.onboarding_awesome_let_me_show),
        style = CynotroTextStyle.heading1,
        modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
        textAlign = TextAlign.Center,
    )
    // These two fixed spacers together make the gap under the heading medium plus extraLarge.
    Spacer(modifier = Modifier.height(CynotroSpacing.medium))
    Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
}

@Composable
private fun LetMeShowYouHowIWillHelpStepPreview() {
    // The step extends ColumnScope, so the preview wraps it in a Column to supply that scope.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        LetMeShowYouHowIWillHelpStep()
    }
}
