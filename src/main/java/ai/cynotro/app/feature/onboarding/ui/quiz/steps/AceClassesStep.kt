/*
 * Renders a quiz step that shows a heading and a line listing the chosen subjects, then an
 * illustration sized by screen width. The subject resource ids are resolved to text inside
 * composition. The step ends with a trailing spacer. It must be called from a Column, because the
 * image uses weight from ColumnScope.
 */
package ai.cynotro.app.feature.onboarding.ui.quiz.steps

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import android.content.res.Configuration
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
import ai.cynotro.app.feature.onboarding.R as OnboardingR

@Composable
fun ColumnScope.AceClassesStep(
    isStudent: Boolean,
    selectedSubjects: List<Int>,
) {
    // Read once so that the width check below uses the current configuration, which can change on
    // rotation or resize.
    val configuration: Configuration = LocalConfiguration.current

    Text(
        text = stringResource(R.string.onboarding_ace_these_classes),
        modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
        style = CynotroTextStyle.heading2,
    )

    // Each id is resolved with stringResource, so the ids must be string resources. With two
    // subjects the joined text reads "A, B"; an empty list passes an empty string into the format.
    val selectedSubjectStrings = selectedSubjects.map { stringResource(it) }
    Spacer(modifier = Modifier.height(CynotroSpacing.large))
    Text(
        text = stringResource(R.string.onboarding_can_solve_problems, selectedSubjectStrings.joinToString(", ")),
        modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
        style = CynotroTextStyle.textLarge500,
    )

    Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))

    // Narrow screens fill the height; wider ones cap the image width
    if (configuration.screenWidthDp < 600) {
        // weight(1F) gives the image the column height that the texts and spacers leave over.
        // FillHeight then scales the picture to that height, so its width follows the aspect
        // ratio.
        Image(
            painter = painterResource(OnboardingR.drawable.onboarding_quiz_01),
            contentDescription = null,
            modifier = Modifier
                .padding()
                .weight(1F)
                .fillMaxSize(),
            contentScale = ContentScale.FillHeight,
        )
    } else {
        // ContentScale.Inside only shrinks the picture to fit and never enlarges it, so a large
        // window does not blow up the artwork.
        Image(
            painter = painterResource(OnboardingR.drawable.onboarding_quiz_01),
            contentDescription = null,
            modifier = Modifier
                .padding()
                .weight(1F)
                .fillMaxSize()
                .widthIn(max = 446.dp),
            contentScale = ContentScale.Inside,
        )
    }

    // Keeps a gap below the image so it does not touch the bottom edge.
    Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraExtraLarge))
}
