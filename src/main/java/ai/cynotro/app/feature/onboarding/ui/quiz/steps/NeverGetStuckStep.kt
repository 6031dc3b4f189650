/*
 * Renders one onboarding quiz step inside a parent Column: a heading, a supporting line, then an
 * illustration with a Continue button laid over its bottom edge. The step has no state of its own,
 * and its only way forward is the button, which calls the caller's callback.
 */
package ai.cynotro.app.feature.onboarding.ui.quiz.steps

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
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
internal fun ColumnScope.NeverGetStuckStep(onNavigateToNextScreen: () -> Unit) {
    Text(
        text = stringResource(id = R.string.onboarding_never_get_stuck),
        modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
        style = CynotroTextStyle.heading2,
    )
    Spacer(modifier = Modifier.height(CynotroSpacing.large))
    Text(
        text = stringResource(id = R.string.onboarding_never_get_stuck_ask_questions),
        modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
        style = CynotroTextStyle.textLarge500,
    )

    Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))

    // weight(1f) gives this Box the column height left after the two texts and spacers, so the
    // image and button share whatever space remains.
    Box(
        modifier = Modifier.weight(1f),
    ) {
        // The image fills the Box but is capped at 466dp tall, and ContentScale.Inside only scales
        // the drawable down, never up; the bottom padding shrinks the area it is drawn in.
        Image(
            painter = painterResource(id = ai.cynotro.app.feature.onboarding.R.drawable.onboarding_quiz_02),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .heightIn(max = 466.dp)
                .padding(bottom = CynotroSpacing.extraLarge),
            contentScale = ContentScale.Inside,
        )

        // Declared after the Image, so the Card draws on top of it at the bottom centre; the white
        // rectangular container gives the button an opaque backdrop over the image.
        Card(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(
                    top = CynotroSpacing.small,
                ),
            shape = RectangleShape,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            content = {
                PrimaryTextButton(
                    text = stringResource(id = R.string.general_continue),
                    onClick = { onNavigateToNextScreen() },
                    modifier = Modifier
                        .padding(
                            top = CynotroSpacing.medium,
                            bottom = CynotroSpacing.extraLarge,
                        )
                        .padding(horizontal = CynotroSpacing.extraExtraLarge),
                )
            },
        )
    }
}
