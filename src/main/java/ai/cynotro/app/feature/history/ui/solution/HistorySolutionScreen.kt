/*
 * Shows a saved solution from history. It collects the view model's state, titles the top bar by
 * lens, and, once loading is done and the model is not EMPTY, fills a scrolling column with the
 * problem card, any extra instructions and content chosen by its type: StemV2 items, plain steps
 * or tutoring. A bottom bar overlays the column and offers either a chat button for tutoring or,
 * under the Cynotro AI branding, a share button that asks the view model for a URL. Navigation
 * turns a ShareSolution command into the system share sheet and then calls onNavigationDone.
 * Summary taps scroll by summing entries of a shared item-height list that the cards register into
 * by index.
 */
package ai.cynotro.app.feature.history.ui.solution

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.model.solution.stem.StemV2Item
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextIconButton
import ai.cynotro.app.core.ui.card.DropShadowCard
import ai.cynotro.app.core.ui.component.LoadingListAnimation
import ai.cynotro.app.core.ui.latex.LatexContent
import ai.cynotro.app.core.ui.latex.LatexContentView
import ai.cynotro.app.core.ui.mapper.toColor
import ai.cynotro.app.core.utilities.base.NavigationDestination
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.feature.camera.ui.home.mapper.toSolutionChatIcon
import ai.cynotro.app.feature.camera.ui.solution.nonstem.view.AdditionalInstructionCard
import ai.cynotro.app.feature.camera.ui.solution.stem.calculateItemHeight
import ai.cynotro.app.feature.camera.ui.solution.stem.mapper.MediaUiModelMapper
import ai.cynotro.app.feature.camera.ui.solution.stem.model.HighLevelStepUiModel
import ai.cynotro.app.feature.camera.ui.solution.tutoring.SummaryColumn
import ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet.LearnToIdentifyBottomSheet
import ai.cynotro.app.feature.camera.ui.solution.tutoring.view.TopicDescriptionCard
import ai.cynotro.app.feature.camera.ui.solution.view.button.ShareButton
import ai.cynotro.app.feature.camera.ui.solution.view.cards.AssumptionsCard
import ai.cynotro.app.feature.camera.ui.solution.view.cards.HighLevelStep
import ai.cynotro.app.feature.camera.ui.solution.view.cards.HighLevelOverviewCard
import ai.cynotro.app.feature.camera.ui.solution.view.cards.problem.ProblemCard
import ai.cynotro.app.feature.camera.ui.solution.view.topbar.SolutionTopBar
import ai.cynotro.app.feature.camera.ui.solution.view.topbar.SolutionTopBarAction
import ai.cynotro.app.feature.camera.ui.solution.view.topbar.SolutionTopBarUiModel

import android.content.Intent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import kotlinx.coroutines.launch

