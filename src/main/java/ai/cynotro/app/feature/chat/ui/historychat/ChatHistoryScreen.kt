/*
 * Shows a chat history screen: it stacks older paged messages and the messages of the current step
 * in one reversed list, with a top bar, an input bar and an optional notes bottom sheet.
 * ChatHistoryScreen collects the view-model flows, decodes two Base64 arguments and passes plain
 * values and callbacks to ScreenContent. ScreenContent owns the scroll, keyboard, image-picker and
 * sheet state. isScrollingUp and isScrolledToEnd feed an auto-follow flag, which decides whether a
 * new step state pulls the list back to index 0. Navigation acts on a one-shot command and then
 * reports it done to the view model.
 */
package ai.cynotro.app.feature.chat.ui.historychat

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.component.LoadingListAnimation
import ai.cynotro.app.core.ui.mapper.toColor
import ai.cynotro.app.core.ui.mapper.toShadeColor
import ai.cynotro.app.core.ui.util.keyboardAsState
import ai.cynotro.app.core.ui.util.keyboardPadding
import ai.cynotro.app.core.utilities.base.NavigationDestination
import ai.cynotro.app.core.utilities.utils.decodeBase64
import ai.cynotro.app.feature.chat.domain.ChatMessageHolder
import ai.cynotro.app.feature.chat.ui.crop.ImagePickerActivity
import ai.cynotro.app.feature.chat.ui.tutoringchat.bottomsheet.MidSummaryNotesBottomSheet
import ai.cynotro.app.feature.chat.ui.view.ChatTopBar
import ai.cynotro.app.feature.chat.ui.view.chatinput.ChatInput
import ai.cynotro.app.feature.chat.ui.view.message.ChatMessageCard
import ai.cynotro.app.feature.chat.ui.view.message.ChatMessageUiModel
import ai.cynotro.app.feature.chat.ui.view.message.TutoringCompletedCard
import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.launch

@Composable
fun ChatHistoryScreen(
    midSummaryWork: String,
    midSummaryEncouragementCorner: String,
    onNavigateBack: () -> Unit,
    viewModel: ChatHistoryViewModel = hiltViewModel()
) {
    val viewState by viewModel.viewState.collectAsState()
    val stepState by viewModel.stepChatStateFlow.collectAsState()
    // The paged history is turned into LazyPagingItems here and is drawn above the step messages
    // in the list.
    val chatItems = viewState.chatMessagesPagingData.collectAsLazyPagingItems()
    val lenses = viewState.selectedLens
    val isStreamingAiResponseInProgress = viewState.isStreamingAiResponseInProgress
    val stepStateValue = stepState
    // Both summary arguments are Base64-decoded on each recomposition and are only used as text in
    // the notes bottom sheet.
    val decodedMidSummaryWork = midSummaryWork.decodeBase64()
    val decodedMidSummaryEncouragementCorner =
        midSummaryEncouragementCorner.decodeBase64()
    // The context is captured for the image-send and record callbacks, because those view-model
    // methods take it as an argument.
    val context = LocalContext.current

    ScreenContent(
        chatItems,
        stepStateValue,
        decodedMidSummaryWork,
        decodedMidSummaryEncouragementCorner,
        lenses,
        isStreamingAiResponseInProgress,
        onNavigateBack,
        { message -> viewModel.sendChatMessage(message) },
        { photoPath, additionalInstructions ->
            viewModel.sendUserMessage(context, photoPath, additionalInstructions)
        },
        { isRecording -> viewModel.onClickRecord(isRecording, context) }
    )

    // The command is read after the content is composed, and Navigation runs on every
    // recomposition whatever command arrives.
    val navCommand by viewModel.navigationCommand.collectAsState()
    Navigation(navCommand) { viewModel.onNavigationDone() }
}

