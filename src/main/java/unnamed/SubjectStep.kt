/*
 * Renders the onboarding step that asks which subjects the user picks. The question wording
 * depends on whether the user is a student or a parent, and TypewriterText shows it, with the list
 * of subject buttons as its content. Clicks go up through onClickItem, the step keeps no state of
 * its own, and animate passes straight to TypewriterText.
 */
package unnamed

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.text.TypewriterText
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.SubjectStep(
    isStudent: Boolean,
    subjects: List<QuizTextIconUiModel>,
    onClickItem: (Int) -> Unit,
    animate: Boolean
) {
    // Only the wording differs between the two roles; the list and its click handling are the same
    // for both.
    val questionText = stringResource(
        if (isStudent) R.string.onboarding_question_which_subjects_student
        else R.string.onboarding_question_which_subjects_parent
    )
    TypewriterText(
        text = questionText,
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = CynotroSpacing.extraExtraLarge, vertical = 0.dp),
        style = CynotroTextStyle.heading2,
        animate = animate
    ) {
        Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Items are addressed by position, but a click reports the model's text value rather
            // than the index, and a small spacer follows every button, the last one included.
            items(subjects.size) { index ->
                QuizTextIconButton(
                    model = subjects[index],
                    onClick = { onClickItem(subjects[index].text) }
                )
                Spacer(modifier = Modifier.height(CynotroSpacing.small))
            }
        }
    }
    Spacer(modifier = Modifier.height(CynotroSpacing.large))
}
