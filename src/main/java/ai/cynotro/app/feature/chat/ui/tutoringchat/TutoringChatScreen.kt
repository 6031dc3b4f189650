/*
 * Renders a tutoring chat screen in Jetpack Compose from a Hilt-provided view model's message
 * holder, view state and navigation command. TutoringChatScreen collects those flows and keeps
 * local flags for the go-to-summary button and the notes sheet. It hands plain values and
 * callbacks to ScreenContent, which draws the top bar, the scrolling message list and either the
 * chat input or the summary button. When the chat's finished flag turns true, the button appears,
 * and that triggers requestEndSummaries. Navigation acts on each command and then reports it
 * handled.
 */
package ai.cynotro.app.feature.chat.ui.tutoringchat

import ai.cynotro.app.core.lokalise.R as LokaliseR
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.R as DSR
import ai.cynotro.app.core.ui.button.PrimaryTextIconButton
import ai.cynotro.app.core.ui.component.ConfettiAnimation
import ai.cynotro.app.core.ui.mapper.toColor
import ai.cynotro.app.core.ui.mapper.toShadeColor
import ai.cynotro.app.core.ui.tooltip.TooltipPopup
import ai.cynotro.app.core.ui.util.keyboardAsState
import ai.cynotro.app.core.ui.util.keyboardPadding
import ai.cynotro.app.core.utilities.base.NavigationDestination
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.feature.chat.R
import ai.cynotro.app.feature.chat.domain.ChatMessageHolder
import ai.cynotro.app.feature.chat.ui.crop.ImagePickerActivity
import ai.cynotro.app.feature.chat.ui.tutoringchat.bottomsheet.MidSummaryNotesBottomSheet
import ai.cynotro.app.feature.chat.ui.view.ChatTopBar
import ai.cynotro.app.feature.chat.ui.view.chatinput.ChatInput
import ai.cynotro.app.feature.chat.ui.view.introducephoto.IntroducePhotoDialog
import ai.cynotro.app.feature.chat.ui.view.message.ChatMessageCard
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
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TutoringChatScreen(
    onNavigateBack: () -> Unit,
    viewModel: TutoringChatViewModel = hiltViewModel()
) {

    val context = LocalContext.current
    val messagesStateFlow =
        viewModel.messagesStateFlow.collectAsState()
    val viewState = viewModel.viewState.collectAsState()
    // Destructures the view state by position: the first component is ignored, the second is the
    // lens and the third is the streaming flag.
    val (_, lenses, isStreamingAiResponseInProgress) = viewState.value

    // notes related
    val notesFileName = remember { mutableIntStateOf(-1) }
    // Starts false and is set from two effects below: set true when the chat finishes, and set
    // false when the lifecycle reports STARTED.
    val shouldShowGoToSummaryButton = remember { mutableStateOf(false) }
    val showMidSummaryNotes = remember { mutableStateOf(false) }
    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val isTutoringChatFinished = messagesStateFlow.value.isTutoringChatFinished

    // Reruns only when the finished flag changes and only ever sets the button flag to true, never
    // back to false.
    LaunchedEffect(key1 = isTutoringChatFinished) {
        if (messagesStateFlow.value.isTutoringChatFinished) {
            shouldShowGoToSummaryButton.value = true
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleState = lifecycleOwner.lifecycle.currentStateFlow.collectAsState()

    // Whenever the collected lifecycle state is exactly STARTED, the summary button is hidden
    // again, so ChatInput comes back in its place.
    LaunchedEffect(key1 = lifecycleState.value) {
        if (lifecycleState.value == Lifecycle.State.STARTED) {
            shouldShowGoToSummaryButton.value = false
        }
    }

    // Needs both conditions. With 2 messages this is false; at 3 or more it is true until the view
    // state reports isNotesTooltipShown.
    val shouldShowMidSummaryNotesTooltip = messagesStateFlow.value.messages.size >= 3 && !viewState.value.isNotesTooltipShown

    // The checklist callback stores chatHashCode as the notes file id before raising the sheet
    // flag, so the bottom sheet always composes with the current chat's id.
    ScreenContent(
        holder = messagesStateFlow.value,
        lenses = lenses,
        isStreamingAiResponseInProgress = isStreamingAiResponseInProgress,
        shouldShowGoToSummaryButton = shouldShowGoToSummaryButton.value,
        shouldShowMidSummaryNotesTooltip = shouldShowMidSummaryNotesTooltip,
        hideMidSummaryNotesTooltip = { viewModel.setPersonalTutorNotesTooltipShown() },
        onNavigateBack = onNavigateBack,
        onSendChatMessage = viewModel::sendChatMessage,
        onSendImageChatMessage = { photo, additionalInstructions ->
            viewModel.sendUserMessage(
                context, photo, additionalInstructions
            )
        },
        onClickRecord = { start -> viewModel.onClickRecord(start, context) },
        onClickCheckListButton = {
            notesFileName.value = viewModel.chatHashCode
            showMidSummaryNotes.value = true
        })

    // The sheet exists only while the flag is true. Its dismiss lambda clears the flag, which
    // removes it from composition.
    if (showMidSummaryNotes.value) {
        MidSummaryNotesBottomSheet(
            sheetState = sheetState,
            { showMidSummaryNotes.value = false },
            notesFileName.value
        )
    }

    // Visibility comes from the view model's state, so dismissing must go through
    // onDismissIntroducePhotoDialog rather than a local flag.
    if (viewState.value.showIntroducePhotoChatDialog) {
        IntroducePhotoDialog(onDismiss = {viewModel.onDismissIntroducePhotoDialog()})
    }

    // Composed on every recomposition with the latest command. Navigation acknowledges each value
    // through onNavigationDone.
    Navigation(destination = viewModel.navigationCommand.collectAsState().value,
        onNavigateBack = onNavigateBack,
        onNavigationDone = viewModel::onNavigationDone)

    // Each time the button flag becomes true, end summaries are requested once. If the flag is
    // reset to false and raised again, the request repeats.
    LaunchedEffect(key1 = shouldShowGoToSummaryButton.value) {
        if (shouldShowGoToSummaryButton.value) {
            viewModel.requestEndSummaries()
        }
    }
}


/**
 * Stateless layout driven entirely by its parameters. It owns only scroll state, the image picker
 * launcher and keyboard handling.
 */
@Composable
private fun ScreenContent(
    holder: ChatMessageHolder,
    lenses: Lenses,
    isStreamingAiResponseInProgress: Boolean,
    shouldShowGoToSummaryButton: Boolean,
    shouldShowMidSummaryNotesTooltip: Boolean,
    onNavigateBack: () -> Unit,
    onSendChatMessage: (message: String) -> Unit,
    onSendImageChatMessage: (photo: String, additionalInstructions: String) -> Unit,
    onClickCheckListButton: () -> Unit,
    hideMidSummaryNotesTooltip: () -> Unit,
    onClickRecord: (start: Boolean) -> Unit

) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    val keyboardController = LocalSoftwareKeyboardController.current

    val scrollState = rememberScrollState()
    val isScrolledUp = remember { mutableStateOf(false) }
    val isKeyboardVisible = keyboardAsState()
    val imeBottomPadding = WindowInsets.ime.getBottom(density)
    // Handles the picker's result. Only RESULT_OK with a non-empty "result" extra sends an image.
    // A missing "additional_instructions" extra becomes an empty string, and cancelled results are
    // dropped.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val image = result.data?.getStringExtra("result") ?: ""
            val additionalInstructions =
                result.data?.getStringExtra("additional_instructions") ?: ""
            if (image.isNotEmpty()) {
                onSendImageChatMessage(image, additionalInstructions)
            }
        }
    }

    // Auto-follows new messages and keyboard changes. Scroll values are pixels. With maxValue
    // 2000, a position of 1920 is within 100, so it scrolls to the bottom. A position of 1500
    // during an active drag marks the list as scrolled up and leaves it there.
    LaunchedEffect(holder, imeBottomPadding) {
        if (scrollState.isScrollInProgress && scrollState.value < scrollState.maxValue - 50) {
            isScrolledUp.value = true
        }

        if (scrollState.value >= scrollState.maxValue - 100) {
            isScrolledUp.value = false
        }

        if (!isScrolledUp.value) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }

    // The root box pads for the status bar and the IME, so the input area and the list sit above
    // the keyboard.
    Box(
        modifier = Modifier
            .background(CynotroColors.neutral100)
            .fillMaxSize()
            .padding(
                top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
            ).imePadding(),
        contentAlignment = Alignment.TopStart,
    ) {

        Column(
            modifier = Modifier
                .background(color = CynotroColors.neutral100),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Back first launches the keyboard hide. invokeOnCompletion calls onNavigateBack once
            // that coroutine ends, including if it is cancelled.
            ChatTopBar(
                lenses,
                {
                    // Hide the keyboard before navigating back
                    coroutineScope.launch {
                        keyboardController?.hide()
                    }.invokeOnCompletion { onNavigateBack() }
                },
                Modifier.fillMaxWidth()
            ) {
                NotesIconButton(
                    shouldShowMidSummaryNotesTooltip,
                    onClickCheckListButton,
                    hideMidSummaryNotesTooltip
                )
            }
            // Tapping anywhere in the list hides the keyboard, with no ripple. The content is
            // capped at 800dp and centred on wide screens.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }, // No visible effect
                        onClick = {
                            keyboardController?.hide()
                        }
                    )
                    .background(
                        color = CynotroColors.neutral100,
                    )
                    .padding(horizontal = CynotroSpacing.large)
                    .widthIn(max = 800.dp)
                    .align(Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.spacedBy(CynotroSpacing.small),
            ) {
                // Every message is drawn on each recomposition, without lazy loading. The
                // completed card follows the last message once the chat is finished.
                holder.messages.forEach { ChatMessageCard(model = it) }
                if (holder.isTutoringChatFinished) {
                    TutoringCompletedCard()
                }
                // Leaves 220dp of empty space so the last message can scroll clear of the input
                // box, which overlays the bottom of the list.
                Spacer(modifier = Modifier.height(220.dp))
            }
        }

        // Bottom input
        Box(
            modifier = Modifier
                .keyboardPadding(
                    isKeyboardVisible.value,
                    WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                )
                .padding(CynotroSpacing.large)
                .align(Alignment.BottomCenter)
                .widthIn(max = 800.dp)
        ) {
            // The summary button replaces the input entirely, so no messages can be sent while it
            // shows. It navigates back like the top bar.
            if (shouldShowGoToSummaryButton) {
                PrimaryTextIconButton(
                    text = stringResource(id = LokaliseR.string.tutor_go_to_summary),
                    icon = DSR.drawable.ic_chevron_right,
                    onClick = { onNavigateBack() },
                    modifier = Modifier.padding(CynotroSpacing.extraLarge),
                    containerColor = if (BrandingUtil.isCynotroAI()) CynotroColors.primaryAzul else CynotroColors.primaryColor,
                    shadeColor = if (BrandingUtil.isCynotroAI()) CynotroColors.shadeAzul else CynotroColors.primaryShadeColor,
                )
            } else {
                // Input is enabled only while no AI response is streaming. The camera opens
                // ImagePickerActivity, whose result goes to the launcher above.
                ChatInput(
                    Modifier.background(CynotroColors.neutral100),
                    lenses.toColor(),
                    lenses.toShadeColor(),
                    !isStreamingAiResponseInProgress,
                    onClickCamera = {
                        launcher.launch(
                            Intent(
                                context,
                                ImagePickerActivity::class.java,
                            )
                        )
                    },
                    onSendMessage = onSendChatMessage,
                    onClickRecord = onClickRecord
                )
            }
        }
    }

    // Drawn after the box so it overlays everything. It needs both a finished chat and a visible
    // summary button.
    if (holder.isTutoringChatFinished) {
        if (shouldShowGoToSummaryButton) {
            ConfettiAnimation(
                modifier = Modifier.fillMaxSize(),
            )
        }

    }
}

