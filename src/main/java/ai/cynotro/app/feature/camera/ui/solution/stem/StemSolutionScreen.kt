/*
 * Renders the step-by-step solution screen. It collects the view model's solution items and view
 * state, draws each item as a card in a width-capped scrolling column, and lays a bottom action
 * area over that column. Each card writes its measured height into a shared list, and the scroll
 * logic adds up these heights to reach a given item. Effects keyed on the content, the mode, the
 * share-sheet flag and the lifecycle drive auto-scrolling, sheet hiding and the keep-screen-on
 * window flag. Bottom sheets and the error dialog are composed only while their view-state flags
 * are set, and their dismissals go back to the model. Navigation commands from the model are
 * carried out by Navigation, which then reports each one as handled.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.component.ErrorDialog
import ai.cynotro.app.core.ui.component.ScreenOnKeeper
import ai.cynotro.app.core.ui.component.findActivity
import ai.cynotro.app.core.ui.mapper.toColor
import ai.cynotro.app.core.ui.mapper.toShadeColor
import ai.cynotro.app.core.utilities.base.NavigationDestination
import ai.cynotro.app.core.utilities.navigation.PaywallSource
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.feature.camera.ui.home.mapper.toSolutionChatIcon
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.EasyHelpPaywallBottomSheet
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.ShareSolutionBottomSheet
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.SolverChatPaywallBottomSheet
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.SwitchModeBottomSheet
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback.DissatisfactionFeedbackBottomSheet
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.feedback.FeedbackBottomSheet
import ai.cynotro.app.feature.camera.ui.solution.navigation.BaseSolutionNavigation
import ai.cynotro.app.feature.camera.ui.solution.navigation.StemSolutionScreenNavigation
import ai.cynotro.app.feature.camera.ui.solution.stem.model.HighLevelStepUiModel
import ai.cynotro.app.feature.camera.ui.solution.stem.model.StemScrollState
import ai.cynotro.app.feature.camera.ui.solution.stem.model.StemSolutionItem
import ai.cynotro.app.feature.camera.ui.solution.stem.model.UiMedia
import ai.cynotro.app.feature.camera.ui.solution.view.button.BottomChatButton
import ai.cynotro.app.feature.camera.ui.solution.view.button.NextStepButton
import ai.cynotro.app.feature.camera.ui.solution.view.button.ShareButton
import ai.cynotro.app.feature.camera.ui.solution.view.cards.AssumptionLoadingCard
import ai.cynotro.app.feature.camera.ui.solution.view.cards.AssumptionsCard
import ai.cynotro.app.feature.camera.ui.solution.view.cards.ContextNeededCard
import ai.cynotro.app.feature.camera.ui.solution.view.cards.FeedbackCard
import ai.cynotro.app.feature.camera.ui.solution.view.cards.HighLevelOverviewCard
import ai.cynotro.app.feature.camera.ui.solution.view.cards.HighLevelStep
import ai.cynotro.app.feature.camera.ui.solution.view.cards.ObservationsCard
import ai.cynotro.app.feature.camera.ui.solution.view.cards.problem.ProblemCard
import ai.cynotro.app.feature.camera.ui.solution.view.cards.solution.SolutionStepCard
import ai.cynotro.app.feature.camera.ui.solution.view.topbar.SolutionTopBar
import ai.cynotro.app.feature.camera.ui.solution.view.topbar.SolutionTopBarAction
import ai.cynotro.app.feature.camera.ui.solution.view.topbar.SolutionTopBarUiModel

import android.view.WindowManager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.collectAsState

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry point for the solution screen. The view model defaults to a Hilt-provided instance, and a
 * caller can pass its own. The only outbound navigation goes through onNavigateToNextScreen,
 * called from Navigation at the bottom.
 */
