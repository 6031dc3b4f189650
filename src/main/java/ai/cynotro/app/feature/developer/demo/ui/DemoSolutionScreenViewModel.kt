/*
 * Replays a bundled JSON sample through a mock socket session into a Solver, exposes each
 * resulting solution as a StateFlow, and tracks how many solution steps the screen shows. In init,
 * one coroutine copies every solution from the solver into the state flow and recalculates visible
 * steps, while another feeds the sample data on the IO dispatcher. The view state's solution mode
 * decides the step count: step mode reveals a first step once content exists, and any other mode
 * shows all steps. The displayed and next-button checks combine the latest solution with the
 * current view state.
 */
package ai.cynotro.app.feature.developer.demo.ui

import ai.cynotro.app.core.utilities.base.ScreenBaseViewModel
import ai.cynotro.app.feature.camera.ui.crop.model.SolutionMode
import ai.cynotro.app.feature.developer.demo.domain.mock.SocketSessionMock
import ai.cynotro.app.feature.developer.demo.domain.mock.loadJSONFromResources
import ai.cynotro.app.feature.developer.demo.domain.solver.Solver
import ai.cynotro.app.socket.solution.StemSolution
import ai.cynotro.app.socket.solution.StemSolutionBuilder

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DemoSolutionScreenViewModel(
    sample: String,
    context: Context,
    coroutineScope: CoroutineScope
) : ScreenBaseViewModel<DemoSolutionViewState>() {

    private val _solutionUpdatesMutableStateFlow = MutableStateFlow(StemSolution())
    val solutionUpdates = _solutionUpdatesMutableStateFlow.asStateFlow()

    override fun defaultViewState() = DemoSolutionViewState()

    init {
        val sampleData = context.loadJSONFromResources("demosamples/$sample.json")
        val socketSessionMock = SocketSessionMock()
        val solver = Solver(
            socketSessionMock,
            StemSolutionBuilder(),
            coroutineScope
        )
        // Each solution is stored before visible steps are recalculated, because
        // updateVisibleSteps reads solutionUpdates.value.
        coroutineScope.launch {
            solver.solutionUpdates.collect { solution ->
                _solutionUpdatesMutableStateFlow.emit(solution)
                updateVisibleSteps()
            }
        }
        coroutineScope.launch {
            // The sample is replayed on the IO dispatcher, away from the scope's own dispatcher.
            withContext(Dispatchers.IO) { socketSessionMock.runSampleData(sampleData, true) }
        }
    }

    fun isSolutionDisplayed(): Boolean {
        // For example, a finished solution with 3 steps counts as displayed only when visibleSteps
        // is 3; non-step modes reach this as soon as the solution finishes.
        return solutionUpdates.value.isFinished && currentViewState().visibleSteps == solutionUpdates.value.stemV2Content.size
    }

    fun shouldShowNextButton(): Boolean {
        val solutionMode = currentViewState().solutionMode
        val isSolutionDisplayed = this.isSolutionDisplayed()
        val solution = this.solutionUpdates.value

        val basicCondition = solutionMode == SolutionMode.STEP_MODE && !isSolutionDisplayed && solution.stemV2Content.isNotEmpty() && !solution.contextNeeded
        // The isNotEmpty check above also keeps last() in isStepInProgress from throwing on an
        // empty list.
        return if (basicCondition) {
            !isStepInProgress(solution)
        } else {
            false
        }
    }

    private fun isStepInProgress(solution: StemSolution): Boolean {
        // With 2 steps and visibleSteps 2, index 1 equals the last step, so an unfinished solution
        // without an error counts as in progress and the next button stays hidden.
        return solution.stemV2Content.getOrNull(currentViewState().visibleSteps - 1) == solution.stemV2Content.last()
            && solution.isFinished.not()
            && solution.solutionError == null
    }

    fun showSwitchModeBottomSheet() {
        updateState { it.copy(showSwitchModeBottomSheet = true) }
    }

    fun hideSwitchModeBottomSheet() {
        updateState { it.copy(showSwitchModeBottomSheet = false) }
    }

    fun switchSolutionMode(solutionMode: SolutionMode) {
        updateState { it.copy(solutionMode = solutionMode) }
        // The count is recomputed straight away so that leaving step mode shows every step.
        updateVisibleSteps()
    }

    private fun updateVisibleSteps() {
        val snapMode = currentViewState().solutionMode
        var visibleSteps = currentViewState().visibleSteps
        when (snapMode) {
            // Step mode only raises the count from 0 to 1; a larger count, such as the full size
            // kept after leaving another mode, stays unchanged.
            SolutionMode.STEP_MODE -> if (visibleSteps == 0 && solutionUpdates.value.stemV2Content.isNotEmpty()) {
                visibleSteps++
            }

            else -> visibleSteps = solutionUpdates.value.stemV2Content.size
        }
        updateState { it.copy(visibleSteps = visibleSteps) }
    }
}
