/*
 * Builds the developer demo view model for the sample named problem01 on its own
 * Default-dispatcher scope and collects solutionUpdates until one reports isFinished. It then
 * checks the snap and solution ids, the problem text, the text of each step, and that the
 * assumptions item comes first. The ten-second timeout turns a replay that never finishes into a
 * failure instead of a hang.
 */
package ai.cynotro.app.feature.developer.demo.ui

import ai.cynotro.app.core.model.solution.stem.Media
import ai.cynotro.app.core.model.solution.stem.StemV2Item
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The developer demo replays a sample's socket frames from the app's assets into a STEM solution. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DemoSolutionScreenViewModelTest {
    @Test
    fun replaysTheSampleAssetIntoAFinishedStemSolution() = runBlocking {
        // A separate scope so it can be cancelled once the finished update arrives, which stops
        // any further replay work.
        val scope = CoroutineScope(Dispatchers.Default)
        val viewModel = DemoSolutionScreenViewModel("problem01", RuntimeEnvironment.getApplication(), scope)

        val solution = withTimeout(10_000) { viewModel.solutionUpdates.first { it.isFinished } }
        scope.cancel()

        assertEquals(listOf<Any?>(9001, 7001, "Solve \$2x + 3 = 7\$."), listOf(solution.snapId, solution.id, solution.problem))
        assertEquals(
            listOf("Subtract 3: \$2x = 4\$", "Divide by 2: \$x = 2\$"),
            solution.stemV2Content.filterIsInstance<StemV2Item.Step>().map { (it.step.content as Media.Text).text }
        )
        // Assumptions lead stemV2Content, ahead of every step.
        assertEquals(StemV2Item.Assumptions("\$x\$ is a real number."), solution.stemV2Content.first())
    }
}
