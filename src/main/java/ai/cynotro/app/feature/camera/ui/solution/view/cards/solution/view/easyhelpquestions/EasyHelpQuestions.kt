package ai.cynotro.app.feature.camera.ui.solution.view.cards.solution.view.easyhelpquestions

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.domain.UserTier
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.feature.camera.R as CameraR
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun EasyHelpQuestions(
    stepQuestion: List<String>,
    isQuestionsLoading: Boolean,
    userTier: UserTier,
    onClickQuestion: (QuestionType) -> Unit,
) {
    Spacer(modifier = Modifier.height(CynotroSpacing.small))
    AskQuestion(userTiers = userTier) {
        onClickQuestion(QuestionType.AskQuestion)
    }
    QuestionView(
        text = stringResource(R.string.easier_help_help_im_lost),
        userTier = userTier,
        icon = CameraR.drawable.ic_mind_blow,
        onClick = { onClickQuestion(QuestionType.HelpAmLost) }
    )
    // Each generated entry puts its own text into the click payload. An empty list shows only the
    // two fixed entries.
    stepQuestion.forEach { question ->
        QuestionView(
            text = question,
            userTier = userTier,
            icon = CameraR.drawable.ic_help_question,
            onClick = { onClickQuestion(QuestionType.GeneratedQuestion(question)) }
        )
    }
    // The placeholder comes after any questions already shown, so it can appear alongside loaded
    // ones.
    if (isQuestionsLoading) {
        CommonQuestion()
    }
}
