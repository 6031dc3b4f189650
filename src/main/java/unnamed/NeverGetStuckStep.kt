/*
 * Builds one onboarding step inside a parent Column: a heading, a line of body text, then an
 * illustration with a continue button laid over its bottom edge. Because it extends ColumnScope,
 * the illustration area can take whatever height the column has left after the two texts. The step
 * keeps no state; its only input is the callback that the button runs when tapped.
 */
package unnamed

import ai.cynotro.app.core.lokalise.R as LR
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.feature.signin.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.NeverGetStuckStep(onNavigateToNextScreen: () -> Unit) {
    Text(
        modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
        text = stringResource(LR.string.onboarding_never_get_stuck),
        style = CynotroTextStyle.heading2,
    )

    Spacer(modifier = Modifier.height(CynotroSpacing.large))
    Text(
        modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
        text = stringResource(LR.string.onboarding_never_get_stuck_ask_questions),
        style = CynotroTextStyle.textLarge500,
    )

    Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))
    // weight(1f) gives this Box the column height that the texts and spacers leave over, so the
    // image shrinks on short screens instead of growing the column. This modifier exists only in
    // ColumnScope, which is why the function has that receiver.
    Box(modifier = Modifier.weight(1f)) {
        // The image is capped at 466dp tall. ContentScale.Inside scales a drawable down to fit but
        // never up, so a small drawable keeps its natural size. The bottom padding keeps the image
        // out of the strip the card covers.
        Image(
            painter = painterResource(R.drawable.onboarding_quiz_02),
            contentDescription = null,
            modifier = Modifier
                .heightIn(max = 466.dp)
                .fillMaxSize()
                .padding(bottom = CynotroSpacing.extraLarge),
            contentScale = ContentScale.Inside,
        )

        // The card is declared after the Image, so it draws on top of it. It is pinned to the
        // bottom centre of the Box, and its opaque white rectangle hides whatever part of the
        // image lies behind the button.
        Card(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(top = CynotroSpacing.small),
            shape = RectangleShape,
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            // The callback is passed through unchanged. The two padding calls stack, giving
            // vertical spacing first and then horizontal insets around the button.
            PrimaryTextButton(
                text = stringResource(LR.string.general_continue),
                onClick = onNavigateToNextScreen,
                modifier = Modifier
                    .padding(top = CynotroSpacing.medium, bottom = CynotroSpacing.extraLarge)
                    .padding(horizontal = CynotroSpacing.extraExtraLarge),
            )
        }
    }
}
