/*
 * Shows a reading solution that streams in from ReadingSolutionViewModel and keeps the view
 * scrolled to the bottom as new content arrives, unless the user has scrolled up. The top bar,
 * error dialog, share sheet and paywall sheet are shown or hidden by flags in the view model's
 * view state, and user actions go back to the view model as calls. The window is kept awake while
 * the screen is started. Navigation commands from the view model go to the private Navigation
 * composable, which runs the side effect and then reports back through onNavigationDone.
 */
package ai.cynotro.app.feature.camera.ui.solution.reading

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
import ai.cynotro.app.feature.camera.ui.solution.reading.view.ReadingSolutionView
import ai.cynotro.app.feature.camera.ui.solution.view.topbar.SolutionTopBar
import ai.cynotro.app.feature.camera.ui.solution.view.topbar.SolutionTopBarAction
import ai.cynotro.app.feature.camera.ui.solution.view.topbar.SolutionTopBarUiModel
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.delay

@Composable
fun ReadingSolutionScreen(
    onNavigatePowerCynotro: () -> Unit,
    onNavigateToStepChat: () -> Unit,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ReadingSolutionViewModel = hiltViewModel(),
    onNavigateToImagePreview: () -> Unit
) {
    val scrollState = rememberScrollState()
    // viewState uses plain collectAsState, while the solution stream uses
    // collectAsStateWithLifecycle, which stops collecting while the lifecycle is below STARTED.
    val state by viewModel.viewState.collectAsState()
    val solutionState by viewModel.solutionUpdatesStateFlow.collectAsStateWithLifecycle()
    val shareSolutionSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    val paywallBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // True once the user drags away from the bottom; while true, new solution content no longer
    // pulls the view down.
    var isScrolledUp by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Runs again for each new solution value and each change of isScrolledUp. Changing
    // isScrolledUp here therefore also restarts the effect, which cancels any scroll animation
    // still running.
    LaunchedEffect(key1 = solutionState, key2 = isScrolledUp) {
        if (scrollState.isScrollInProgress && scrollState.value < scrollState.maxValue) {
            isScrolledUp = true
        }

        // Scroll values are in pixels, so "near the bottom" means within 100 px. For example, with
        // maxValue 2000 and value 1950, 1950 >= 1900, so auto-scroll is turned back on.
        if (scrollState.value >= scrollState.maxValue - 100) {
            isScrolledUp = false
        }

        if (!isScrolledUp) {
            // animateScrollTo suspends until the animation ends or the effect is cancelled by a
            // new key.
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Collecting currentStateFlow makes the keep-screen-on effect below run again on every
    // lifecycle state change.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()

    // Releases the keep-screen-on flag when the screen leaves composition
    DisposableEffect(context) {
        onDispose {
            // If findActivity yields null, the ?. chain skips the call.
            context.findActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    // Keeps the screen on once started and releases it when destroyed
    LaunchedEffect(lifecycleState) {
        val window = context.findActivity()?.window
        when (lifecycleState) {
            // Only the exact STARTED state adds the flag. RESUMED falls to the else branch and
            // leaves the flag as it is, and returning from the background passes through STARTED
            // again.
            Lifecycle.State.STARTED -> window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            Lifecycle.State.DESTROYED -> window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            else -> {}
        }
    }

    Surface {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(
                    CynotroColors.neutral100,
                ),
        ) {
            // The title comes from a string resource id held in state, and the chat icon is mapped
            // from the selected lens.
            SolutionTopBar(
                model =
                SolutionTopBarUiModel(
                    title = stringResource(id = state.screenTitle),
                    icon = state.selectedLens.toSolutionChatIcon(),
                ),
                onAction = { action ->
                    when (action) {
                        SolutionTopBarAction.OnNavigateBack -> {
                            // The socket is disconnected before leaving, so the solution stream
                            // stops along with the screen.
                            viewModel.onDisconnectSocket()
                            onNavigateBack()
                        }

                        SolutionTopBarAction.OnNavigateToChat -> {
                            // Free-tier users get the paywall sheet and a "blocked feature" event
                            // instead of the chat. All other tiers go straight to step chat and
                            // log the click.
                            if (state.planInfo.userTier.isFree) {
                                viewModel.updateState { it.copy(showSolverChatPaywallBottomSheet = true) }
                                viewModel.trackFreeSolverBlockFeature()
                            } else {
                                onNavigateToStepChat()
                                viewModel.trackSolutionScreenChatClicked()
                            }
                        }

                        else -> {}
                    }
                },
                Modifier.padding(
                    top =
                    WindowInsets.statusBars
                        .asPaddingValues()
                        .calculateTopPadding(),
                ),
            )

            Row(
                modifier = Modifier
            ) {}

            // The same scrollState is passed in, so the auto-scroll effect above drives this
            // view's scrolling. Feedback from here is always sent as positive.
            ReadingSolutionView(
                solution = solutionState,
                isFeedbackSent = state.isFeedbackSent,
                scrollState = scrollState,
                problemImageUri = viewModel.problemImageUri,
                selectedLens = state.selectedLens,
                onClickProblemImage = onNavigateToImagePreview,
                onFeedbackClick = {
                    viewModel.onSendPositiveFeedback(isPositive = true, context = context)
                },
                onClickShare = {
                    viewModel.onClickShareSolution()
                },
                isFetchShareUrlInProgress = state.isFetchShareUrlInProgress
            )
            // Leaves 80 dp of empty space below the solution content.
            Spacer(modifier = Modifier.size(80.dp))
        }
        // The dialog is shown whenever the error string is non-empty, and dismissing it is left to
        // the view model.
        if (state.error.isNotEmpty()) {
            ErrorDialog(
                error = state.error,
                onDismiss = viewModel::onErrorDialogDismissed,
            )
        }

        // Both the inline share button and this sheet call onClickShareSolution. inProgress
        // mirrors the share-URL fetch flag.
        if (state.showShareSolutionBottomSheet) {
            ShareSolutionBottomSheet(
                sheetState = shareSolutionSheetState,
                inProgress = state.isFetchShareUrlInProgress,
                onClickShareCynotro = {
                    viewModel.onClickShareSolution()
                },
                dismiss = {
                    viewModel.hideShareSolutionBottomSheet()
                },
            )
        }

        // Visibility is a view-state flag, set by the chat action above and cleared here on
        // dismiss through a copy in updateState.
        if (state.showSolverChatPaywallBottomSheet) {
            SolverChatPaywallBottomSheet(
                sheetState = paywallBottomSheetState,
                onClickPowerCynotro = onNavigatePowerCynotro,
                dismiss = {
                    viewModel.updateState { it.copy(showSolverChatPaywallBottomSheet = false) }
                },
            )
        }
    }

    // Collected after the UI so that each new command drives the Navigation effect below.
    val navigateAction by viewModel.navigationCommand.collectAsState()

    Navigation(
        navigateAction,
        onNavigationDone = viewModel::onNavigationDone,
        onNavigateToStepChat = onNavigateToStepChat,
    )
}

/**
 * Runs one side effect per distinct destination value. Destinations of other types match no branch
 * and do nothing, but onNavigationDone is still called for them so the view model can reset the
 * command.
 */
@Composable
private fun Navigation(
    destination: NavigationDestination,
    onNavigationDone: () -> Unit,
    onNavigateToStepChat: () -> Unit,
) {
    val context = LocalContext.current
    LaunchedEffect(key1 = destination) {
        when (destination) {
            is StemSolutionScreenNavigation.ToStepChatSolutionScreen -> {
                // If the destination changes during this 500 ms wait, the effect is cancelled, and
                // neither the navigation nor onNavigationDone runs for the old value.
                delay(500)
                onNavigateToStepChat()
            }

            is BaseSolutionNavigation.ShareSolution -> destination.shareLink(context)
        }
        // Called after the share link has been handed the context or after the step-chat
        // navigation, so the same command is not acted on again.
        onNavigationDone()
    }
}
