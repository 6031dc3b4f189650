/*
 * Shows a solution that streams in from NonStemSolutionViewModel, under a top bar, with an error
 * dialog and share and paywall bottom sheets on top. One scroll state is shared between the
 * content view and an effect that keeps the newest output in view until the user scrolls away. A
 * second effect sets and clears the window's keep-screen-on flag as the lifecycle state changes.
 * One-shot navigation commands from the view model go to a private Navigation composable, which
 * acts on each one and then reports it done.
 */
package ai.cynotro.app.feature.camera.ui.solution.nonstem

import ai.cynotro.app.core.model.domain.isFree
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.ui.component.ErrorDialog
import ai.cynotro.app.core.ui.component.findActivity
import ai.cynotro.app.core.utilities.base.NavigationDestination
import ai.cynotro.app.feature.camera.ui.home.mapper.toSolutionChatIcon
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.ShareSolutionBottomSheet
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.SolverChatPaywallBottomSheet
import ai.cynotro.app.feature.camera.ui.solution.navigation.BaseSolutionNavigation
import ai.cynotro.app.feature.camera.ui.solution.navigation.StemSolutionScreenNavigation
import ai.cynotro.app.feature.camera.ui.solution.nonstem.view.NonStemSolutionView
import ai.cynotro.app.feature.camera.ui.solution.view.topbar.SolutionTopBar
import ai.cynotro.app.feature.camera.ui.solution.view.topbar.SolutionTopBarAction
import ai.cynotro.app.feature.camera.ui.solution.view.topbar.SolutionTopBarUiModel
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.delay

/**
 * The view model comes from Hilt by default. All navigation out of the screen goes through the
 * callbacks passed in.
 */
