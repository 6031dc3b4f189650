/*
 * Renders a finished or still-streaming NonStemSolution as a centered, scrollable column of cards,
 * with a share bar over the bottom edge when BrandingUtil.isCynotroAI() is true. The column shows
 * the problem, an optional extra instruction, the solution text, and feedback controls. A solution
 * that is finished and has no solutionError controls both the feedback card and the share button.
 * Until then, the solution card shows its progress state. All clicks go up through callbacks, and
 * the only state here is the scroll state.
 */
package ai.cynotro.app.feature.camera.ui.solution.nonstem.view

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.mapper.toColor
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.feature.camera.ui.solution.nonstem.model.NonStemSolution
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
 * scrollState defaults to a remembered state, so a caller that passes its own can read or restore
 * the scroll position from outside.
 */
@Composable
fun NonStemSolutionView(
    problemImageUri: String,
    additionalInstruction: String,
    solution: NonStemSolution,
    selectedLens: Lenses,
    isFetchShareUrlInProgress: Boolean,
    onClickProblemImage: () -> Unit,
    scrollState: ScrollState = rememberScrollState(),
    isFeedbackSent: Boolean,
    onFeedbackClick: (isPositiveFeedback: Boolean) -> Unit,
    onClickShare: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Padding comes after widthIn, so the cap of 800dp plus two large paddings leaves the
        // cards themselves at most 800dp wide.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .background(CynotroColors.neutral100)
                .widthIn(
                    max = 800.dp + CynotroSpacing.large * 2,
                )
                .align(Alignment.TopCenter)
                .padding(horizontal = CynotroSpacing.large),
            verticalArrangement = Arrangement.spacedBy(CynotroSpacing.small),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null extracted problem text shows as an empty string rather than hiding the card.
            ProblemCard(
                imageUri = problemImageUri,
                problemTitle = stringResource(selectedLens.toProblemString()),
                extractedText = solution.problem.orEmpty(),
                onClick = {
                    onClickProblemImage()
                },
            )

            // The instruction card appears only when there is text, so an empty instruction adds
            // no gap to the spacedBy arrangement.
            if (additionalInstruction.isNotEmpty()) {
                AdditionalInstructionCard(additionalInstruction)
            }

            // The solution text may still be null while streaming; it renders as empty until
            // content arrives.
            NonStemSolutionCard(
                title = stringResource(R.string.lens_magic_step_label),
                latexString = solution.solution.orEmpty(),
                color = selectedLens.toColor(),
                // Show thinking indicator only when step is still running and not yet failed.
                isInProgress = !solution.isFinished && solution.solutionError == null,
            )

            // Feedback is offered only after a successful finish, so an unfinished or failed
            // solution can never be rated.
            if (solution.isFinished && solution.solutionError == null) {
                FeedbackCard(
                    isFeedbackSent = isFeedbackSent,
                    onClickThumbUp = {
                        onFeedbackClick(true)
                    },
                    onClickThumbDown = {
                        onFeedbackClick(false)
                    },
                )
            }

            Spacer(
                modifier = Modifier
                    .fillMaxSize(),
            )

            // This fixed 140dp tail lets the last card scroll above the bottom share bar, which
            // overlaps the column and is at least 120dp tall.
            Spacer(
                modifier = Modifier
                    .height(140.dp),
            )
        }

        // The bar is declared after the Column inside the Box, so it draws on top of the scrolling
        // content. Its bottom padding includes the navigation bar inset, so the button stays above
        // the system bar.
        if (BrandingUtil.isCynotroAI()) {
            // Share button container.
            Box(
                modifier = Modifier
                    .background(CynotroColors.neutral100)
                    .fillMaxWidth()
                    .heightIn(min = 120.dp)
                    .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                    .padding(top = CynotroSpacing.large, bottom = CynotroSpacing.extraLarge)
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.Center,
            ) {
                // The bar's background is drawn even when the button is hidden, covering the
                // bottom of the column.
                val shouldShowShareButton =
                    solution.isFinished && solution.solutionError == null && BrandingUtil.isCynotroAI()

                if (shouldShowShareButton) {
                    // inProgress follows the share URL fetch, so the button can show that the
                    // fetch is running.
                    ShareButton(
                        inProgress = isFetchShareUrlInProgress,
                        onClick = {
                            onClickShare()
                        },
                    )
                }
            }
        }
    }
}