@Composable
private fun ScreenContent(
    chatItems: LazyPagingItems<ChatMessageUiModel>,
    stepState: ChatMessageHolder,
    midSummaryWork: String,
    midSummaryEncouragementCorner: String,
    lenses: Lenses,
    isStreamingAiResponseInProgress: Boolean,
    onNavigateBack: () -> Unit,
    onSendChatMessage: (String) -> Unit,
    onSendImageChatMessage: (String, String) -> Unit,
    onClickRecord: (Boolean) -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val listState = rememberLazyListState()
    val isScrolledUp = isScrollingUp(listState)
    val isScrolledToEnd = listState.isScrolledToEnd()
    // While this flag is false, each change of step state scrolls to index 0. It becomes true once
    // index 0 leaves the first visible position.
    var shouldNeedToScrollToEnd by remember { mutableStateOf(false) }
    var showMidSummaryNotesBottomSheet by remember { mutableStateOf(false) }
    // Skipping the partial state makes the notes sheet open straight to full height.
    val sheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val keyboardState by keyboardAsState()
    val imeVisible = WindowInsets.isImeVisible

    // The picker returns its file path in the "result" extra and an optional prompt in
    // "additional_instructions". A cancelled result or an empty path sends nothing, and a missing
    // prompt is sent as an empty string.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val filePath = data?.getStringExtra("result") ?: ""
            val additionalPrompt = data?.getStringExtra("additional_instructions") ?: ""
            if (filePath.isNotEmpty()) {
                onSendImageChatMessage(filePath, additionalPrompt)
            }
        }
    }

    // Any change in scroll direction or end state away from the newest item turns auto-follow
    // off; reaching the newest item again turns it back on.
    LaunchedEffect(isScrolledUp, isScrolledToEnd) {
        // Example: scrolling until item 4 is first visible makes isScrolledToEnd false, which sets
        // the flag true. Coming back to item 0 sets it false again, and that in turn triggers the
        // scroll effect below.
        if (!shouldNeedToScrollToEnd && !isScrolledToEnd) {
            shouldNeedToScrollToEnd = true
        } else if (shouldNeedToScrollToEnd && isScrolledToEnd) {
            shouldNeedToScrollToEnd = false
        }
    }

    // When the keyboard opens, the list jumps to index 0 so the newest content stays visible above
    // the input.
    LaunchedEffect(imeVisible) {
        if (imeVisible) {
            listState.animateScrollToItem(0)
        }
    }

    // Keyed on both values, so a new step state or a return to the bottom scrolls down, unless the
    // user has scrolled away.
    LaunchedEffect(stepState, shouldNeedToScrollToEnd) {
        if (!shouldNeedToScrollToEnd) {
            listState.animateScrollToItem(0)
        }
    }

    Box(
        modifier = Modifier
            .background(CynotroColors.neutral100)
            .fillMaxSize()
            .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
            .imePadding()
    ) {
        Column(modifier = Modifier.background(CynotroColors.neutral100)) {
            ChatTopBar(
                lenses,
                {
                    // The keyboard is hidden inside a coroutine, and back navigation runs only
                    // after that job completes.
                    coroutineScope.launch {
                        keyboardController?.hide()
                    }.invokeOnCompletion {
                        onNavigateBack()
                    }
                },
                Modifier.fillMaxWidth(),
                {
                    IconButton({ showMidSummaryNotesBottomSheet = true }) {
                        ChatHistoryScreenLambdas.CheckIcon()
                    }
                }
            )

            // A tap on empty space dismisses the keyboard, and the null indication means no ripple
            // is drawn.
            Box(
                modifier = Modifier.fillMaxSize().clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    keyboardController?.hide()
                }
            ) {
                // With reverseLayout, index 0 is drawn at the bottom, so items emitted earlier sit
                // lower on screen.
                LazyColumn(
                    modifier = Modifier.background(CynotroColors.neutral100).padding(horizontal = CynotroSpacing.large)
                        .widthIn(max = 800.dp)
                        .align(Alignment.TopCenter).fillMaxSize(),
                    state = listState,
                    reverseLayout = true,
                    verticalArrangement = Arrangement.spacedBy(CynotroSpacing.small),
                ) {
                    // This empty item holds index 0, so isScrolledToEnd and animateScrollToItem(0)
                    // target it rather than a message.
                    item {}
                    // Step messages are emitted from last to first to match the reversed layout.
                    // For [a, b, c], c takes index 1 and a takes index 3, so a is drawn highest
                    // and the messages read top to bottom in their original order.
                    for (i in stepState.messages.size - 1 downTo 0) {
                        item {
                            ChatMessageCard(stepState.messages[i])
                        }
                    }
                    // Paged items come after the step messages, so they appear above them. Reading
                    // chatItems[it] also lets the paging library load more pages as the user
                    // scrolls.
                    items(chatItems.itemCount) {
                        val item = chatItems[it]
                        // An assistant message flagged endOfLesson gets a completion card in the
                        // same list item as the message.
                        if (item is ChatMessageUiModel.Assistant && item.endOfLesson) {
                            TutoringCompletedCard(modifier = Modifier.padding(vertical = CynotroSpacing.small))
                        }
                        // A null placeholder for a page that is not loaded yet draws nothing here.
                        chatItems[it]?.let { message -> ChatMessageCard(message) }
                    }

                    // When an append is loading and there are still no paged items, an extra empty
                    // item is added.
                    if (chatItems.loadState.append is LoadState.Loading && chatItems.itemCount == 0) {
                        item { }
                    }
                }

                // During a refresh, the loading animation is centred over the list area.
                if (chatItems.loadState.refresh is LoadState.Loading) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(vertical = CynotroSpacing.large),
                        contentAlignment = Alignment.Center
                    ) {
                        LoadingListAnimation()
                    }
                }
            }
        }
        // The input is aligned to the bottom of the outer Box and overlays the list. It is padded
        // by the keyboard state plus the navigation bar inset and is disabled while an AI response
        // is streaming.
        ChatInput(
            modifier = Modifier.background(CynotroColors.neutral100).keyboardPadding(
                keyboardState,
                WindowInsets.navigationBars.asPaddingValues()
                    .calculateBottomPadding()
            )
                .padding(CynotroSpacing.large)
                .align(Alignment.BottomCenter)
                .widthIn(max = 800.dp),
            color = lenses.toColor(),
            shadeColor = lenses.toShadeColor(),
            enabled = !isStreamingAiResponseInProgress,
            onClickCamera = { launcher.launch(Intent(context, ImagePickerActivity::class.java)) },
            onSendMessage = { message -> onSendChatMessage(message) },
            onClickRecord = onClickRecord
        )
    }

    // The sheet is composed outside the layout Box and is removed by clearing the flag in dismiss.
    if (showMidSummaryNotesBottomSheet) {
        MidSummaryNotesBottomSheet(
            midSummaryWork = midSummaryWork,
            midSummaryEncouragementCorner = midSummaryEncouragementCorner,
            sheetState = sheetState,
            dismiss = {
                showMidSummaryNotesBottomSheet = false
            }
        )
    }
}

