/*
 * Renders a math demo of the solution screen. The view model is built from the sample string, and
 * its solution stream and view state drive everything shown: the problem text, an optional
 * context-needed card, and a bottom action bar layered over the scrolling content. As new content
 * arrives, the scroll stays pinned to the bottom unless the user has scrolled up. Mode switching
 * starts from the top bar's change-mode action, which asks the view model to show the switch-mode
 * sheet. Picking a mode or dismissing the sheet in turn calls back into the view model.
 */
package ai.cynotro.app.feature.developer.demo.ui

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.mapper.toColor
import ai.cynotro.app.core.ui.mapper.toShadeColor
import ai.cynotro.app.feature.camera.ui.home.mapper.toSolutionChatIcon
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.SwitchModeBottomSheet
import ai.cynotro.app.feature.camera.ui.solution.stem.BottomView
import ai.cynotro.app.feature.camera.ui.solution.view.cards.ContextNeededCard
import ai.cynotro.app.feature.camera.ui.solution.view.cards.problem.ProblemTextCard
import ai.cynotro.app.feature.camera.ui.solution.view.cards.problem.toProblemString
import ai.cynotro.app.feature.camera.ui.solution.view.topbar.SolutionTopBar
import ai.cynotro.app.feature.camera.ui.solution.view.topbar.SolutionTopBarAction
import ai.cynotro.app.feature.camera.ui.solution.view.topbar.SolutionTopBarUiModel
import ai.cynotro.app.feature.developer.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The default view model comes from a factory given the sample, the current context and the same
 * coroutine scope that later launches the sheet hiding. Because viewModel() returns an existing
 * instance for the current owner, the factory's arguments only matter the first time it is
 * created.
 */
