/*
 * Renders the home chat screen from view model state: a bottom-anchored, reversed message list
 * with the chat input drawn over it, plus a paywall bottom sheet. HomeChatScreen collects the view
 * state, the live message holder and the paged history, then passes them to ScreenContent, which
 * joins live messages and older pages into one LazyColumn. The navigation command flows into
 * Navigation, which hides the keyboard and can raise a local flag that shows the bottom sheet. It
 * calls back into the view model once each command has been handled. Scroll helpers on
 * LazyListState decide whether new content should pull the list back to the bottom.
 */
package ai.cynotro.app.feature.chat.ui.homechat

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.bottomsheet.powerstuddy.PowerCynotroBottomSheet
import ai.cynotro.app.core.ui.component.LoadingListAnimation
import ai.cynotro.app.core.ui.mapper.toColor
import ai.cynotro.app.core.ui.mapper.toShadeColor
import ai.cynotro.app.core.ui.util.keyboardAsState
import ai.cynotro.app.core.ui.util.keyboardPadding
import ai.cynotro.app.core.utilities.base.NavigationDestination
import ai.cynotro.app.feature.chat.domain.ChatMessageHolder
import ai.cynotro.app.feature.chat.ui.view.ChatTopBar
import ai.cynotro.app.feature.chat.ui.view.chatinput.ChatInput
import ai.cynotro.app.feature.chat.ui.view.message.ChatMessageCard
import ai.cynotro.app.feature.chat.ui.view.message.ChatMessageUiModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun HomeChatScreen(
    onNavigateToPaywall: () -> Unit,
    onNavigateBack: () -> Unit,
    viewModel: HomeChatViewModel = hiltViewModel(),
) {
    val viewState by viewModel.viewState.collectAsState()

    val holder by viewModel.stepChatStateFlow.collectAsState()
    val items = viewState.homeChatMessagesPagingData.collectAsLazyPagingItems()

    // Takes the second and third components of the view state by position; the first is skipped
    // because the paging data is read from the state directly above.
    val (_, lenses, isStreamingAiResponseInProgress) = viewState

    // Set only through Navigation's showPowerCynotro callback and cleared by the sheet's dismiss,
    // so it survives recomposition but not leaving the screen.
    var showPowerCynotro by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(true)

    val context = LocalContext.current

    ScreenContent(
        holder = holder,
        items = items,
        lenses = lenses,
        isStreamingAiResponseInProgress = isStreamingAiResponseInProgress,
        onNavigateBack = onNavigateBack,
        onSendChatMessage = viewModel::sendChatMessage,
        onClickRecord = { recording -> viewModel.onClickRecord(recording, context) },
    )


    // While the keyboard is open the flag can be true with no sheet shown; the sheet then appears
    // as soon as the IME hides.
    if (showPowerCynotro && !WindowInsets.isImeVisible) {
        PowerCynotroBottomSheet(
            sheetState = sheetState,
            title = stringResource(R.string.paywall_general_chat_drawer_title),
            subtitle = stringResource(id = R.string.paywall_general_chat_drawer_description),
            onClickPowerCynotro = onNavigateToPaywall,
            dismiss = { showPowerCynotro = false },
        )
    }

    val destination by viewModel.navigationCommand.collectAsState()
    Navigation(
        destination = destination,
        onNavigationDone = viewModel::onNavigationDone,
        showPowerCynotro = { showPowerCynotro = true },
    )
}