@Composable
fun HistorySolutionScreen(
    modifier: Modifier = Modifier,
    onNavigateToHistoryChat: (String, String) -> Unit,
    onNavigateBack: () -> Unit,
    viewModel: HistorySolutionViewModel = hiltViewModel()
) {
    val scrollState = rememberScrollState()
    // Remembered across recompositions and shared by the problem card (index 0), the topic card
    // (index 1) and SummaryColumn. The summary callbacks sum its first entries and scroll by that
    // many pixels, so the list's order decides where each tap lands.
    val summaryColumnItemHeightList = remember {
        mutableStateListOf<Int>()
    }
    // animateScrollTo is a suspend function, so the click callbacks launch it in this
    // composition-bound scope.
    val coroutineScope = rememberCoroutineScope()

    // Positional destructuring, so these four names bind to the state class's components in
    // declaration order. Reordering that class's properties would silently swap values here.
    val (selectedLens, isLoading, isFetchShareUrlInProgress, solutionUiModel) = viewModel.viewState.collectAsState().value

    Surface {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(CynotroColors.neutral100)
        ) {
            // Only OnNavigateBack is acted on, and any other top bar action is ignored.
            SolutionTopBar(
                SolutionTopBarUiModel(
                    title = stringResource(selectedLens.toSolutionTitle()),
                    icon = selectedLens.toSolutionChatIcon(),
                ),
                onAction = {
                    if (it == SolutionTopBarAction.OnNavigateBack) {
                        onNavigateBack()
                    }
                },
                modifier = Modifier.padding(
                    top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
                ),
            )

            Box(modifier = Modifier.fillMaxSize()) {
                // The content column exists only when loading has finished and the model differs
                // from EMPTY. Otherwise the Box holds just the loader, if any, and the bottom bar.
                if (solutionUiModel != SnapUiModel.EMPTY && !isLoading) {
                    // widthIn is applied before the horizontal padding, so the cap includes both
                    // side paddings and the content itself is at most 800dp wide. For a spacing of
                    // 16dp, the column caps at 832dp.
                    Column(
                        modifier = Modifier
                            .verticalScroll(scrollState)
                            .background(CynotroColors.neutral100)
                            .widthIn(max = 800.dp + CynotroSpacing.large * 2)
                            .align(Alignment.TopCenter)
                            .padding(horizontal = CynotroSpacing.large),
                        verticalArrangement = Arrangement.spacedBy(CynotroSpacing.small)
                    ) {
                        // Registers its height as entry 0 of the shared list. Its onClick does
                        // nothing.
                        ProblemCard(
                            imageUri = solutionUiModel.problemUrl,
                            modifier = Modifier.calculateItemHeight(
                                itemHeights = summaryColumnItemHeightList,
                                index = 0,
                            ),
                            onClick = { }
                        )

                        if (solutionUiModel.additionalInstructions.isNotEmpty()) {
                            AdditionalInstructionCard(solutionUiModel.additionalInstructions)
                        }

                        when (val solutionContentUiModel = solutionUiModel.content) {
                            is SnapContentUiModel.StemV2 -> {
                                // Each StemV2 item becomes its matching card. Any item type not
                                // listed falls into else and renders nothing.
                                solutionContentUiModel.content.forEach {
                                    when (it) {
                                        is StemV2Item.HighLevelStep -> HighLevelStep(HighLevelStepUiModel.HighLevelStep(it.step))
                                        is StemV2Item.Step -> {
                                            // The title is the step label resource followed by a
                                            // space and the step's num. A new MediaUiModelMapper
                                            // is built for every step on each recomposition.
                                            HistorySolutionStepCard(
                                                title = stringResource(id = R.string.lens_math_step_label) + " " + it.step.num,
                                                MediaUiModelMapper().invoke(it.step.content)
                                            )
                                        }

                                        is StemV2Item.Assumptions -> AssumptionsCard(Modifier, HighLevelStepUiModel.Assumptions(it.content))
                                        is StemV2Item.HighLevelOverview -> HighLevelOverviewCard(Modifier, HighLevelStepUiModel.HighLevelOverview(it.steps))
                                        else -> {}
                                    }
                                }
                            }
                            is SnapContentUiModel.Steps -> {
                                // Plain steps all use the same card, titled through getTitle and
                                // rendered as LaTeX.
                                solutionContentUiModel.content.forEach { item ->
                                    HistorySolutionCard(
                                        title = item.getTitle(),
                                        latexString = item.content,
                                    )
                                }
                            }
                            is SnapContentUiModel.Tutoring -> {
                                // Notes scroll past the first four registered heights. A step tap
                                // sums the heights before its index: with heights [300, 200, 150,
                                // 100] and index 2, the target is 500 px. take on a shorter list
                                // sums only what exists, and index 0 scrolls to the top.
                                TutoringContent(
                                    tutoring = solutionContentUiModel,
                                    summaryColumnItemHeightList = summaryColumnItemHeightList,
                                    onClickSummaryNotes = {
                                        val indexSum = summaryColumnItemHeightList.take(4).sum()
                                        coroutineScope.launch {
                                            scrollState.animateScrollTo(indexSum)
                                        }
                                    },
                                    onClickSummarySteps = { index ->
                                        val indexSum =
                                            summaryColumnItemHeightList.take(index).sum()
                                        coroutineScope.launch {
                                            scrollState.animateScrollTo(indexSum)
                                        }
                                    },
                                )
                            }
                        }
                        // The bottom bar is drawn over this column, so this trailing space lets
                        // the last cards scroll clear of it.
                        Spacer(Modifier.size(200.dp))
                    }
                }
                // Shown centred and tinted with the lens colour for as long as isLoading is true,
                // independent of whether a model is present.
                if (isLoading) {
                    LoadingListAnimation(
                        modifier = Modifier.align(Alignment.Center),
                        color = selectedLens.toColor(),
                    )
                }

                // Always composed and declared after the column, so it sits on top of the
                // scrolling content. It has a 120dp minimum height, plus the navigation bar inset
                // and spacing below.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .background(CynotroColors.neutral100)
                        .fillMaxWidth()
                        .heightIn(min = 120.dp)
                        .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                        .padding(top = CynotroSpacing.large, bottom = CynotroSpacing.extraLarge),
                    contentAlignment = Alignment.Center
                ) {
                    // The chat button needs tutoring content and a finished load. A tutoring model
                    // that is still loading falls to the else branch, which can show the share
                    // button instead. The lambda casts the content again to read the two
                    // mid-summary fields it passes on.
                    if (solutionUiModel.content is SnapContentUiModel.Tutoring && !isLoading) {
                        PrimaryTextIconButton(
                            text = stringResource(R.string.go_to_chat),
                            icon = ai.cynotro.app.feature.camera.R.drawable.ic_chevron_right,
                            onClick = {
                                onNavigateToHistoryChat.invoke(
                                    (solutionUiModel.content as SnapContentUiModel.Tutoring).midSummaryWork,
                                    (solutionUiModel.content as SnapContentUiModel.Tutoring).midSummaryEncouragementCorner,
                                )
                            },
                            modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
                            containerColor = CynotroColors.primaryAzul,
                            shadeColor = CynotroColors.shadeAzul,
                        )
                    } else {
                        // Outside the Cynotro AI branding, non-tutoring content leaves the bottom
                        // bar empty.
                        if (BrandingUtil.isCynotroAI()) {
                            // The spinner state comes from isFetchShareUrlInProgress. A solutionId
                            // of 0 is treated as no solution, so the tap is ignored.
                            ShareButton(
                                inProgress = isFetchShareUrlInProgress,
                                onClick = {
                                    if (solutionUiModel.solutionId != 0) {
                                        // Navigation below turns a ShareSolution command carrying
                                        // a URL into the share sheet.
                                        viewModel.onCreateShareUrlSolution(
                                            solutionId = solutionUiModel.solutionId,
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    // Sits outside the Surface and is recomposed with the latest navigation command collected from
    // the view model.
    Navigation(
        viewModel.navigationCommand.collectAsState().value,
        onNavigationDone = viewModel::onNavigationDone
    )
}

/**
 * Title above LaTeX body inside a white, rounded, shadowed card. onClick defaults to a no-op, and
 * overflowing LaTeX is ellipsized.
 */
@Composable
fun HistorySolutionCard(
    title: String,
    latexString: String,
    onClick: () -> Unit = {}
) {
    DropShadowCard {
        Card(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(Color.White)
        ) {
            // The start padding (extraLarge) is wider than the end padding (large).
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = CynotroSpacing.large)
                    .padding(
                        start = CynotroSpacing.extraLarge,
                        end = CynotroSpacing.large,
                    )
            ) {
                Text(
                    text = title,
                    color = CynotroColors.neutral400,
                    style = CynotroTextStyle.textSmall500
                )
                Spacer(Modifier.height(CynotroSpacing.medium))
                LatexContentView(
                    content = LatexContent(latexString),
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * Null tutoring fields fall back to an empty string or empty list, so the cards always receive
 * non-null content.
 */
@Composable
private fun TutoringContent(
    tutoring: SnapContentUiModel.Tutoring,
    summaryColumnItemHeightList: SnapshotStateList<Int>,
    onClickSummaryNotes: () -> Unit,
    onClickSummarySteps: (Int) -> Unit
) {
    // Sheet visibility lives in local state. It is set by the topic card's callback and cleared by
    // the sheet's `dismiss`.
    val showLearnToIdentifyBottomSheet = remember { mutableStateOf(false) }
    // With skipPartiallyExpanded the sheet goes straight to fully expanded, with no half-height
    // state.
    val learnToIdentifyBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    Column {
        // Registers its height as entry 1 of the shared list. The learn-to-identify button is
        // always requested here.
        TopicDescriptionCard(
            content = tutoring.topicDescription ?: "",
            shouldShowLearnToIdentifyButton = true,
            onClickLearnToIdentifyButton = {
                showLearnToIdentifyBottomSheet.value = true
            },
            modifier = Modifier.calculateItemHeight(
                itemHeights = summaryColumnItemHeightList,
                index = 1,
            )
        )
        // Gets the same height list, and its two callbacks are passed straight through to the
        // screen's scroll handlers.
        SummaryColumn(
            itemHeights = summaryColumnItemHeightList,
            endSummaryNotes = tutoring.endSummaryNotes ?: emptyList(),
            endSummarySteps = tutoring.endSummarySteps ?: emptyList(),
            onClickSummaryNotes = onClickSummaryNotes,
            onClickSummarySteps = onClickSummarySteps
        )
        // Added on top of the screen column's own 200dp spacer, so tutoring content ends with
        // about 400dp of space plus the column's item spacing.
        Spacer(Modifier.height(200.dp))
    }
    // The sheet is composed only while the flag is true. Leaving composition on dismiss is what
    // removes it.
    if (showLearnToIdentifyBottomSheet.value) {
        LearnToIdentifyBottomSheet(
            content = tutoring.topicHowToKnow ?: "",
            sheetState = learnToIdentifyBottomSheetState,
            dismiss = {
                showLearnToIdentifyBottomSheet.value = false
            }
        )
    }
}

@Composable
private fun StepUiModel.getTitle(): String {
    // Every step except the last appends its number to the title. The last step shows the bare
    // resource string.
    return if (isLast) {
        stringResource(title)
    } else {
        stringResource(title) + " " + stepNumber
    }
}

/**
 * Exhaustive when over Lenses with no else branch, so adding a lens fails compilation here until a
 * problem-title resource is mapped.
 */
fun getProblemKey(selectedLens: Lenses): Int {
    return when (selectedLens) {
        Lenses.TRANSLATE -> R.string.lens_translate_problem_title
        Lenses.SUMMARY -> R.string.lens_summary_problem_title
        Lenses.MATH -> R.string.lens_math_problem_title
        Lenses.MAGIC -> R.string.lens_magic_problem_title
        Lenses.CHEMISTRY -> R.string.lens_chemistry_problem_title
        Lenses.PHYSICS -> R.string.lens_physics_problem_title
        Lenses.BIOLOGY -> R.string.lens_biology_problem_title
    }
}

/**
 * The effect is keyed on the destination, so it runs once per distinct command value rather than
 * on every recomposition.
 */
@Composable
private fun Navigation(
    navigationDestination: NavigationDestination,
    onNavigationDone: () -> Unit
) {
    val context = LocalContext.current
    LaunchedEffect(navigationDestination) {
        when (navigationDestination) {
            is HistorySolutionScreenNavigation.ShareSolution -> {
                // Plain-text ACTION_SEND with the share URL as both title and body, plus the
                // read-URI grant flag.
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TITLE, navigationDestination.shareUrl)
                    putExtra(Intent.EXTRA_TEXT, navigationDestination.shareUrl)
                    type = "text/plain"
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }

                // Wrapping the intent in a chooser with a null title makes the system show the app
                // picker each time.
                val shareIntentChooser = Intent.createChooser(shareIntent, null)

                context.startActivity(shareIntentChooser)
            }
        }
        // Reached after the when for every destination, including any with no branch here.
        onNavigationDone()
    }
}

/**
 * Resource id for the top bar title, resolved with stringResource where the bar is built. Like
 * getProblemKey, it lists every lens with no else branch.
 */
private fun Lenses.toSolutionTitle() = when (this) {
    Lenses.TRANSLATE -> R.string.lens_translate_solver_title
    Lenses.SUMMARY -> R.string.lens_summary_solver_title
    Lenses.MATH -> R.string.lens_math_solver_title
    Lenses.MAGIC -> R.string.lens_magic_solver_title
    Lenses.CHEMISTRY -> R.string.lens_chemistry_solver_title
    Lenses.PHYSICS -> R.string.lens_physics_solver_title
    Lenses.BIOLOGY -> R.string.lens_biology_solver_title
}