@Composable
fun NonStemSolutionScreen(
    onNavigatePowerCynotro: () -> Unit,
    onNavigateToStepChat: () -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateToImagePreview: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: NonStemSolutionViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // The solution flow stops collecting while the lifecycle is below STARTED. viewState is
    // collected with collectAsState, which does not pause.
    val solutionUiState by viewModel.solutionUpdatesStateFlow.collectAsStateWithLifecycle()
    // Both sheets skip the partially expanded state, so they open fully. Each sheet keeps its own
    // state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val solverChatPaywallBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val state by viewModel.viewState.collectAsState()
    // This uses remember, not rememberSaveable, so the flag starts as false again after a
    // configuration change.
    var userScrolledUp by remember { mutableStateOf(false) }
    // Follow the streamed solution to the bottom unless the user has scrolled away from it
    LaunchedEffect(solutionUiState, userScrolledUp) {
        // A gesture still in progress above the bottom when new content arrives means the user is
        // reading earlier text, so auto-follow stops.
        if (scrollState.isScrollInProgress && scrollState.value < scrollState.maxValue) {
            userScrolledUp = true
        }
        // Scroll values are in pixels. Example: with maxValue 1500 and value 1420, 1420 >= 1400,
        // so following resumes.
        if (scrollState.value >= scrollState.maxValue - 100) {
            userScrolledUp = false
        }
        if (userScrolledUp) return@LaunchedEffect
        // If the solution changes again while this animation runs, the effect is cancelled and
        // restarts with the new maxValue.
        scrollState.animateScrollTo(scrollState.maxValue)
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Collecting the lifecycle state as Compose state restarts the effect below on every change.
    val lifecycleState by lifecycle.currentStateFlow.collectAsState()
    // Keep the screen awake while the screen is started
    LaunchedEffect(lifecycleState) {
        // The window is looked up on each run. When the context has no activity, it is null.
        val window = context.findActivity()?.window
        when (lifecycleState) {
            // The flag is cleared on CREATED and DESTROYED, and with no activity window nothing
            // is changed.
            Lifecycle.State.CREATED, Lifecycle.State.DESTROYED -> window?.clearFlags(FLAG_KEEP_SCREEN_ON)
            // STARTED and RESUMED add the flag each time. Adding a flag that is already set has
            // no effect.
            Lifecycle.State.STARTED, Lifecycle.State.RESUMED -> window?.addFlags(FLAG_KEEP_SCREEN_ON)
            else -> Unit
        }
    }
    // Clear the flag when this screen leaves the composition
    DisposableEffect(Unit) {
        // The flag is cleared on dispose whatever the lifecycle state is.
        onDispose { context.findActivity()?.window?.clearFlags(FLAG_KEEP_SCREEN_ON) }
    }

    // Destinations are passed to Navigation, which acknowledges each one through onNavigationDone.
    val destination by viewModel.navigationCommand.collectAsState()

    Surface {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(color = CynotroColors.neutral100)
        ) {
            // The title is a string resource id from the view state. Top padding keeps the bar
            // below the status bar.
            SolutionTopBar(
                model = SolutionTopBarUiModel(
                    title = stringResource(state.screenTitle),
                    icon = state.selectedLens.toSolutionChatIcon()
                ),
                onAction = { action ->
                    when (action) {
                        SolutionTopBarAction.OnNavigateBack -> {
                            // The socket is disconnected before the back callback runs.
                            viewModel.onDisconnectSocket()
                            onNavigateBack()
                        }

                        SolutionTopBarAction.OnNavigateToChat -> {
                            // Free-tier users get the paywall sheet instead of chat, and the
                            // blocked attempt is tracked. Other users navigate to chat first, and
                            // the click is tracked after that.
                            if (state.planInfo.userTier.isFree) {
                                viewModel.updateState { it.copy(showSolverChatPaywallBottomSheet = true) }
                                viewModel.trackFreeSolverBlockFeature()
                            } else {
                                onNavigateToStepChat.invoke()
                                viewModel.trackSolutionScreenChatClicked()
                            }
                        }

                        else -> Unit
                    }
                },
                modifier = Modifier.padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
            )
            // This view gets the same scrollState that the auto-scroll effect reads and moves.
            NonStemSolutionView(
                problemImageUri = viewModel.problemImageUri,
                additionalInstruction = state.additionalInstructions,
                solution = solutionUiState,
                selectedLens = state.selectedLens,
                isFetchShareUrlInProgress = state.isFetchShareUrlInProgress,
                onClickProblemImage = { onNavigateToImagePreview.invoke() },
                scrollState = scrollState,
                isFeedbackSent = state.isFeedbackSent,
                onFeedbackClick = { viewModel.onSendPositiveFeedback(isPositive = it, context = context) },
                onClickShare = { viewModel.onClickShareSolution() }
            )
            // Leaves 80 dp of empty space below the content.
            Spacer(modifier = Modifier.size(80.dp))
        }
        // The dialog stays up while the error string is non-empty. Clearing it is left to
        // onErrorDialogDismissed.
        if (state.error.isNotEmpty()) {
            ErrorDialog(error = state.error, onDismiss = { viewModel.onErrorDialogDismissed() })
        }
        // The sheet's share action calls onClickShareSolution, the same call as the share button
        // in the content view.
        if (state.showShareSolutionBottomSheet) {
            ShareSolutionBottomSheet(
                sheetState = sheetState,
                inProgress = state.isFetchShareUrlInProgress,
                onClickShareCynotro = { viewModel.onClickShareSolution() },
                dismiss = { viewModel.hideShareSolutionBottomSheet() }
            )
        }
        if (state.showSolverChatPaywallBottomSheet) {
            // Only dismiss resets the sheet flag. Tapping the upgrade action navigates but leaves
            // the flag set.
            SolverChatPaywallBottomSheet(
                sheetState = solverChatPaywallBottomSheetState,
                dismiss = { viewModel.updateState { it.copy(showSolverChatPaywallBottomSheet = false) } },
                onClickPowerCynotro = { onNavigatePowerCynotro.invoke() }
            )
        }
    }
    // Placed outside the Surface. Navigation draws nothing and only runs its effect.
    Navigation(
        destination = destination,
        onNavigationDone = { viewModel.onNavigationDone() },
        onNavigateToStepChat = onNavigateToStepChat
    )
}

/**
 * The effect runs once for each distinct destination value. A value equal to the previous one does
 * not run it again.
 */
@Composable
private fun Navigation(
    destination: NavigationDestination,
    onNavigationDone: () -> Unit,
    onNavigateToStepChat: () -> Unit
) {
    val context = LocalContext.current
    LaunchedEffect(destination) {
        when (destination) {
            is BaseSolutionNavigation.ShareSolution -> {
                // Hands the context to the destination's own shareLink.
                destination.shareLink(context)
            }

            is StemSolutionScreenNavigation.ToStepChatSolutionScreen -> {
                // If a new destination arrives during this 500 ms wait, the effect is cancelled.
                // Then neither the navigation nor onNavigationDone runs for this command.
                delay(500)
                onNavigateToStepChat.invoke()
            }
        }
        // Runs after either branch finishes. It also runs for destinations that match neither
        // branch.
        onNavigationDone.invoke()
    }
}
