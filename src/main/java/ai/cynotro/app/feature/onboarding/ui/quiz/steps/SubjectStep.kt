/*
 * Renders the onboarding quiz step that asks which subjects apply, with a question worded for
 * students or parents above a scrolling list of subject buttons. Taps are reported upward through
 * onClickItem, and this step keeps no selection state of its own.
 */
package ai.cynotro.app.feature.onboarding.ui.quiz.steps

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.text.TypewriterText
import ai.cynotro.app.feature.onboarding.ui.quiz.view.quiztexticonbutton.QuizTextIconButton
import ai.cynotro.app.feature.onboarding.ui.quiz.view.quiztexticonbutton.QuizTextIconUiModel
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
internal fun ColumnScope.SubjectStep(
    isStudent: Boolean,
    subjects: List<QuizTextIconUiModel>,
    onClickItem: (Int) -> Unit,
    animate: Boolean,
) {
    // isStudent only switches the question wording; the subject list passed in is used the same
    // way in both cases.
    val title = stringResource(
        if (isStudent) R.string.onboarding_question_which_subjects_student
        else R.string.onboarding_question_which_subjects_parent,
    )

    // The subject list is shown as the typewriter text's content
    TypewriterText(
        title,
        Modifier
            .weight(1f)
            .padding(horizontal = CynotroSpacing.extraExtraLarge),
        CynotroTextStyle.heading2,
        animate,
    ) {
        Spacer(Modifier.height(CynotroSpacing.extraLarge))

        LazyColumn(modifier = Modifier.weight(1f)) {
            items(subjects.size) { index ->
                val item = subjects[index]
                QuizTextIconButton(
                    item = item,
                    onClick = { onClickItem(subjects[index].text) },
                )
                // Every row, including the last one, is followed by a small gap.
                Spacer(Modifier.height(CynotroSpacing.small))
            }
        }
    }

    // This gap sits outside the weighted typewriter block, so a fixed space always stays below it.
    Spacer(modifier = Modifier.height(CynotroSpacing.large))
}
