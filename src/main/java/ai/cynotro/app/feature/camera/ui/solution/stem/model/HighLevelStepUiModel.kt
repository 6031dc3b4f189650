/*
 * Data holders for the items of a STEM solution list. Each nested type extends StemSolutionItem
 * directly, so the sealed class only groups them. The items cover an overview of high-level steps,
 * observations, assumption text, one high-level step, a numbered solution step with its top-right
 * button and questions, and a colored loading placeholder.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem.model

import ai.cynotro.app.core.model.solution.stem.StemV2HighLevelStep
import ai.cynotro.app.core.model.solution.stem.StemV3Observation
import androidx.compose.ui.graphics.Color

sealed class HighLevelStepUiModel : StemSolutionItem() {
    data class HighLevelOverview(
        val steps: List<StemV2HighLevelStep>
    ) : StemSolutionItem()

    data class Observations(
        val items: List<StemV3Observation>
    ) : StemSolutionItem()

    data class Assumptions(
        val content: String
    ) : StemSolutionItem()

    data class HighLevelStep(
        val step: StemV2HighLevelStep
    ) : StemSolutionItem()

    /**
     * The questions default to empty and not loading, so a step can be built before any questions
     * are supplied.
     */
    data class SolutionStepUiModel(
        val isSolution: Boolean,
        val stepNumber: Int,
        val content: UiMedia,
        val topRightIconButtonUiModel: TopRightIconButtonUiModel,
        val showEasyHelpQuestion: Boolean,
        val isQuestionsLoading: Boolean = false,
        val stepQuestion: List<String> = emptyList()
    ) : StemSolutionItem() {
        /**
         * Chooses the step's top-right control: nothing, a colored progress button, or a colored
         * ask-question button with an optional easy-help tooltip.
         */
        sealed class TopRightIconButtonUiModel {
            data object None : TopRightIconButtonUiModel()

            data class ProgressButton(
                val color: Color
            ) : TopRightIconButtonUiModel()

            data class AskQuestionButton(
                val color: Color,
                val showEasyHelpTooltip: Boolean
            ) : TopRightIconButtonUiModel()
        }
    }

    data class Loading(
        val color: Color
    ) : StemSolutionItem()
}