/**
 * Compares the current first visible index and offset with the values seen last time. A lower
 * index, or the same index with an offset that is not larger, counts as scrolling up. Example:
 * index 5 to 3 gives true, and offset 40 to 60 at the same index gives false. The stored values
 * are updated after each evaluation.
 */
@Composable
private fun isScrollingUp(listState: LazyListState): Boolean {
    var previousIndex by remember(listState) { mutableIntStateOf(listState.firstVisibleItemIndex) }
    var previousScrollOffset by remember(listState) {
        mutableIntStateOf(
            listState.firstVisibleItemScrollOffset
        )
    }
    return remember(listState) {
        derivedStateOf {
            if (previousIndex != listState.firstVisibleItemIndex) {
                previousIndex > listState.firstVisibleItemIndex
            } else {
                previousScrollOffset >= listState.firstVisibleItemScrollOffset
            }.also {
                previousIndex = listState.firstVisibleItemIndex
                previousScrollOffset = listState.firstVisibleItemScrollOffset
            }
        }
    }.value
}

@Composable
private fun Navigation(
    navigationCommand: NavigationDestination,
    onNavigationDone: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Only a HideKeyboard command has an effect here, but onNavigationDone is called for every
    // command.
    if (navigationCommand is ChatHistoryScreenNavigation.HideKeyboard) {
        keyboardController?.hide()
    }
    onNavigationDone()
}

/**
 * True when the first visible item is index 0, which is the bottom spacer under reverseLayout. An
 * empty visible list yields null, which compares as false.
 */
fun LazyListState.isScrolledToEnd() =
    layoutInfo.visibleItemsInfo.firstOrNull()?.index == 0
