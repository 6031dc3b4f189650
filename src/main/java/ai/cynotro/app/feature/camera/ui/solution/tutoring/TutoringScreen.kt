/*
 * Shows a tutoring screen for a scanned problem: a problem card, a topic description card and,
 * once the tutoring chat is finished or has been opened, a summary section, with an action button
 * and two modal bottom sheets laid over the scrolling column. Content comes from three
 * TutoringViewModel flows, and user choices leave the screen only through the
 * onNavigateToNextScreen callback or the view model's updateState. One remembered itemHeights list
 * is shared by the cards, SummaryColumn, EndSummaryNotes and EndSummarySteps through
 * calculateItemHeight. Sums of its leading entries are used as pixel scroll targets, so entries
 * must be recorded in layout order.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring

import ai.cynotro.app.core.lokalise.R as LokaliseR
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.model.solution.tutor.TutoringEndSummaryNote
import ai.cynotro.app.core.model.solution.tutor.TutoringEndSummaryStep
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextIconButton
import ai.cynotro.app.core.ui.component.ScreenOnKeeper
import ai.cynotro.app.core.ui.component.findActivity
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.feature.camera.R
import ai.cynotro.app.feature.camera.ui.home.mapper.toSolutionChatIcon
import ai.cynotro.app.feature.camera.ui.solution.stem.calculateItemHeight
import ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet.LearnToIdentifyBottomSheet
import ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet.WhereWeShouldStartBottomSheet
import ai.cynotro.app.feature.camera.ui.solution.tutoring.view.EndSummaryNotes
import ai.cynotro.app.feature.camera.ui.solution.tutoring.view.EndSummarySteps
import ai.cynotro.app.feature.camera.ui.solution.tutoring.view.TopicDescriptionCard
import ai.cynotro.app.feature.camera.ui.solution.view.cards.problem.ProblemCard
import ai.cynotro.app.feature.camera.ui.solution.view.cards.problem.toProblemString
import ai.cynotro.app.feature.camera.ui.solution.view.topbar.SolutionTopBar
import ai.cynotro.app.feature.camera.ui.solution.view.topbar.SolutionTopBarAction
import ai.cynotro.app.feature.camera.ui.solution.view.topbar.SolutionTopBarUiModel

import android.view.WindowManager

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kotlinx.coroutines.launch

@Composable
internal fun TutoringScreen(
    onNavigateToNextScreen: (TutoringScreenNavigation) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TutoringViewModel = hiltViewModel()
) {
    // The context is used only to reach the hosting activity's window for the keep-screen-on flag.
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Only selectedLens and tutoringChatOpened are read from this state, so it decides the title,
    // the icon and whether the screen is in its post-chat form.
    val state by viewModel.viewState.collectAsState()
    // Each new value refills the cards and also restarts the auto-scroll effect below.
    val solutionUpdates by viewModel.solutionUpdatesStateFlow.collectAsStateWithLifecycle()

    // Only isTutoringChatFinished is read, and it is combined with tutoringChatOpened wherever the
    // post-chat layout is chosen.
    val chatState by viewModel.chatStateFlow.collectAsStateWithLifecycle()

    val lens = state.selectedLens

    // Despite the name, this holds the current Lifecycle.State, which becomes the key of the
    // window-flag effect.
    val lifecycleOwner by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    val scrollState = rememberScrollState()

    // Kept across recompositions so the heights recorded by every calculateItemHeight call survive
    // and stay readable when a summary entry is tapped.
    val itemHeights = remember { mutableStateListOf<Int>() }

    // bottom sheet
    var showLearnToIdentifyBottomSheet by remember { mutableStateOf(false) }
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val learnToIdentifyBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // A flag and a sheet state are kept for each sheet, so the two sheets open and close
    // independently.
    var showWhereWeShouldStartBottomSheet by remember { mutableStateOf(false) }
    val whereWeShouldStartBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Restarted on every lifecycle state change. STARTED sets the flag and DESTROYED clears it;
    // RESUMED and CREATED leave it untouched, so the flag stays on through resume and pause. With
    // no activity or window, the safe calls make this do nothing.
    LaunchedEffect(lifecycleOwner) {
        val activity = context.findActivity()
        val window = activity?.window
        when (lifecycleOwner) {
            Lifecycle.State.STARTED -> {
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

            Lifecycle.State.DESTROYED -> {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

            else -> Unit
        }
    }

    // Every new solutionUpdates value scrolls to the bottom, reading maxValue when the effect
    // runs, so streamed content stays in view.
    LaunchedEffect(solutionUpdates) {
        scrollState.animateScrollTo(
            value = scrollState.maxValue
        )
    }

    ScreenOnKeeper()

    Surface {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(CynotroColors.neutral100)
        ) {
            // The title comes from the lens through toTutoringScreenTitle, and the icon comes from
            // the same lens.
            SolutionTopBar(
                model = SolutionTopBarUiModel(
                    title = stringResource(lens.toTutoringScreenTitle()),
                    icon = state.selectedLens.toSolutionChatIcon(),
                ),
                modifier = Modifier
                    .padding(
                        top = WindowInsets.statusBars
                            .asPaddingValues()
                            .calculateTopPadding()
                    ),
                onAction = { action ->
                    when (action) {
                        // Only back navigation is forwarded, and any other top bar action is
                        // ignored here.
                        SolutionTopBarAction.OnNavigateBack ->
                            onNavigateToNextScreen(
                                TutoringScreenNavigation.NavigateBack
                            )

                        else -> {
                            // Unused action
                        }
                    }
                }
            )
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopCenter,
            ) {
                // widthIn comes before padding, so the padding sits inside the cap. For example,
                // with large spacing of 16dp the cap is 832dp and 800dp is left for content.
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .background(CynotroColors.neutral100)
                        .widthIn(max = 800.dp + CynotroSpacing.large * 2)
                        .padding(horizontal = CynotroSpacing.large),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(CynotroSpacing.small)
                ) {
                    // A null problem text is shown as an empty string. This card records its
                    // height at index 0, the start of every scroll-offset sum.
                    ProblemCard(
                        imageUri = viewModel.problemImageUri,
                        problemTitle = stringResource(
                            lens.toProblemString()
                        ),
                        extractedText = solutionUpdates.problem.orEmpty(),
                        modifier = Modifier
                            .calculateItemHeight(itemHeights, index = 0),
                        onClick = {
                            onNavigateToNextScreen(
                                TutoringScreenNavigation.ToProblemImagePreview
                            )
                        }
                    )

                    // The learn-to-identify button appears only when there is how-to-know text,
                    // which is the same text the sheet later shows. This card records its height
                    // at index 1.
                    TopicDescriptionCard(
                        content = solutionUpdates.topicDescription,
                        shouldShowLearnToIdentifyButton = solutionUpdates.topicHowToKnow.isNotEmpty(),
                        modifier = Modifier
                            .calculateItemHeight(itemHeights, index = 1),
                        onClickLearnToIdentifyButton = {
                            showLearnToIdentifyBottomSheet = true
                        }
                    )
                    // Both conditions are checked, so the summary stays visible after the chat has
                    // been opened even if it has not finished.
                    if (chatState.isTutoringChatFinished || state.tutoringChatOpened) {
                        SummaryColumn(
                            itemHeights = itemHeights,
                            endSummaryNotes = solutionUpdates.endSummaryNotes,
                            endSummarySteps = solutionUpdates.endSummarySteps,
                            onClickSummaryNotes = {
                                val sum = itemHeights.take(4).sum()
                                coroutineScope.launch {
                                    // Summing the first four recorded heights gives the top of
                                    // whatever sits at index 4. For example, heights of 400, 250,
                                    // 60 and 30 give a scroll to 740px. If fewer than four are
                                    // recorded, take returns the ones there are.
                                    scrollState.animateScrollTo(sum)
                                }
                            }, onClickSummarySteps = { index ->
                                val sum = itemHeights.take(index).sum()
                                coroutineScope.launch {
                                    // animateScrollTo suspends, so it runs in the remembered
                                    // scope. A step index of 6 scrolls to the sum of entries 0 to
                                    // 5.
                                    scrollState.animateScrollTo(sum)
                                }
                            })
                    }

                    // Extra bottom space keeps the end of the scrolled content from being stuck
                    // under the bottom button box that overlays the column.
                    Spacer(modifier = Modifier.height(200.dp))
                }
                // The bottom button box is drawn only when how-to-know text exists. It is aligned
                // to the bottom of the Box and drawn over the scrolling column.
                if (solutionUpdates.topicHowToKnow.isNotEmpty()) {
                    // The padding modifiers add up: the navigation bar inset, then the horizontal
                    // extra-extra-large spacing, then top large and bottom extra-large spacing
                    // inside it.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .background(CynotroColors.neutral100)
                            .widthIn(max = 800.dp + CynotroSpacing.large * 2)
                            .heightIn(min = 120.dp)
                            .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                            .padding(horizontal = CynotroSpacing.extraExtraLarge)
                            .padding(top = CynotroSpacing.large, bottom = CynotroSpacing.extraLarge),
                        contentAlignment = Alignment.Center
                    ) {
                        // The CynotroAI branding swaps in the azul button colors, and every other
                        // branding uses the default primary colors. The fill color and the shade
                        // color are chosen together.
                        val primaryColor =
                            if (BrandingUtil.isCynotroAI()) CynotroColors.primaryAzul else CynotroColors.primaryColor
                        val primaryShadeColor =
                            if (BrandingUtil.isCynotroAI()) CynotroColors.shadeAzul else CynotroColors.primaryShadeColor

                        // Uses the same condition as the summary. After the chat has been opened
                        // the button goes straight back to it; before that it opens the
                        // where-to-start sheet first.
                        if (chatState.isTutoringChatFinished || state.tutoringChatOpened) {
                            PrimaryTextIconButton(
                                text = stringResource(LokaliseR.string.general_return_to_chat),
                                icon = R.drawable.ic_chevron_right,
                                containerColor = primaryColor,
                                shadeColor = primaryShadeColor,
                                onClick = {
                                    onNavigateToNextScreen(
                                        TutoringScreenNavigation.ToTutoringChat
                                    )
                                }
                            )
                        } else {
                            PrimaryTextIconButton(
                                text = stringResource(LokaliseR.string.general_start),
                                icon = R.drawable.ic_chevron_right,
                                containerColor = primaryColor,
                                shadeColor = primaryShadeColor,
                                onClick = {
                                    showWhereWeShouldStartBottomSheet = true
                                }
                            )
                        }
                    }
                }
            }
        }

        // Learn to Identify bottom sheet
        if (showLearnToIdentifyBottomSheet) {
            // Dismissing only clears the flag, which removes the sheet from composition.
            LearnToIdentifyBottomSheet(
                content = solutionUpdates.topicHowToKnow,
                sheetState = learnToIdentifyBottomSheetState,
                dismiss = {
                    showLearnToIdentifyBottomSheet = false
                }
            )
        }

        // Where we should start bottom sheet
        if (showWhereWeShouldStartBottomSheet) {
            WhereWeShouldStartBottomSheet(
                sheetState = whereWeShouldStartBottomSheetState,
                dismiss = { showWhereWeShouldStartBottomSheet = false },
                onNavigateToTutoringChat = {
                    coroutineScope.launch {
                        // The hide animation runs to the end before navigating. invokeOnCompletion
                        // also runs if the hide is cancelled, so navigation still happens.
                        whereWeShouldStartBottomSheetState.hide()
                    }.invokeOnCompletion {
                        // The flag is cleared after hiding so the sheet leaves composition already
                        // collapsed.
                        showWhereWeShouldStartBottomSheet = false
                        onNavigateToNextScreen(
                            TutoringScreenNavigation.ToTutoringChat
                        )
                        // Marking the chat as opened switches this screen to the summary and the
                        // return-to-chat button when it is shown again.
                        viewModel.updateState { currentState ->
                            currentState.copy(
                                tutoringChatOpened = true
                            )
                        }
                    }
                }
            )
        }
    }
}

/**
 * Draws the summary header, which records its height at index 2, then either a dashed placeholder
 * or the notes, a spacer recorded at index 5 and the steps. The notes and step components get the
 * same height list, so their entries line up with the offsets that TutoringScreen sums.
 */
