/*
 * Builds an ask-a-question entry by handing QuestionView a localized label, the user tier, the
 * ic_rise_hand drawable and the click callback.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.cards.solution.view.easyhelpquestions

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.domain.UserTier
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
internal fun AskQuestion(userTiers: UserTier, onClick: () -> Unit) {
    QuestionView(
        stringResource(R.string.easier_help_ask_a_question),
        userTiers,
        ai.cynotro.app.feature.camera.R.drawable.ic_rise_hand,
        onClick = onClick
    )
}
