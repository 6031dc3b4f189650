/*
 * Renders the result screen for a reading-style lens, where the solution is either a summary or a
 * translation. A centered scrolling column shows the captured problem, then the solution text as
 * it arrives, then a feedback card once the solution is complete. When the branding check passes,
 * a bottom bar is laid over the column to hold the share button. All data comes in as parameters
 * and every user action leaves through a callback, so the only state held here is the default
 * scroll state. The rule "finished and no error" decides both whether feedback is shown and
 * whether sharing is offered.
 */
package ai.cynotro.app.feature.camera.ui.solution.reading.view

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.mapper.toColor
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.feature.camera.ui.solution.nonstem.model.NonStemSolution
import ai.cynotro.app.feature.camera.ui.solution.nonstem.view.NonStemSolutionCard
import ai.cynotro.app.feature.camera.ui.solution.view.button.ShareButton
import ai.cynotro.app.feature.camera.ui.solution.view.cards.FeedbackCard
import ai.cynotro.app.feature.camera.ui.solution.view.cards.problem.ProblemCard
import ai.cynotro.app.feature.camera.ui.solution.view.cards.problem.toProblemString
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The scroll state defaults to a remembered one, so a caller can pass its own to keep or read the
 * scroll position.
 */
@Composable
internal fun ReadingSolutionView(
    solution: NonStemSolution,
    isFeedbackSent: Boolean,
    scrollState: ScrollState = rememberScrollState(),
    selectedLens: Lenses,
    problemImageUri: String,
    onClickProblemImage: () -> Unit,
    onFeedbackClick: (Boolean) -> Unit,
    onClickShare: () -> Unit,
    isFetchShareUrlInProgress: Boolean
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The width cap is 800dp plus twice the large spacing, and the horizontal padding is
        // applied inside that cap. The content is therefore at most 800dp wide and is centered on
        // wide screens.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .background(CynotroColors.neutral100)
                .widthIn(max = 800.dp + CynotroSpacing.large * 2)
                .align(Alignment.TopCenter)
                .padding(horizontal = CynotroSpacing.large),
            verticalArrangement = Arrangement.spacedBy(CynotroSpacing.small),
            horizontalAlignment = Alignment.Start
        ) {
            ProblemCard(
                imageUri = problemImageUri,
                problemTitle = stringResource(selectedLens.toProblemString()),
                extractedText = solution.problem.orEmpty(),
                onClick = { onClickProblemImage() }
            )

            NonStemSolutionCard(
                title = if (selectedLens == Lenses.SUMMARY) {
                    stringResource(R.string.lens_summary_step_label)
                } else {
                    stringResource(R.string.lens_translate_step_label)
                },
                latexString = solution.solution.orEmpty(),
                color = selectedLens.toColor(),
                isInProgress = !solution.isFinished && solution.solutionError == null
            )

            // Feedback is offered only for a finished solution that has no error.
            if (solution.isFinished && solution.solutionError == null) {
                FeedbackCard(
                    isFeedbackSent = isFeedbackSent,
                    onClickThumbUp = {
                        onFeedbackClick(true)
                    },
                    onClickThumbDown = {
                        onFeedbackClick(false)
                    }
                )
            }

            Spacer(
                Modifier.fillMaxSize()
            )

            // This trailing space lets the last card scroll clear of the bottom bar, which is at
            // least 120dp tall plus padding.
            Spacer(
                modifier = Modifier.height(140.dp)
            )
        }

        // The bar shares the column's background and pads its bottom by the navigation bar inset,
        // so the button stays above the system navigation.
        if (BrandingUtil.isCynotroAI()) {
            Box(
                modifier = Modifier
                    .background(CynotroColors.neutral100)
                    .fillMaxWidth()
                    .heightIn(min = 120.dp)
                    .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                    .padding(
                        top = CynotroSpacing.large,
                        bottom = CynotroSpacing.extraLarge
                    )
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.Center
            ) {
                // Even when the bar is shown, the share button appears only for a finished,
                // error-free solution. Otherwise the bar stays empty but still covers the bottom
                // of the column.
                if (solution.isFinished && solution.solutionError == null && BrandingUtil.isCynotroAI()) {
                    ShareButton(
                        isFetchShareUrlInProgress,
                        onClick = { onClickShare() }
                    )
                }
            }
        }
    }
}
