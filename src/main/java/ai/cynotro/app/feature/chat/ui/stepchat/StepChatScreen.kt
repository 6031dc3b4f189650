/*
 * Renders the step chat screen: a scrolling list of chat messages, a top bar and a bottom input,
 * all driven by a view model's message and view-state flows. StepChatScreen collects those flows
 * and hands plain values and view-model callbacks to ScreenContent, which keeps only local UI
 * state such as scroll position and the image-picker launcher. It also shows an intro dialog while
 * the view state asks for it. The collected navigation command goes to Navigation, which acts on
 * it and then reports it handled.
 */
package ai.cynotro.app.feature.chat.ui.stepchat

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.mapper.toColor
import ai.cynotro.app.core.ui.mapper.toShadeColor
import ai.cynotro.app.core.ui.util.keyboardAsState
import ai.cynotro.app.core.ui.util.keyboardPadding
import ai.cynotro.app.core.utilities.base.NavigationDestination
import ai.cynotro.app.feature.chat.domain.ChatMessageHolder
import ai.cynotro.app.feature.chat.ui.crop.ImagePickerActivity
import ai.cynotro.app.feature.chat.ui.view.ChatTopBar
import ai.cynotro.app.feature.chat.ui.view.chatinput.ChatInput
import ai.cynotro.app.feature.chat.ui.view.introducephoto.IntroducePhotoDialog
import ai.cynotro.app.feature.chat.ui.view.message.ChatMessageCard

import android.app.Activity
import android.content.Intent

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import kotlinx.coroutines.launch

/**
 * Binds the view model to the stateless ScreenContent. The Android context is captured here so the
 * image-send and record callbacks can pass it into the view model.
 */
@Composable
fun StepChatScreen(
    onNavigateBack: () -> Unit,
    viewModel: StepChatViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val chatHolder by viewModel.messagesStateFlow.collectAsState()
    // Positional destructuring: the first component of the view state is ignored, and the next
    // three are read in order. Reordering the view state's properties would silently swap these
    // values.
    val (_, selectedLens, showIntroducePhotoDialog, isStreamingAiResponseInProgress) = viewModel.viewState.collectAsState().value

    ScreenContent(
        chatHolder = chatHolder,
        selectedLens = selectedLens,
        isStreamingAiResponseInProgress = isStreamingAiResponseInProgress,
        onNavigateBack = onNavigateBack,
        onSendChatMessage = viewModel::sendChatMessage,
        onSendImageChatMessage = { photoUri, additionalInstructions ->
            viewModel.sendUserMessage(context, photoUri, additionalInstructions)
        },
        onClickRecord = { dontShowAgain -> viewModel.onClickRecord(dontShowAgain, context) },
    )

    // The dialog shows for as long as the view state's flag is true; closing it goes back through
    // the view model.
    if (showIntroducePhotoDialog) {
        IntroducePhotoDialog(
            onDismiss = viewModel::onDismissIntroducePhotoDialog
        )
    }

    // This is read on every recomposition. Navigation acts on the current value and then calls
    // onNavigationDone.
    val destination by viewModel.navigationCommand.collectAsState()
    Navigation(
        destination = destination,
        onNavigationDone = viewModel::onNavigationDone,
        onNavigateBack = onNavigateBack,
    )
}

/**
 * Holds only local state (scroll, keyboard, picker launcher); messages and flags arrive as
 * parameters and user actions leave through the callbacks.
 */
