/*
 * Renders an onboarding question asking for a grade, worded for a student or a parent, followed by
 * one selectable button per grade choice. The buttons sit inside the TypewriterText content block,
 * and each click reports that choice's string resource id back through onClickItem.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun ColumnScope.GradesStep(
    isStudent: Boolean,
    grades: List<QuizChoiceUiModel>,
    onClickItem: (titleRes: Int) -> Unit,
    animate: Boolean,
) {
    TypewriterText(
        text = stringResource(
            if (isStudent) R.string.onboarding_question_what_grade_student
            else R.string.onboarding_question_what_grade_parent,
        ),
        modifier = Modifier
            .weight(1F)
            .padding(horizontal = CynotroSpacing.extraExtraLarge),
        style = CynotroTextStyle.heading2,
        animate = animate,
    ) {
        Spacer(Modifier.height(CynotroSpacing.extraLarge))

        // Destructuring reads the first two components of each choice as its title resource id and
        // its selected flag.
        grades.forEach { (titleRes, isSelected) ->
            QuizTextButton(
                text = stringResource(titleRes),
                isSelected = isSelected,
                onClick = remember(onClickItem, titleRes) { { onClickItem(titleRes) } },
            )

            Spacer(Modifier.height(CynotroSpacing.small))
        }

        Spacer(Modifier.weight(1F))
    }
}
