/*
 * Renders an onboarding step inside a column: a heading, a sentence naming the user's chosen
 * subjects, and an illustration that takes the leftover height. Each selectedSubjects entry is a
 * string resource id, which is resolved and comma-joined before being put into the sentence.
 * Screens narrower than 600 dp stretch the image to fill the height; wider ones cap it at 446 dp
 * wide and only scale it down.
 */
package unnamed

import ai.cynotro.app.core.lokalise.R as LokaliseR
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.feature.signin.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.AceClassesStep(isStudent: Boolean, selectedSubjects: List<Int>) {
    val configuration = LocalConfiguration.current
    Text(
        modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
        text = stringResource(LokaliseR.string.onboarding_ace_these_classes),
        style = CynotroTextStyle.heading2,
    )
    // Ids resolving to "Math" and "Art" give "Math, Art"; an empty list gives an empty string.
    val subjects = selectedSubjects.map { stringResource(it) }.joinToString(", ")
    Spacer(modifier = Modifier.height(CynotroSpacing.large))
    Text(
        modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
        text = stringResource(
            LokaliseR.string.onboarding_can_solve_problems,
            subjects,
        ),
        style = CynotroTextStyle.textLarge500,
    )
    Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))

    if (configuration.screenWidthDp < 600) {
        Image(
            painter = painterResource(R.drawable.onboarding_quiz_01),
            contentDescription = null,
            modifier = Modifier
                .padding()
                .weight(1f)
                .fillMaxSize(),
            contentScale = ContentScale.FillHeight,
        )
    } else {
        Image(
            painter = painterResource(R.drawable.onboarding_quiz_01),
            contentDescription = null,
            modifier = Modifier
                .padding()
                .weight(1f)
                .widthIn(max = 446.dp)
                .fillMaxSize(),
            contentScale = ContentScale.Inside,
        )
    }
    Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraExtraLarge))
}