@Composable
private fun ScreenContent(
    chatHolder: ChatMessageHolder,
    selectedLens: Lenses,
    isStreamingAiResponseInProgress: Boolean,
    onNavigateBack: () -> Unit,
    onSendChatMessage: (String) -> Unit,
    onSendImageChatMessage: (photoUri: String, additionalInstructions: String) -> Unit,
    onClickRecord: (dontShowAgain: Boolean) -> Unit,
) {

    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val keyboard = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    var isScrolledUp by remember { mutableStateOf(false) }

    val keyboardState by keyboardAsState()
    val imeBottom = WindowInsets.ime.getBottom(density)
    // Launches ImagePickerActivity and reads the photo URI and instructions from the returned
    // intent's extras. A cancelled result, or an OK result without a URI, sends nothing.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val photoUri = result.data?.getStringExtra("result").orEmpty()
            val additionalInstructions = result.data?.getStringExtra("additional_instructions").orEmpty()
            if (photoUri.isNotEmpty()) {
                onSendImageChatMessage(photoUri, additionalInstructions)
            }
        }
    }


    // Auto-scroll to bottom
    LaunchedEffect(chatHolder, imeBottom) {
        // The effect reruns whenever the messages or the keyboard height change. It marks the user
        // as scrolled up only while they are scrolling and more than 50 px from the bottom. It
        // clears the mark once they are within 100 px. With maxValue 2000, a value of 1920 clears
        // it and scrolls down, while 1800 during a scroll sets it. The flag is kept between runs,
        // so it remains set until a later run finds the view near the bottom.
        if (scrollState.isScrollInProgress && scrollState.value < scrollState.maxValue - 50) {
            isScrolledUp = true
        }
        if (scrollState.value >= scrollState.maxValue -100) {
            isScrolledUp = false
        }
        if (!isScrolledUp) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }

    // The outer Box stacks the message column and the input: the input is drawn over the bottom of
    // the column rather than below it. Top padding keeps content clear of the status bar.
    Box(
        modifier = Modifier
            .background(CynotroColors.neutral100)
            .fillMaxSize()
            .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
            .imePadding()
    ) {
        Column(modifier = Modifier.background(CynotroColors.neutral100)) {
            ChatTopBar(
                selectedLens = selectedLens,
                onNavigateBack = {
                    scope.launch { keyboard?.hide() }.invokeOnCompletion { onNavigateBack() }
                },
                modifier = Modifier.fillMaxWidth()
            )

            // The message column is capped at 800 dp and centred, so on wide screens it stays the
            // same width as the input.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .background(CynotroColors.neutral100)
                    .padding(horizontal = CynotroSpacing.large)
                    .widthIn(max = 800.dp)
                    .align(Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.spacedBy(CynotroSpacing.small),
            ) {
                chatHolder.messages.forEach { message ->
                    ChatMessageCard(message)
                }
                // The bottom spacer lets the last message scroll above the overlaid input instead
                // of staying hidden under it.
                Spacer(Modifier.height(140.dp))
            }

        }
        // The input is pinned to the bottom of the Box and offset by the keyboard state plus the
        // navigation-bar inset. It is disabled while an AI response is streaming, and its colours
        // follow the selected lens.
        ChatInput(
            modifier = Modifier
                .background(CynotroColors.neutral100)
                .keyboardPadding(
                    imeState = keyboardState,
                    bottomPadding = WindowInsets.navigationBars.asPaddingValues()
                        .calculateBottomPadding()
                )
                .padding(CynotroSpacing.large)
                .align(Alignment.BottomCenter)
                .widthIn(max = 800.dp),
            onClickCamera = {
                launcher.launch(Intent(context, ImagePickerActivity::class.java))
            },
            color = selectedLens.toColor(),
            shadeColor = selectedLens.toShadeColor(),
            onSendMessage = onSendChatMessage,
            onClickRecord = onClickRecord,
            enabled = !isStreamingAiResponseInProgress
        )
    }
}

/**
 * Runs during composition rather than in an effect. ToSolution navigates back, and HideKeyboard
 * hides the keyboard only when the IME is visible. Any other destination does nothing.
 * onNavigationDone is called after every branch, including the empty one.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Navigation(
    destination: NavigationDestination,
    onNavigationDone: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    val keyBoard = LocalSoftwareKeyboardController.current
    when(destination) {
        is StepChatNavigation.ToSolution -> {
            onNavigateBack()
        }
        is StepChatNavigation.HideKeyboard -> {
            if (WindowInsets.isImeVisible) {
                keyBoard?.hide()
            }
        }
        else -> {}
    }
    onNavigationDone()
}

/**
 * Previews ScreenContent alone with an empty holder, the MATH lens and no-op callbacks, so no view
 * model is needed.
 */
@PreviewScreenSizes
@Composable
fun StepChatScreenPreview() {
    ScreenContent(
        chatHolder = ChatMessageHolder(),
        selectedLens = Lenses.MATH,
        isStreamingAiResponseInProgress = false,
        onNavigateBack = {},
        onSendChatMessage = { },
        onSendImageChatMessage = { _, _ -> },
        onClickRecord = { },
    )
}
