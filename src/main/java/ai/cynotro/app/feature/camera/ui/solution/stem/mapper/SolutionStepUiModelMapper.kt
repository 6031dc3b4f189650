/*
 * Builds the ordered list of cards the solution screen shows from a STEM solution that may still
 * be unfinished. map converts every content item to a UI model, marks only the last item as in
 * progress or as the final answer, then trims items for step mode. It then adds extra cards in a
 * fixed order: a loading card when nothing is visible, the problem card at the front, an optional
 * context card right after it, and a feedback card at the end once everything is shown. Each
 * helper mutates and returns the same list, so each builds on the previous one's output.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem.mapper

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.model.solution.stem.StemV2Item
import ai.cynotro.app.core.ui.mapper.toColor
import ai.cynotro.app.feature.camera.ui.crop.model.SolutionMode
import ai.cynotro.app.feature.camera.ui.solution.stem.model.HighLevelStepUiModel
import ai.cynotro.app.feature.camera.ui.solution.stem.model.StemSolutionItem
import ai.cynotro.app.feature.camera.ui.solution.view.cards.problem.toProblemString
import ai.cynotro.app.socket.model.SolutionErrorType
import ai.cynotro.app.socket.solution.StemSolution
import javax.inject.Inject
import kotlin.math.min

/**
 * Step content goes through the injected media mapper, so decoded step images are reused across
 * map calls on that mapper.
 */