@Composable
fun DemoSolutionScreen(
    sample: String,
    navigateBack: () -> Unit = {},
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    viewModel: DemoSolutionScreenViewModel = viewModel(
        factory = DemoSolutionScreenViewModelFactory(
            sample,
            context = LocalContext.current,
            coroutineScope = coroutineScope
        )
    )
) {
    // The lens is fixed to math, so the title card string, the icon and every color below come
    // from this single value.
    val currentLens = Lenses.MATH

    val scrollState = rememberScrollState()
    // This flag is kept across recompositions. It decides both whether the floating button appears
    // and whether new content triggers an automatic scroll to the bottom.
    var isScrolledUp by remember { mutableStateOf(false) }

    val switchModeBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // Collection pauses while the lifecycle is below started, so updates arriving in the
    // background are only seen once the screen resumes.
    val solution by viewModel.solutionUpdates.collectAsStateWithLifecycle()

    // This destructuring is positional, using only the second, third and fifth components of the
    // view state. Reordering that type's properties would silently change what mode, key and the
    // sheet flag hold here.
    val (_, mode, key, _, showSwitchModeBottomSheet) = viewModel.viewState.collectAsState().value

    // Runs on each new solution or key. With maxValue 1000, an in-progress drag at 800 sets the
    // flag (800 < 950) and keeps it, because 800 is below 900. At 920, the first check also sets
    // it, but the second (920 >= 900) clears it again. The flag only becomes true if a scroll is
    // in progress at the moment of the update.
    LaunchedEffect(solution, key) {
        if (scrollState.isScrollInProgress && scrollState.value < scrollState.maxValue - 50) {
            isScrolledUp = true
        }
        if (scrollState.value >= scrollState.maxValue - 100) {
            isScrolledUp = false
        }

        if (!isScrolledUp) {
            // A further change of solution or key cancels this animation and restarts the effect
            // with the newer content size.
            scrollState.animateScrollTo(scrollState.maxValue)
        }

    }

    // Scrolls to the bottom whenever the solution mode changes.
    LaunchedEffect(mode) {
        // This runs regardless of the scrolled-up flag, so a mode change pulls the view down even
        // after the user scrolled away.
        scrollState.animateScrollTo(scrollState.maxValue)
    }

    Scaffold(
        floatingActionButton = {
            if (isScrolledUp) {
                // The button is shown only while the user is treated as scrolled up.
                FloatingActionButton(
                    onClick = {},
                    modifier = Modifier,
                ) {
                    Icon(
                        modifier = Modifier.padding(
                            horizontal = CynotroSpacing.extraSmall,
                            vertical = CynotroSpacing.extraExtraSmall,
                        ),
                        painter = painterResource(R.drawable.ic_chevron_down),
                        tint = CynotroColors.neutral100,
                        contentDescription = "Go back down",
                    )
                }
            } else {
                // A zero-size spacer fills the slot when there is no button.
                Spacer(modifier = Modifier.size(CynotroSpacing.none))
            }
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(CynotroColors.neutral100)
        ) {

            // The top bar is padded by the status bar height so its content starts below the
            // system bar.
            SolutionTopBar(
                model = SolutionTopBarUiModel(
                    title = "Math Tutor",
                    icon = currentLens.toSolutionChatIcon(),
                    color = currentLens.toColor(),
                    solutionMode = mode,
                    showSolutionModeButton = true,
                    showChatButton = false,
                ),
                onAction = { action ->
                    when (action) {
                        SolutionTopBarAction.OnClickTitle -> {
                        }

                        SolutionTopBarAction.OnChangeMode -> {
                            // The sheet state is hidden first. Only after that coroutine
                            // completes, and only if the sheet is really not visible, is the view
                            // model asked to show it. If the hide is cancelled while the sheet
                            // stays visible, the request is skipped.
                            coroutineScope.launch {
                                switchModeBottomSheetState.hide()
                            }.invokeOnCompletion {
                                if (!switchModeBottomSheetState.isVisible) {
                                    viewModel.showSwitchModeBottomSheet()
                                }
                            }
                        }

                        SolutionTopBarAction.OnDismissRocketModeTooltip -> {}
                        SolutionTopBarAction.OnNavigateToChat -> {}
                        SolutionTopBarAction.OnNavigateBack -> {
                            navigateBack()
                        }
                    }
                },
                modifier = Modifier.padding(
                    top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
                )
            )

            // This box stacks the bottom bar over the scrolling column rather than placing it
            // below.
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .background(CynotroColors.neutral100)
                        .padding(horizontal = CynotroSpacing.large),
                    verticalArrangement = Arrangement.spacedBy(CynotroSpacing.small)
                ) {
                    // A null problem is shown as empty text, so the card appears before any text
                    // has been extracted.
                    ProblemTextCard(
                        problemTitle = stringResource(id = currentLens.toProblemString()),
                        extractedText = solution.problem ?: ""
                    )

                    if (solution.contextNeeded) {
                        ContextNeededCard(
                            color = currentLens.toColor(),
                            {}
                        )
                    }

                    // This trailing space lets the last card scroll clear of the bottom bar that
                    // overlays the column.
                    Spacer(modifier = Modifier.size(200.dp))
                }

                // Whether the next button shows and whether a solution is displayed are read from
                // the view model each time this block recomposes.
                BottomView(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    shouldShowNextButton = viewModel.shouldShowNextButton(),
                    isNextButtonEnabled = true,
                    isSolutionDisplayed = viewModel.isSolutionDisplayed(),
                    isFetchShareUrlInProgress = false,
                    shouldShowBottomChatButton = false,
                    hasOpenedChatAtLeastOnce = false,
                    color = currentLens.toColor(),
                    shadeColor = currentLens.toShadeColor(),
                    onClickNext = {
                    },
                    onClickShare = {
                    },
                    onClickBottomChatButton = {
                    },
                )
            }
        }

        // The sheet exists in composition only while the view-state flag is set, so dismissing it
        // through the view model removes it. Selecting a mode changes the mode, which also
        // triggers the scroll-to-bottom effect above.
        if (showSwitchModeBottomSheet) {
            SwitchModeBottomSheet(
                primaryColor = currentLens.toColor(),
                shadeColor = currentLens.toShadeColor(),
                sheetState = switchModeBottomSheetState,
                solutionMode = mode,
                dismiss = {
                    viewModel.hideSwitchModeBottomSheet()
                },
                onSelectMode = {
                    viewModel.switchSolutionMode(it)
                },
            )
        }
    }
}
