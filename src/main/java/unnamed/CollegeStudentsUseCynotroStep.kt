/*
 * Shows an onboarding step with a full-width image and a centered heading whose wording is filled
 * in from the subjects the caller passes. It extends ColumnScope so it can use weighted spacers.
 * Two weight(1f) spacers, one above and one below the image, split the free height equally. This
 * centers the image in the space above the text, which sits on fixed bottom gaps.
 */
package unnamed

import ai.cynotro.app.core.lokalise.R as LokaliseR
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.feature.signin.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

@Composable
fun ColumnScope.CollegeStudentsUseCynotroStep(selectedSubjects: List<Int>) {
    Spacer(Modifier.weight(1f))

    Image(
        painter = painterResource(id = R.drawable.img_slide_08_students),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .padding()
    )

    Spacer(Modifier.weight(1f))

    // Each Int in selectedSubjects is used as a string resource id and resolved to text. The
    // results are spread in list order as format arguments, so the preview's single math subject
    // yields one argument.
    Text(
        text = stringResource(
            LokaliseR.string.onboarding_college_student_count,
            *selectedSubjects.map { stringResource(it) }.toTypedArray()
        ),
        modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
        textAlign = TextAlign.Center,
        style = CynotroTextStyle.heading1,
    )

    // Together with the next spacer, this leaves a fixed bottom gap of medium plus extraLarge.
    Spacer(Modifier.height(CynotroSpacing.medium))

    Spacer(Modifier.height(CynotroSpacing.extraLarge))
}

@PreviewCynotro
@Composable
private fun CollegeStudentsUseCynotroStepPreview() {
    Column {
        CollegeStudentsUseCynotroStep(
            selectedSubjects = listOf(LokaliseR.string.onboarding_subject_math)
        )
    }
}