class SolutionStepUiModelMapper @Inject constructor(
    private val mediaUiModelMapper: MediaUiModelMapper,
) {
    /**
     * visibleSteps counts content items from the start of stemV2Content of any kind, not only Step
     * items; easierHelpQuestionClicked and previouslyClickedStepIndex are compared with step
     * numbers.
     */
    fun map(
        solution: StemSolution,
        solutionMode: SolutionMode,
        visibleSteps: Int,
        selectedLens: Lenses,
        easierHelpQuestionClicked: Int,
        previouslyClickedStepIndex: Int,
        isEasyHelpTooltipShown: Boolean,
        problemImageUri: String,
    ): List<StemSolutionItem> {
        val solutionSize = solution.stemV2Content.size

        val allItems = solution.stemV2Content.mapIndexed { index, item ->
            when (item) {
                is StemV2Item.Assumptions -> HighLevelStepUiModel.Assumptions(
                    content = item.content,
                )
                is StemV2Item.HighLevelOverview -> {
                    HighLevelStepUiModel.HighLevelOverview(steps = item.steps)
                }
                is StemV2Item.HighLevelStep -> {
                    HighLevelStepUiModel.HighLevelStep(step = item.step)
                }

                is StemV2Item.Step -> {
                    // Only the final item of an unfinished, error-free solution is in progress;
                    // with 5 items and isFinished false, index 4 is in progress and indices 0 to 3
                    // are not.
                    val isInProgress = isSolutionStepInProgress(
                        isLastItem = index == solutionSize - 1,
                        error = solution.solutionError,
                        isSolutionFinished = solution.isFinished,
                    )
                    // The easy-help question shows only for the step whose number matches the
                    // click, and only when that click differs from the previous one, so repeating
                    // the same step number leaves it hidden.
                    val isClicked = (item.step.num == easierHelpQuestionClicked &&
                            easierHelpQuestionClicked != previouslyClickedStepIndex)
                    // isSolution is true only when the solution is finished and this Step is the
                    // last content item.
                    HighLevelStepUiModel.SolutionStepUiModel(
                        isSolution = solution.isFinished && index == solutionSize - 1,
                        stepNumber = item.step.num,
                        content = mediaUiModelMapper(item.step.content),
                        topRightIconButtonUiModel = toTopRightIconButtonModel(
                            selectedLens = selectedLens,
                            isStepInProgress = isInProgress,
                            solutionMode = solutionMode,
                            isSolutionFinished = solution.isFinished,
                            visibleSteps = visibleSteps,
                            lastItemIndex = solutionSize - 1,
                            isEasyHelpTooltipShown = isEasyHelpTooltipShown,
                        ),
                        showEasyHelpQuestion = isClicked,
                        isQuestionsLoading = item.isQuestionsLoading,
                        stepQuestion = item.questions,
                    )
                }

                is StemV2Item.Observations -> {
                    HighLevelStepUiModel.Observations(items = item.items)
                }
            }
        }

        // Trimming happens before cards are added, so the loading check sees only visible content;
        // step mode with visibleSteps 0 leaves an empty list, which gets a loading card unless the
        // solution errored or needs context.
        val progressItems = addProgressCard(
            items = takeSolutionStepsByMode(allItems, solutionMode, visibleSteps, solutionSize),
            solution = solution,
            selectedLens = selectedLens,
        )

        // The problem card goes in first because addContextCard inserts at index 1 and relies on
        // the problem card holding index 0.
        val contextAdded = addContextCard(
            items = addProblemCard(progressItems, problemImageUri, selectedLens, solution.problem.orEmpty()),
            contextNeeded = solution.contextNeeded,
            selectedLens = selectedLens,
        )

        // Feedback is added last so it always ends the list.
        return addFeedbackCard(contextAdded, solution, visibleSteps)
    }

    private fun isSolutionStepInProgress(
        isLastItem: Boolean,
        isSolutionFinished: Boolean,
        error: SolutionErrorType?,
    ): Boolean = error == null && isLastItem && !isSolutionFinished

    /**
     * No tooltip once it has been shown. Otherwise step mode shows it when exactly four items are
     * visible, and rocket mode shows it only when the finished solution is fully displayed.
     */
    private fun shouldShowEasyHelpTooltip(
        solutionMode: SolutionMode,
        visibleSteps: Int,
        isSolutionDisplayed: Boolean,
        isEasyHelpTooltipShown: Boolean,
    ): Boolean = when {
        isEasyHelpTooltipShown -> false
        solutionMode == SolutionMode.STEP_MODE && visibleSteps == 4 -> true
        solutionMode == SolutionMode.ROCKET_MODE && isSolutionDisplayed -> true
        else -> false
    }

    /**
     * Rocket mode keeps every item. Step mode keeps the first visibleSteps items, capped at
     * solutionSize, so visibleSteps 7 with 5 items keeps 5; a negative visibleSteps makes take
     * throw. A new list is returned, so later insertions leave allItems untouched.
     */
    private fun takeSolutionStepsByMode(
        items: List<StemSolutionItem>,
        solutionMode: SolutionMode,
        visibleSteps: Int,
        solutionSize: Int,
    ): MutableList<StemSolutionItem> = when (solutionMode) {
        SolutionMode.STEP_MODE -> {
            val takeItems = min(visibleSteps, solutionSize)
            items.take(takeItems).toMutableList()
        }

        SolutionMode.ROCKET_MODE -> items.toMutableList()
    }

    private fun addProblemCard(
        items: MutableList<StemSolutionItem>,
        imageUri: String,
        selectedLens: Lenses,
        problemExtractedText: String,
    ): MutableList<StemSolutionItem> {
        items.add(
            index = 0,
            element = StemSolutionItem.ProblemUiModel(
                imageUri = imageUri,
                problemTitle = selectedLens.toProblemString(),
                extractedText = problemExtractedText,
            )
        )

        return items
    }


    private fun addContextCard(
        items: MutableList<StemSolutionItem>,
        contextNeeded: Boolean,
        selectedLens: Lenses,
    ): MutableList<StemSolutionItem> {
        // Index 1 places the context card directly after the problem card, ahead of any steps or
        // loading card.
        if (contextNeeded) {
            items.add(
                index = 1,
                element = StemSolutionItem.ContextNeededUiModel(
                    color = selectedLens.toColor())
            )
        }

        return items
    }

    private fun addProgressCard(
        items: MutableList<StemSolutionItem>,
        solution: StemSolution,
        selectedLens: Lenses,
    ): MutableList<StemSolutionItem> {
        // The loading card appears only when trimming left no items and the solution has neither
        // errored nor asked for context.
        if (items.isEmpty() && !solution.hasErroredOut() && !solution.contextNeeded) {
            items.add(
                HighLevelStepUiModel.Loading(
                    color = selectedLens.toColor())
            )
        }
        return items
    }

    private fun addFeedbackCard(
        items: MutableList<StemSolutionItem>,
        solution: StemSolution,
        visibleSteps: Int,
    ): MutableList<StemSolutionItem> {
        // Feedback requires a finished solution, exactly as many visible items as content items (a
        // larger visibleSteps also suppresses it) and no error.
        if (!solution.isFinished) return items
        if (visibleSteps != solution.stemV2Content.size) return items
        if (solution.hasErroredOut()) return items
        
        // Every map call creates a fresh card with feedback marked unsent.
        items += StemSolutionItem.FeedbackUiModel(
            isFeedbackSent = false,
        )
        return items
    }

    /**
     * A step in progress gets a progress button; any other step gets an ask-question button whose
     * tooltip flag comes from shouldShowEasyHelpTooltip.
     */
    private fun toTopRightIconButtonModel(
        selectedLens: Lenses,
        isStepInProgress: Boolean,
        solutionMode: SolutionMode,
        isSolutionFinished: Boolean,
        visibleSteps: Int,
        lastItemIndex: Int,
        isEasyHelpTooltipShown: Boolean,
    ): HighLevelStepUiModel.SolutionStepUiModel.TopRightIconButtonUiModel = when {
        isStepInProgress -> {
            HighLevelStepUiModel.SolutionStepUiModel.TopRightIconButtonUiModel.ProgressButton(
                color = selectedLens.toColor())
        }

        else -> {
            HighLevelStepUiModel.SolutionStepUiModel.TopRightIconButtonUiModel.AskQuestionButton(
                color = selectedLens.toColor(),
                showEasyHelpTooltip = shouldShowEasyHelpTooltip(
                    solutionMode = solutionMode,
                    visibleSteps = visibleSteps,
                    isSolutionDisplayed = isSolutionFinished && visibleSteps == lastItemIndex + 1,
                    isEasyHelpTooltipShown = isEasyHelpTooltipShown,
                ))
        }
    }
}
