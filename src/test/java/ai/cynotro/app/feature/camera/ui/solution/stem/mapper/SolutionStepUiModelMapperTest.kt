/*
 * Maps a finished three-step StemSolution through SolutionStepUiModelMapper in step mode and
 * rocket mode, then compares the step numbers of the resulting SolutionStepUiModel items. In step
 * mode, visibleSteps 1 gives step 1 and visibleSteps 2 gives steps 1 and 2. Rocket mode gives all
 * three steps even with visibleSteps 1. In rocket mode the mapped list must also end with a
 * FeedbackUiModel that is not yet sent.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem.mapper

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.model.solution.stem.Media
import ai.cynotro.app.core.model.solution.stem.StemV2Item
import ai.cynotro.app.core.model.solution.stem.StemV2Step
import ai.cynotro.app.feature.camera.ui.crop.model.SolutionMode
import ai.cynotro.app.feature.camera.ui.solution.stem.model.HighLevelStepUiModel
import ai.cynotro.app.feature.camera.ui.solution.stem.model.StemSolutionItem
import ai.cynotro.app.socket.solution.StemSolution
import org.junit.Assert.assertEquals
import org.junit.Test

/** Step mode shows the steps revealed so far; "all at once" (rocket) mode shows every step. */
class SolutionStepUiModelMapperTest {
    private val solution = StemSolution(
        id = 42, isFinished = true,
        stemV2Content = (1..3).map { StemV2Item.Step(StemV2Step(it, Media.Text("step $it"), level = null)) },
    )

    /**
     * filterIsInstance drops every item that is not a step, such as the closing feedback item, so
     * only step numbers are compared.
     */
    private fun stepsShown(mode: SolutionMode, visibleSteps: Int): List<Int> =
        SolutionStepUiModelMapper(MediaUiModelMapper()).map(solution, mode, visibleSteps, Lenses.MATH, -1, -1, true, "")
            .filterIsInstance<HighLevelStepUiModel.SolutionStepUiModel>().map { it.stepNumber }

    @Test
    fun stepModeRevealsStepsOneByOneAndRocketModeShowsThemAll() {
        assertEquals(listOf(1), stepsShown(SolutionMode.STEP_MODE, visibleSteps = 1))
        assertEquals(listOf(1, 2), stepsShown(SolutionMode.STEP_MODE, visibleSteps = 2))
        assertEquals(listOf(1, 2, 3), stepsShown(SolutionMode.ROCKET_MODE, visibleSteps = 1))
        val all = SolutionStepUiModelMapper(MediaUiModelMapper()).map(solution, SolutionMode.ROCKET_MODE, 3, Lenses.MATH, -1, -1, true, "")
        assertEquals(StemSolutionItem.FeedbackUiModel(isFeedbackSent = false), all.last())
    }
}