@Composable
fun StemSolutionScreen(
    modifier: Modifier = Modifier,
    onNavigateToNextScreen: (StemSolutionScreenNavigation) -> Unit,
    model: StemSolutionViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // One scroll state is shared by the content column, the scroll effects and the question-mark
    // handler. Its value and maxValue are in pixels.
    val scrollState = rememberScrollState()
    // This state is handed to SwitchModeBottomSheet, and the top bar hides it before that sheet is
    // requested. With skipPartiallyExpanded set, each sheet state here is either fully expanded or
    // hidden.
    val stepChatSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // The scope is tied to this composition, so sheet hides and scroll animations started from
    // click handlers are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    val dissatisfactionBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    val shareSolutionBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    val solutionPaywallBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Both flows are collected only while the lifecycle is at least STARTED. Their values are the
    // keys of the first effect below, so an update to either one reruns the scroll logic.
    val solutionContentState = model.solutionUpdatesStateFlow
        .collectAsStateWithLifecycle()

    val solutionContent = model.solutionContent
        .collectAsStateWithLifecycle()

    // The view state is collected for as long as the screen is composed, whatever the lifecycle
    // state. Values are read through viewState.value at each use, so lambdas see the state current
    // at click time.
    val viewState = model.viewState.collectAsState()

    val selectedLens = viewState.value.selectedLens
    val solutionMode = viewState.value.solutionMode

    // Holds card heights in pixels, indexed by each item's position in solutionContent. The list
    // survives recomposition and is filled by calculateItemHeight. A prefix sum of it gives the
    // scroll offset of an item's top edge.
    val itemHeights = remember {
        mutableStateListOf<Int>()
    }

    // Runs again, cancelling any animation still in progress, whenever either collected content
    // value changes. The steps run in order: first decide whether to keep following the end, then
    // perform any pending scroll.
    LaunchedEffect(
        key1 = solutionContent.value,
        solutionContentState.value
    ) {
        // While the user is dragging more than 50 px above the end, following is switched off.
        // Example: maxValue 1000 and value 900 gives 900 < 950, so the state becomes None.
        if (scrollState.isScrollInProgress) {
            if (scrollState.value < scrollState.maxValue - 50) {
                model.updateState { it.copy(scrollState = StemScrollState.None) }
            }
        }

        // Being within 100 px of the end switches following back on. Because this check runs after
        // the drag check, a drag at value 920 with maxValue 1000 first sets None (920 < 950) and
        // then sets ScrollToBottom (920 >= 900).
        if (scrollState.value >= scrollState.maxValue - 100) {
            model.updateState { it.copy(scrollState = StemScrollState.ScrollToBottom) }
        }

        // Scrolls to the end only when following is on and the model's shouldScrollToBottom also
        // agrees.
        if (viewState.value.scrollState == StemScrollState.ScrollToBottom) {
            if (model.shouldScrollToBottom()) {
                scrollState.animateScrollTo(
                    value = scrollState.maxValue
                )
            }
        }

        // ScrollToItem scrolls to the sum of the heights of all items before the target. Example:
        // heights [300, 500, 200] with index 2 gives 800. take() with an index past the end
        // returns the whole list, so the offset becomes the total measured height.
        val stemScrollState = viewState.value.scrollState
        if (stemScrollState is StemScrollState.ScrollToItem) {
            val stepNumber = stemScrollState.index

            val contentHeight = itemHeights
                .take(stepNumber)
                .sum()

            scrollState.animateScrollTo(
                contentHeight
            )
        }
    }

    // Jumps to the end each time the solution mode changes, and also once when the screen first
    // enters composition.
    LaunchedEffect(
        key1 = viewState.value.solutionMode
    ) {
        scrollState.animateScrollTo(
            value = scrollState.maxValue,
        )
    }

    // Only handles the flag turning false: the sheet is hidden if it is still visible. Showing the
    // sheet is left to the conditional composition further down.
    LaunchedEffect(
        key1 = viewState.value.showShareSolutionBottomSheet
    ) {
        if (!viewState.value.showShareSolutionBottomSheet) {
            if (shareSolutionBottomSheetState.isVisible) {
                shareSolutionBottomSheetState.hide()
            }
        }
    }

    // The lifecycle state is read as Compose state, so the effect below restarts on each lifecycle
    // transition.
    val lifecycleState = LocalLifecycleOwner.current.lifecycle
        .currentStateFlow
        .collectAsState().value

    // FLAG_KEEP_SCREEN_ON is added on STARTED and cleared only on DESTROYED. Other states, RESUMED
    // included, leave the flag as it is. Without an activity the effect returns without touching
    // the window.
    LaunchedEffect(lifecycleState) {
        val activity = context.findActivity()
        val window = activity?.window ?: return@LaunchedEffect

        when (lifecycleState) {
            Lifecycle.State.STARTED -> {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            Lifecycle.State.DESTROYED -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            else -> {}
        }
    }
    ScreenOnKeeper()

    Surface {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(CynotroColors.neutral100),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The mode button and the chat button are opposites, both driven by
            // shouldShowBottomChatButton. The rocket-mode tooltip shows until the view state
            // records it as shown.
            SolutionTopBar(
                model = SolutionTopBarUiModel(
                    title = stringResource(viewState.value.screenTitle),
                    icon = selectedLens.toSolutionChatIcon(),
                    color = selectedLens.toColor(),
                    solutionMode = solutionMode,
                    showSolutionModeButton = !viewState.value.shouldShowBottomChatButton,
                    isTitleClickable = true,
                    showRocketModeTooltip = !viewState.value.isRocketModeTooltipShown,
                    showChatButton = viewState.value.shouldShowBottomChatButton,
                    userTier = viewState.value.planInfo.userTier
                ),
                onAction = { action ->
                    when (action) {
                        // Each action maps straight to a single model call, except OnChangeMode,
                        // which first waits for a sheet to hide.
                        SolutionTopBarAction.OnClickTitle -> {
                            model.onTitleTap()
                        }
                        SolutionTopBarAction.OnNavigateToChat -> {
                            model.onClickCynotroSolverChat()
                        }
                        is SolutionTopBarAction.OnChangeMode -> {
                            // invokeOnCompletion also runs when the hide is cancelled. The
                            // visibility check makes sure the switch-mode sheet is requested only
                            // once the other sheet is actually gone.
                            scope.launch {
                                stepChatSheetState.hide()
                            }.invokeOnCompletion {
                                if (!stepChatSheetState.isVisible) {
                                    model.showSwitchModeBottomSheet()
                                }
                            }
                        }
                        SolutionTopBarAction.OnDismissRocketModeTooltip -> {
                            model.dismissRocketModeTooltip()
                        }
                        // Back only disconnects the socket here. This screen leaves only through
                        // the model's navigation command, handled in Navigation.
                        SolutionTopBarAction.OnNavigateBack -> {
                            model.onDisconnectSocket()
                        }
                    }
                },
                modifier = Modifier
                    .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
            )

            // The Box stacks the scrolling column and the bottom view. The bottom view is aligned
            // to BottomCenter, so it sits over the end of the content.
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The width cap is applied before the horizontal padding. With a cap of 800 dp
                // plus twice the large spacing, the cards get at most 800 dp and the column is
                // centred on wider screens.
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .background(CynotroColors.neutral100)
                        .widthIn(
                            max = 800.dp + CynotroSpacing.large * 2
                        )
                        .align(Alignment.TopCenter)
                        .padding(horizontal = CynotroSpacing.large),
                    verticalArrangement = Arrangement.spacedBy(CynotroSpacing.small)
                ) {
                    // index is the position in the full list even when an item is skipped. This
                    // keeps stored heights aligned with the indices used by the scroll code.
                    solutionContent.value.forEachIndexed { index, solutionContentItem ->
                        when {
                            // In chat-button mode only the item at index 0 is composed. Later
                            // items are neither drawn nor measured.
                            viewState.value.shouldShowBottomChatButton && index > 0 -> {
                                // No-Op
                            }
                            else -> {
                                // Every branch except FeedbackUiModel attaches
                                // calculateItemHeight. The feedback card's height is therefore
                                // never recorded.
                                when (solutionContentItem) {
                                    is StemSolutionItem.ContextNeededUiModel -> ContextNeededCard(
                                        color = selectedLens.toColor(),
                                        onClickAskQuestion = { model.onClickAskQuestion() },
                                        modifier = Modifier.calculateItemHeight(
                                            itemHeights = itemHeights,
                                            index = index,
                                        )
                                    )
                                    is StemSolutionItem.ProblemUiModel -> {
                                        ProblemCard(
                                            model = solutionContentItem,
                                            onClick = model::onClickProblemImageCard,
                                            modifier = Modifier.calculateItemHeight(
                                                itemHeights = itemHeights,
                                                index = index
                                            )
                                        )
                                    }
                                    is HighLevelStepUiModel.Observations -> {
                                        ObservationsCard(
                                            modifier = Modifier.calculateItemHeight(
                                                itemHeights = itemHeights,
                                                index = index
                                            ),
                                            model = solutionContentItem
                                        )
                                    }
                                    is HighLevelStepUiModel.Assumptions -> {
                                        AssumptionsCard(
                                            modifier = Modifier.calculateItemHeight(
                                                itemHeights = itemHeights,
                                                index = index
                                            ),
                                            model = solutionContentItem
                                        )
                                    }
                                    is HighLevelStepUiModel.HighLevelOverview -> {
                                        HighLevelOverviewCard(
                                            modifier = Modifier.calculateItemHeight(
                                                itemHeights = itemHeights,
                                                index = index
                                            ),
                                            model = solutionContentItem
                                        )
                                    }
                                    is HighLevelStepUiModel.HighLevelStep -> {
                                        HighLevelStep(
                                            modifier = Modifier.calculateItemHeight(
                                                itemHeights = itemHeights,
                                                index = index
                                            ),
                                            model = solutionContentItem
                                        )
                                    }
                                    is HighLevelStepUiModel.SolutionStepUiModel -> {
                                        // onClickQuestion sends the step's text only when its
                                        // content is UiMedia.Text. For any other media kind,
                                        // stepContent is an empty string.
                                        SolutionStepCard(
                                            model = solutionContentItem,
                                            userTier = viewState.value.planInfo.userTier,
                                            modifier = Modifier.calculateItemHeight(
                                                itemHeights = itemHeights,
                                                index = index
                                            ),
                                            onClickQuestion = { questionType ->
                                                val latexKey = (solutionContentItem.content as? UiMedia.Text)
                                                    ?.text
                                                    .orEmpty()
                                                model.onClickQuestion(
                                                    questionType = questionType,
                                                    stepNumber = solutionContentItem.stepNumber,
                                                    stepContent = latexKey
                                                )
                                            },
                                            onClickQuestionMarkIcon = {
                                                model.onClickStepQuestionMarkIcon(
                                                    stepNumber = solutionContentItem.stepNumber,
                                                    index = index
                                                )
                                                val scrollIndex = itemHeights.take(index)
                                                    .sum()

                                                scope.launch {
                                                    // Scrolls to the top of this step using the prefix
                                                    // sum worked out above. Example: heights [200, 400,
                                                    // 300, …] with index 3 scrolls to 900. The model is
                                                    // told about the click before the scroll starts.
                                                    scrollState.animateScrollTo(scrollIndex)
                                                }
                                            }
                                        )
                                    }
                                    is HighLevelStepUiModel.Loading -> {
                                        // The loading card is measured at its own index, so when a
                                        // real card replaces it at that position the stored height
                                        // is overwritten.
                                        AssumptionLoadingCard(
                                            modifier = Modifier.calculateItemHeight(
                                                itemHeights = itemHeights,
                                                index = index
                                            ),
                                            model = solutionContentItem
                                        )
                                    }
                                    is StemSolutionItem.FeedbackUiModel -> {
                                        // Thumbs-up sends positive feedback and tracks it at once.
                                        // Thumbs-down only opens the dissatisfaction sheet, whose
                                        // onFeedbackSent reports back to the model.
                                        FeedbackCard(
                                            isFeedbackSent = viewState.value.isFeedbackSent,
                                            onClickThumbUp = {
                                                model.onSendPositiveFeedback(true, context)
                                                model.trackSolutionFeedbackSubmitted(
                                                    sentiment = "positive",
                                                    solutionMode = model.getSolutionModeTrackLabel()
                                                )
                                            },
                                            onClickThumbDown = {
                                                model.showDissatisfactionFeedbackBottomSheet()
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Adds 200 dp of empty scroll space after the last card, so the end of the
                    // content can scroll up clear of the overlaid bottom view.
                    Spacer(
                        modifier = Modifier.size(200.dp)
                    )
                }
                // Next is enabled when the Easy Help tooltip has been shown or visibleSteps is not
                // 4. For example, visibleSteps 4 with the tooltip not yet shown disables it, while
                // 3 enables it. The chat button also needs non-empty content and step 0 no longer
                // in progress.
                BottomView(
                    color = selectedLens.toColor(),
                    shadeColor = selectedLens.toShadeColor(),
                    shouldShowNextButton = model.shouldShowNextButton(),
                    isNextButtonEnabled = viewState.value.isEasyHelpTooltipShown || viewState.value.visibleSteps != 4,
                    isSolutionDisplayed = model.isSolutionDisplayed(),
                    shouldShowBottomChatButton = viewState.value.shouldShowBottomChatButton &&
                        solutionContent.value.isNotEmpty() &&
                        !model.isSolutionStepInProgress(0),
                    hasOpenedChatAtLeastOnce = viewState.value.hasOpenedChatAtLeastOnce,
                    isFetchShareUrlInProgress = viewState.value.isFetchShareUrlInProgress,
                    onClickNext = {
                        if (viewState.value.visibleSteps < solutionContent.value.size) {
                            // While steps remain hidden, auto-follow is turned off before the
                            // model reveals the next step.
                            model.updateState {
                                it.copy(scrollState = StemScrollState.None)
                            }
                        }
                        model.onClickNextStepButton()
                    },
                    onClickShare = {
                        model.onClickShareSolution()
                    },
                    onClickBottomChatButton = {
                        model.onClickAskQuestion()
                    },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                )
            }
        }

        // The sheet exists only while its flag is set. Both dismissing it and choosing a mode go
        // through the model, which controls that flag.
        if (viewState.value.showSwitchModeBottomSheet) {
            SwitchModeBottomSheet(
                primaryColor = selectedLens.toColor(),
                shadeColor = selectedLens.toShadeColor(),
                sheetState = stepChatSheetState,
                solutionMode = solutionMode,
                dismiss = {
                    model.hideSwitchModeBottomSheet()
                },
                onSelectMode = { mode ->
                    model.switchSolutionMode(mode)
                }
            )
        }

        // Shown from the thumbs-down path. A successful submission is reported through
        // onFeedbackSent, separately from dismissal.
        if (viewState.value.showDissatisfactionFeedbackBottomSheet) {
            DissatisfactionFeedbackBottomSheet(
                sheetState = dissatisfactionBottomSheetState,
                solutionId = model.solutionId,
                selectedLenses = selectedLens,
                solutionMode = solutionMode,
                onFeedbackSent = { model.onFeedbackSent() },
                dismiss = {
                    model.hideFeedbackBottomSheet()
                }
            )
        }

        // Dismissing clears showFeedbackBottomSheet directly in the view state, with no other
        // model call.
        if (viewState.value.showFeedbackBottomSheet) {
            FeedbackBottomSheet(
                solutionId = model.solutionId,
                sheetState = dissatisfactionBottomSheetState,
                dismiss = {
                    model.updateState { state -> state.copy(showFeedbackBottomSheet = false) }
                }
            )
        }

        // The sheet's share button calls the same onClickShareSolution as the bottom share button.
        // Its progress indicator follows the same isFetchShareUrlInProgress flag.
        if (viewState.value.showShareSolutionBottomSheet) {
            ShareSolutionBottomSheet(
                sheetState = shareSolutionBottomSheetState,
                inProgress = viewState.value.isFetchShareUrlInProgress,
                onClickShareCynotro = { model.onClickShareSolution() },
                dismiss = { model.hideShareSolutionBottomSheet() }
            )
        }

        // Paywall Bottom Sheets

        if (viewState.value.showEasyHelpPaywallBottomSheet) {
            // Both paywall sheets send the same PaywallSource. Dismissing either one clears only
            // its own flag.
            EasyHelpPaywallBottomSheet(
                sheetState = solutionPaywallBottomSheetState,
                onClickPowerCynotro = {
                    model.onClickPowerCynotro(PaywallSource.freeSolverFeatureBlockedDrawer)
                },
                dismiss = {
                    model.updateState {
                        it.copy(showEasyHelpPaywallBottomSheet = false)
                    }
                }
            )
        }

        // Shown when the solver chat is blocked for the user's plan. Its sheet state is the same
        // object the Easy Help paywall uses.
        if (viewState.value.showSolverChatPaywallBottomSheet) {
            SolverChatPaywallBottomSheet(
                sheetState = solutionPaywallBottomSheetState,
                onClickPowerCynotro = {
                    model.onClickPowerCynotro(PaywallSource.freeSolverFeatureBlockedDrawer)
                },
                dismiss = {
                    model.updateState {
                        it.copy(showSolverChatPaywallBottomSheet = false)
                    }
                }
            )
        }

        // Error Dialog
        if (viewState.value.error.isNotEmpty()) {
            // The dialog stays composed while the error string is non-empty. Dismissing it defers
            // to the model, which controls that string.
            ErrorDialog(
                error = viewState.value.error,
                onDismiss = {
                    model.onErrorDialogDismissed()
                }
            )
        }
    }

    // The current navigation command is read on every recomposition and passed to Navigation,
    // which runs each new value once.
    Navigation(
        destination = model.navigationCommand.collectAsState().value,
        onNavigationDone = { model.onNavigationDone() },
        onNavigateToNextScreen = onNavigateToNextScreen
    )
}

// Records the measured height of the item at [index] so the list can be scrolled to it.
@Composable
fun Modifier.calculateItemHeight(
    itemHeights: SnapshotStateList<Int>,
    index: Int,
): Modifier {
    // The callback is remembered per list and index, so recomposition does not hand
    // onGloballyPositioned a new lambda each time.
    val callback: (LayoutCoordinates) -> Unit = remember(itemHeights, index) {
        {
            // The measured height is in pixels, the same unit the scroll state uses.
            val height = it.size.height

            // When the list is shorter than the index, the missing slots before it are filled with
            // zero so the height is written at the index.
            if (itemHeights.size > index) {
                itemHeights[index] = height
            } else {
                // Example: with a list of size 1 and index 3, zeros go into slots 1 and 2, and the
                // height is then added at slot 3.
                while (itemHeights.size < index) itemHeights.add(0)
                itemHeights.add(height)
            }
        }
    }

    // onGloballyPositioned fires after layout and again when the layout changes, so a card that
    // grows while streaming updates its stored height.
    return onGloballyPositioned(callback)
}

/**
 * Bottom action area showing at most one of three buttons: chat, next step or share.
 */
@Composable
fun BottomView(
    modifier: Modifier = Modifier,
    shouldShowNextButton: Boolean,
    isNextButtonEnabled: Boolean,
    isSolutionDisplayed: Boolean,
    isFetchShareUrlInProgress: Boolean,
    shouldShowBottomChatButton: Boolean,
    hasOpenedChatAtLeastOnce: Boolean,
    color: Color,
    shadeColor: Color,
    onClickNext: () -> Unit,
    onClickShare: () -> Unit,
    onClickBottomChatButton: () -> Unit
) {
    // Under the branding checked by isManabie(), nothing is drawn at all once the solution is
    // displayed, not even the empty area.
    if (isSolutionDisplayed && BrandingUtil.isManabie()) return

    // At least 120 dp tall. The navigation-bar inset is applied first, then the extra top and
    // bottom spacing inside it.
    Box(
        modifier = modifier
            .background(CynotroColors.neutral100)
            .fillMaxWidth()
            .heightIn(min = 120.dp)
            .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
            .padding(
                top = CynotroSpacing.large,
                bottom = CynotroSpacing.extraLarge,
            ),
        contentAlignment = Alignment.Center
    ) {
        // The branches are checked in order, chat, then next, then share. If none matches, the
        // empty area is still drawn.
        when {
            shouldShowBottomChatButton -> {
                // After the chat has been opened once, the label switches to the localized
                // return-to-chat string. Before that it is a fixed literal.
                val text = if (hasOpenedChatAtLeastOnce) {
                    stringResource(R.string.general_return_to_chat)
                } else {
                    "Let's think"
                }
                BottomChatButton(
                    label = text,
                    color = color,
                    shadeColor = shadeColor,
                    onClick = onClickBottomChatButton
                )
            }

            shouldShowNextButton -> {
                NextStepButton(
                    color = color,
                    shadeColor = shadeColor,
                    enabled = isNextButtonEnabled,
                    onClick = onClickNext
                )
            }

            // Sharing is offered only under the Cynotro AI branding, after the solution is
            // displayed.
            isSolutionDisplayed && BrandingUtil.isCynotroAI() -> {
                ShareButton(
                    inProgress = isFetchShareUrlInProgress,
                    onClick = onClickShare
                )
            }
        }
    }
}

/**
 * Turns each navigation command from the model into a callback or an in-place share action.
 */
@Composable
private fun Navigation(
    destination: NavigationDestination,
    onNavigationDone: () -> Unit,
    onNavigateToNextScreen: (StemSolutionScreenNavigation) -> Unit
) {
    val context = LocalContext.current

    // Restarts whenever a different destination value arrives. A repeated equal value does not
    // trigger it again.
    LaunchedEffect(destination) {
        when (destination) {
            is StemSolutionScreenNavigation.ToStepChatSolutionScreen -> {
                // The step chat screen opens only after a 500 ms delay. The other destinations are
                // forwarded at once.
                delay(500)
                onNavigateToNextScreen(destination)
            }
            is StemSolutionScreenNavigation.ToImagePreviewScreen -> {
                onNavigateToNextScreen(destination)
            }
            is StemSolutionScreenNavigation.Paywall -> {
                onNavigateToNextScreen(destination)
            }
            is StemSolutionScreenNavigation.NavigateBack -> {
                onNavigateToNextScreen(destination)
            }
            is BaseSolutionNavigation.ShareSolution -> {
                // Sharing is handled here with the local context and is not passed to
                // onNavigateToNextScreen.
                destination.shareLink(context)
            }
            else -> {
            }
        }
        // Runs after every destination, including unmatched ones, and after the delay for the step
        // chat. If the effect is cancelled during that delay, this call does not happen.
        onNavigationDone()
    }
}
