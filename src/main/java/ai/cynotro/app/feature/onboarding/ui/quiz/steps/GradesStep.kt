/*
 * Shows the grade question, with wording chosen by isStudent, typed out by TypewriterText. One
 * selectable button per grade choice sits below it. A tap reports the choice's string resource id
 * to the caller, which owns the selection state and passes back updated QuizChoiceUiModel items.
 */
package ai.cynotro.app.feature.onboarding.ui.quiz.steps

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.text.TypewriterText
import ai.cynotro.app.feature.onboarding.ui.quiz.view.QuizChoiceUiModel
import ai.cynotro.app.feature.onboarding.ui.quiz.view.QuizTextButton
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun ColumnScope.GradesStep(
    isStudent: Boolean,
    grades: List<QuizChoiceUiModel>,
    onClickItem: (stringRes: Int) -> Unit,
    animate: Boolean,
) {
    val question = stringResource(
        if (isStudent) {
            R.string.onboarding_question_what_grade_student
        } else {
            R.string.onboarding_question_what_grade_parent
        },
    )

    // The trailing lambda supplies the buttons as TypewriterText's content. weight(1f) makes the
    // whole block take the column's remaining height.
    TypewriterText(
        text = question,
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = CynotroSpacing.extraExtraLarge),
        style = CynotroTextStyle.heading2,
        animate = animate,
    ) {
        Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))

        // Destructures each model into its string resource and selected flag. The id itself is
        // handed to onClickItem, so the caller tells choices apart by resource id.
        grades.forEach { (stringRes, isSelected) ->
            QuizTextButton(
                text = stringResource(stringRes),
                isSelected = isSelected,
                onClick = {
                    onClickItem(stringRes)
                },
            )

            Spacer(modifier = Modifier.height(CynotroSpacing.small))
        }

        // Takes up the leftover height so the buttons stay grouped under the question.
        Spacer(Modifier.weight(1F))
    }
}
