/*
 * Renders a solution screen: a top bar, caller-supplied solution content and an optional bottom
 * sheet for switching the solution mode. The screen owns one scroll state and hands it to
 * solutionView, so the auto-follow effect reads the same position the content scrolls. Each new
 * solution value reruns that effect. Tapping the mode control hides the sheet and then raises a
 * flag that composes it. Dismissing the sheet clears the flag, and a chosen mode is passed up to
 * the caller without changing local state.
 */
package ai.cynotro.app.feature.camera.ui.solution

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.ui.mapper.toColor
import ai.cynotro.app.core.ui.mapper.toShadeColor
import ai.cynotro.app.feature.camera.ui.crop.model.SolutionMode
import ai.cynotro.app.feature.camera.ui.home.mapper.toSolutionChatIcon
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.SwitchModeBottomSheet
import ai.cynotro.app.feature.camera.ui.solution.view.topbar.SolutionTopBar
import ai.cynotro.app.socket.solution.BaseSolution
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun <T : BaseSolution> SolutionScreen(
    title: String,
    selectedLens: Lenses,
    solution: T,
    solutionMode: SolutionMode,
    onSelectSolutionMode: (SolutionMode) -> Unit,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    solutionView: @Composable (ScrollState) -> Unit,
) {

    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    var showSwitchModeBottomSheet by remember { mutableStateOf(false) }
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val switchModeBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Keep following new content when the user is already near the bottom and not scrolling
    LaunchedEffect(solution) {
        // The gap is in pixels. With maxValue 1000 and value 750 the gap is 250, so the view
        // scrolls down; at value 600 the gap of 400 leaves the user's position alone.
        if (!scrollState.isScrollInProgress && scrollState.maxValue - scrollState.value < 300) {
            scrollState.animateScrollTo(
                value = scrollState.maxValue
            )
        }
    }

    Scaffold { padding ->
        Column(
            modifier = modifier
        ) {
            SolutionTopBar(
                title = title,
                agentIcon = selectedLens.toSolutionChatIcon(),
                onBackClick = onNavigateBack,
                modifier = Modifier.padding(top = padding.calculateTopPadding()),
                onSolutionModeClick = {
                    coroutineScope.launch {
                        switchModeBottomSheetState.hide()
                    }.invokeOnCompletion {
                        // This runs after the hide finishes or is cancelled, and the flag is set
                        // only once the sheet is no longer visible.
                        if (!switchModeBottomSheetState.isVisible) {
                            showSwitchModeBottomSheet = true
                        }
                    }
                },
                onMoreClick = {},
                solutionMode = solutionMode,
            )
            solutionView(scrollState)
            // Adds a fixed 80 dp of empty space after the solution content.
            Spacer(modifier = Modifier.size(80.dp))

        }

        // The sheet stays in composition only while the flag is true, so onDismiss setting it to
        // false removes the sheet.
        if (showSwitchModeBottomSheet) {
            SwitchModeBottomSheet(
                containerColor = selectedLens.toColor(),
                buttonColor = selectedLens.toShadeColor(),
                state = switchModeBottomSheetState,
                solutionMode = solutionMode,
                onDismiss = {
                    showSwitchModeBottomSheet = false
                },
                onSelectSolutionMode = {
                    onSelectSolutionMode(it)
                }
            )
        }
    }
}