@Composable
private fun ScreenContent(
    items: LazyPagingItems<ChatMessageUiModel>,
    holder: ChatMessageHolder,
    lenses: Lenses,
    isStreamingAiResponseInProgress: Boolean,
    onNavigateBack: () -> Unit,
    onSendChatMessage: (study: String) -> Unit,
    onClickRecord: (isRecording: Boolean) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val lazyColumnListState: LazyListState = rememberLazyListState()
    val scrollingUp = lazyColumnListState.isScrollingUp()
    // Index 0 is the bottom spacer because the list uses reverseLayout, so this is true only when
    // the newest end of the chat is in view.
    val scrolledToEnd = lazyColumnListState.isScrolledToEnd()
    var isScrolledUp by remember { mutableStateOf(false) }
    val keyboardHeight by keyboardAsState()
    val imeVisible = WindowInsets.isImeVisible

    // Starts false, and a run sets it true only when the list is not at item 0. It goes back to
    // false only when a later scroll change finds the list at item 0.
    LaunchedEffect(scrollingUp, scrolledToEnd) {
        // When first entering the conversation
        if (!isScrolledUp && !scrolledToEnd) {
            isScrolledUp = true
        } else if (isScrolledUp && scrolledToEnd) {
            isScrolledUp = false
        }
    }

    // Opening the keyboard jumps to the newest end so the latest messages stay visible above the
    // input.
    LaunchedEffect(imeVisible) {
        if (imeVisible) {
            lazyColumnListState.animateScrollToItem(0)
        }
    }

    // Re-runs on every new holder value, such as a streamed update, and follows it to the bottom
    // only while the user has not scrolled away; once isScrolledUp is true, new content no longer
    // moves the list.
    LaunchedEffect(holder, isScrolledUp) {
        if (!isScrolledUp) lazyColumnListState.animateScrollToItem(0)
    }

    val color = lenses.toColor()
    val shadeColor = lenses.toShadeColor()

    Box(
        modifier = Modifier
            .background(CynotroColors.neutral100)
            .fillMaxSize()
            .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
            .imePadding(),
    ) {
        Column(
            modifier = Modifier.background(CynotroColors.neutral100),
        ) {
            ChatTopBar(
                selectedLens = lenses,
                onNavigateBack = {
                    scope.launch {
                        // onNavigateBack waits for this job to finish, so the keyboard is asked to
                        // hide before leaving; invokeOnCompletion also fires if the job is
                        // cancelled.
                        keyboardController?.hide()
                    }.invokeOnCompletion { onNavigateBack() }
                },
                modifier = Modifier.fillMaxWidth(),
            )
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                LazyColumn(
                    modifier = Modifier
                        .background(CynotroColors.neutral100)
                        .padding(horizontal = CynotroSpacing.large)
                        .widthIn(max = 800.dp)
                        .align(Alignment.TopCenter)
                        .fillMaxSize(),
                    state = lazyColumnListState,
                    reverseLayout = true,
                    verticalArrangement = Arrangement.spacedBy(CynotroSpacing.small),
                ) {
                    // As the first item in a reversed list, this blank space sits at the very
                    // bottom, keeping the newest message clear of the ChatInput that is drawn over
                    // the list's lower edge.
                    item { Box(Modifier.height(68.dp)) }

                    // Reversed layout stacks items bottom-up, so iterating from the last index
                    // puts the newest live message lowest. For messages [a, b, c], c sits above
                    // the spacer and a is topmost, with the paged history above them.
                    for (index in (0..<holder.messages.size).reversed()) {
                        item { ChatMessageCard(holder.messages[index]) }
                    }

                    // Reading items[page] lets paging load more as the user scrolls; a null
                    // placeholder renders nothing and takes no space.
                    items(items.itemCount) { page ->
                        val model = items[page]
                        if (model != null) {
                            ChatMessageCard(model)
                        }
                    }

                    // The append spinner shows only while no page has loaded yet; once items
                    // exist, further appends load without a visible indicator.
                    if (items.loadState.append is LoadState.Loading && items.itemCount == 0) {
                        item { LoadingListAnimation() }
                    }
                }

                // The refresh spinner sits in a separate box centred over the list, so it does not
                // shift list items.
                if (items.loadState.refresh is LoadState.Loading) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(vertical = CynotroSpacing.large),
                        contentAlignment = Alignment.Center,
                    ) {
                        LoadingListAnimation()
                    }
                }
            }
        }

        // Declared after the Column, so it is drawn on top of the list; it stays disabled while an
        // AI reply is still streaming.
        ChatInput(
            modifier = Modifier
                .background(CynotroColors.neutral100)
                .keyboardPadding(
                    imeState = keyboardHeight,
                    bottomPadding = WindowInsets.navigationBars.asPaddingValues()
                        .calculateBottomPadding(),
                )
                .padding(CynotroSpacing.large)
                .align(Alignment.BottomCenter)
                .widthIn(max = 800.dp),
            color = color,
            shadeColor = shadeColor,
            enabled = !isStreamingAiResponseInProgress,
            onSendMessage = onSendChatMessage,
            onClickRecord = onClickRecord,
        )
    }
}

@Composable
private fun LazyListState.isScrollingUp(): Boolean {
    // Keyed on the list state, so the baseline is created once per LazyListState and is not reset
    // on recomposition.
    val previousIndex = remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
    val previousScrollOffset = remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }

    val scrollingUp = remember(this) {
        derivedStateOf {
            // Each evaluation compares against the previous one and then stores the current
            // position as the new baseline. For example, index 5 at offset 30 followed by index 5
            // at offset 10 gives true, and a change from index 5 to index 6 gives false.
            if (previousIndex.intValue != firstVisibleItemIndex) {
                previousIndex.intValue > firstVisibleItemIndex
            } else {
                // An unchanged offset counts as scrolling up, so a list at rest reports true.
                previousScrollOffset.intValue >= firstVisibleItemScrollOffset
            }.also {
                previousIndex.intValue = firstVisibleItemIndex
                previousScrollOffset.intValue = firstVisibleItemScrollOffset
            }
        }
    }

    return scrollingUp.value
}


@Composable
private fun Navigation(
    destination: NavigationDestination,
    onNavigationDone: () -> Unit,
    showPowerCynotro: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on the destination value, so handling runs once for each distinct command;
    // destinations matched by neither branch only reach onNavigationDone.
    LaunchedEffect(destination) {
        when (destination) {
            is HomeChatScreenNavigation.HideKeyboard -> keyboardController?.hide()
            is HomeChatScreenNavigation.PowerCynotro -> {
                // Launched in the composition's scope rather than the effect's, so a new
                // destination does not cancel the pending hide and delay. showPowerCynotro runs
                // after the 200 ms wait, or earlier if the job is cancelled.
                scope
                    .launch {
                        keyboardController?.hide()
                        delay(200)
                    }
                    .invokeOnCompletion { showPowerCynotro() }
            }
        }

        // Runs right after dispatch and does not wait for the launched hide-and-delay job to
        // finish.
        onNavigationDone()
    }
}

/**
 * True only if the first visible item is index 0; an empty visible list yields null, which
 * compares unequal, so it returns false.
 */
fun LazyListState.isScrolledToEnd() =
    layoutInfo.visibleItemsInfo.firstOrNull()?.index == 0
