/*
 * Renders the student-or-parent onboarding question as a heading shown through TypewriterText,
 * with one QuizTextButton per choice inside its trailing block. Each choice's id is used both as
 * the string resource for its label and as the answer id passed to onClickItem. The caller
 * therefore matches answers by that id and feeds selection state back in through choices.
 */
package ai.cynotro.app.feature.onboarding.ui.quiz.steps

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.text.TypewriterText
import ai.cynotro.app.feature.onboarding.ui.quiz.view.QuizChoiceUiModel
import ai.cynotro.app.feature.onboarding.ui.quiz.view.QuizTextButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

/**
 * Declared on ColumnScope because the heading's Modifier.weight(1f) only exists inside a Column,
 * where it claims the leftover vertical space.
 */
@Composable
public fun ColumnScope.StudentOrParentStep(
    choices: List<QuizChoiceUiModel>,
    onClickItem: (answerId: Int) -> Unit,
    animate: Boolean,
) {
    val question = stringResource(R.string.onboarding_question_student_or_parent)

    TypewriterText(
        text = question,
        style = CynotroTextStyle.heading2,
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = CynotroSpacing.extraExtraLarge),
        animate = animate
    ) {
        Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))

        choices.forEach { item ->
            val text = stringResource(item.id)
            QuizTextButton(
                text = text,
                isSelected = item.isSelected,
                onClick = remember(onClickItem, item.id) {
                    { onClickItem(item.id) }
                }
            )

            Spacer(modifier = Modifier.height(CynotroSpacing.small))
        }

        Spacer(modifier = Modifier.weight(1f))
    }
}

@Preview
@Composable
private fun StudentOrParentStepPreview() {
    // The step needs a ColumnScope receiver, so the preview wraps it in a Column; a single choice
    // is enough to render one button.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        StudentOrParentStep(
            choices = listOf(
                QuizChoiceUiModel(R.string.onboarding_answer_student, key = "student"),
            ),
            onClickItem = {},
            animate = false
        )
    }
}