/**
 * Shows the checklist icon, wrapped in a tooltip while the tooltip flag is true. Dismissing the
 * tooltip runs the same onClick that opens the notes, and tapping it runs onClickTooltip.
 */
@Composable
private fun NotesIconButton(
    shouldShowMidSummaryNotesTooltip: Boolean,
    onClick: () -> Unit,
    onClickTooltip: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
    ) {
        if (shouldShowMidSummaryNotesTooltip) {
            TooltipPopup(
                showTooltip = true,
                color = if (BrandingUtil.isCynotroAI()) CynotroColors.primaryAzul else CynotroColors.primaryColor,
                modifier = Modifier,
                onDismiss = onClick,
                onClick = onClickTooltip,
                tooltipContent = {
                    Text(text = stringResource(id = LokaliseR.string.tutor_notes_tooltip))
                },
                requesterView = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_check_list),
                    contentDescription = null,
                    modifier = it,
                    tint = CynotroColors.neutral500
                )
            })
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_check_list),
                contentDescription = null,
                modifier = Modifier,
                tint = CynotroColors.neutral500
            )
        }
    }
}

/**
 * Runs on every composition, not in an effect. Each value, including null or an unhandled type, is
 * followed by onNavigationDone. HideKeyboard hides only when the IME is actually visible.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Navigation(
    destination: NavigationDestination?,
    onNavigationDone: () -> Unit,
    onNavigateBack: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    when (destination) {
        is TutoringChatNavigation.ToSolution -> {
            onNavigateBack()
        }
        is TutoringChatNavigation.HideKeyboard -> {
            if (WindowInsets.isImeVisible) {
                keyboardController?.hide()
            }
        }
        else -> {}
    }
    onNavigationDone()
}

/**
 * Preview with an empty holder, the MATH lens and the tooltip forced on. All callbacks do nothing.
 */
@Preview
@Composable
fun TutoringChatScreenPreview() {
    ScreenContent(
        holder = ChatMessageHolder(),
        lenses = Lenses.MATH,
        isStreamingAiResponseInProgress = false,
        shouldShowGoToSummaryButton = false,
        shouldShowMidSummaryNotesTooltip = true,
        onNavigateBack = { },
        onSendChatMessage = {},
        onSendImageChatMessage = { _, _ -> },
        onClickCheckListButton = {},
        hideMidSummaryNotesTooltip = {},
        onClickRecord = {}
    )
}
