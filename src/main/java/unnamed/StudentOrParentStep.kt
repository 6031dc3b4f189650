/*
 * Renders the student-or-parent onboarding question as typewriter-style heading text, with the
 * answer buttons placed in the TypewriterText content slot. Each entry in choices becomes one
 * QuizTextButton, and a click reports that choice's label resource id back through onClickItem.
 * Selection state is not kept here: the caller passes it in through choices and rebuilds the list
 * to change it.
 */
package unnamed

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.text.TypewriterText
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun ColumnScope.StudentOrParentStep(
    choices: List<QuizChoiceUiModel>,
    onClickItem: (Int) -> Unit,
    animate: Boolean
) {
    // Weight 1f lets this block take the column's leftover height, and animate is handed straight
    // through to TypewriterText.
    TypewriterText(
        text = stringResource(id = R.string.onboarding_question_student_or_parent),
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = CynotroSpacing.extraExtraLarge),
        style = CynotroTextStyle.heading2,
        animate = animate
    ) {
        Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
        // Each choice is destructured by position: the first component serves both as the label
        // string resource id and as the value passed to onClickItem, and the second as the
        // selected flag.
        choices.forEach { (labelRes, selected) ->
            QuizTextButton(
                text = stringResource(id = labelRes),
                isSelected = selected,
                onClick = remember(onClickItem, labelRes) { { onClickItem(labelRes) } }
            )
            // The small gap follows every button, the last one included.
            Spacer(modifier = Modifier.height(CynotroSpacing.small))
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Preview(showBackground = true)
@Composable
private fun StudentOrParentStepPreview() {
    Column {
        // The preview passes one choice, a no-op click handler and animate set to false.
        StudentOrParentStep(
            listOf(
                QuizChoiceUiModel(
                    title = R.string.onboarding_answer_student,
                    label = "student"
                )
            ),
            {},
            animate = false
        )
    }
}