@Composable
fun SummaryColumn(
    itemHeights: SnapshotStateList<Int>,
    endSummaryNotes: List<TutoringEndSummaryNote>,
    endSummarySteps: List<TutoringEndSummaryStep>,
    onClickSummaryNotes: () -> Unit,
    onClickSummarySteps: (Int) -> Unit
) {
    Column {
        Column(
            modifier = Modifier
                .calculateItemHeight(itemHeights, 2)
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        top = CynotroSpacing.large,
                        bottom = CynotroSpacing.extraSmall,
                        start = CynotroSpacing.extraSmall,
                        end = CynotroSpacing.large
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_sparkles),
                    contentDescription = null,
                    tint = CynotroColors.neutral600
                )
                Spacer(modifier = Modifier.width(CynotroSpacing.extraSmall))
                Text(
                    text = stringResource(LokaliseR.string.general_summary),
                    color = CynotroColors.neutral600,
                    style = CynotroTextStyle.textMedium700
                )
            }
            Spacer(modifier = Modifier.height(CynotroSpacing.small))
        }
        // The placeholder is shown only when both lists are empty. If just one is empty, both
        // components are still composed.
        if (endSummarySteps.isEmpty() && endSummaryNotes.isEmpty()) {
            val color = CynotroColors.neutral400
            Box(
                modifier = Modifier
                    .drawBehind {
                        // A 1dp outline made of 3dp dashes with 3dp gaps, with the dash pattern
                        // starting at phase zero.
                        val stroke = Stroke(
                            width = 1.dp.toPx(),
                            pathEffect = PathEffect.dashPathEffect(
                                intervals = floatArrayOf(
                                    3.dp.toPx(),
                                    3.dp.toPx()
                                ),
                                phase = 0f
                            )
                        )
                        val cornerRadius = 16.dp.toPx()
                        // drawBehind comes before padding, so the rounded 16dp outline covers the
                        // full box, padding included, and the text sits inside it.
                        drawRoundRect(
                            color = color,
                            cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                            style = stroke
                        )
                    }
                    .padding(CynotroSpacing.large),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = stringResource(LokaliseR.string.tutor_empty_end_summary_description),
                    color = CynotroColors.neutral500,
                    style = CynotroTextStyle.textMedium500
                )
            }
        } else {
            Column {
                EndSummaryNotes(
                    endSummaryNotes = endSummaryNotes,
                    itemHeights = itemHeights,
                    onClick = onClickSummaryNotes
                )
                // This spacer records its own height at index 5, which lets step offsets past
                // index 5 include the gap between notes and steps.
                Spacer(
                    modifier = Modifier
                        .calculateItemHeight(itemHeights, 5)
                        .size(CynotroSpacing.small)
                )
                EndSummarySteps(
                    endSummarySteps = endSummarySteps,
                    itemHeights = itemHeights,
                    onClickStep = onClickSummarySteps
                )
            }
        }
    }
}

/**
 * Maps each lens to its solver title string resource. The when is used as a return value, so it
 * must cover every Lenses entry, and a new entry will not compile until it is added here.
 */
private fun Lenses.toTutoringScreenTitle(): Int {
    return when (this) {
        Lenses.MAGIC -> {
           LokaliseR.string.lens_magic_solver_title
        }

        Lenses.TRANSLATE -> {
            LokaliseR.string.lens_translate_solver_title
        }

        Lenses.SUMMARY -> {
            LokaliseR.string.lens_summary_solver_title
        }

        Lenses.MATH -> {
            LokaliseR.string.lens_math_solver_title
        }

        Lenses.CHEMISTRY -> {
            LokaliseR.string.lens_chemistry_solver_title
        }

        Lenses.PHYSICS -> {
            LokaliseR.string.lens_physics_solver_title
        }

        Lenses.BIOLOGY -> {
            LokaliseR.string.lens_biology_solver_title
        }
    }
}
