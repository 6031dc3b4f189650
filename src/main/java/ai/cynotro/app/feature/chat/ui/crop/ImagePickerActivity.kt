/*
 * Runs a pick-then-crop flow inside one activity. The activity first shows a camera screen, and
 * once that screen hands back an image URI it swaps in a crop screen within the same composition.
 * The crop screen passes the URI to Cropify and collects an optional instruction in a text field.
 * The send button stores that text and then asks the crop state to crop. When the crop completes,
 * the bitmap is written to a file, and its URI and the instruction go back as activity result
 * extras before the activity finishes.
 */
package ai.cynotro.app.feature.chat.ui.crop

import ai.cynotro.app.feature.chat.ui.camera.CameraChatScreen
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLDecoder
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.CloseButton
import ai.cynotro.app.core.ui.component.CircularButton
import ai.cynotro.app.core.ui.component.GrayMask
import ai.cynotro.app.core.ui.component.findActivity
import ai.cynotro.app.core.ui.cropify.Cropify
import ai.cynotro.app.core.ui.cropify.CropifyOption
import ai.cynotro.app.core.ui.cropify.CropifyState
import ai.cynotro.app.core.ui.cropify.rememberCropifyState
import ai.cynotro.app.core.ui.util.keyboardAsState
import ai.cynotro.app.core.ui.util.keyboardPadding
import ai.cynotro.app.data.utils.toFile
import ai.cynotro.app.feature.chat.R
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Hilt entry point whose only job is to switch between the camera screen and the crop screen based
 * on two pieces of composition state.
 */
@AndroidEntryPoint
class ImagePickerActivity : Hilt_ImagePickerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge must be set up before the activity is created.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // super.onCreate runs after the decor-fits change, so the window is already edge-to-edge
        // when content is first laid out.
        super.onCreate(savedInstanceState)
        setContent {
            // Chooses which screen is composed. The camera screen sets it to true and the crop
            // screen's close action sets it back to false.
            var cropMode by remember { mutableStateOf(false) }
            // Holds the URI string reported by the camera screen, in the still-encoded form that
            // is decoded below.
            var pickedUri by remember { mutableStateOf("") }

            when {
                cropMode -> {
                    // URLDecoder turns percent escapes back into characters and also turns '+'
                    // into a space, so the crop screen gets a plain URI string.
                    val decodedUri = URLDecoder.decode(pickedUri, "UTF-8")
                    // Closing the crop screen only flips cropMode back, returning to the camera
                    // screen instead of finishing the activity.
                    ImageCropScreen(
                        uri = decodedUri,
                        onNavigateBack = { cropMode = false }
                    )
                }
                else -> {
                    // Leaving the camera screen finishes the activity without setting a result.
                    CameraChatScreen(
                        onImageSelected = { uri: String? ->
                            pickedUri = uri.orEmpty()
                            cropMode = true
                        },
                        onNavigateBack = { finish() },
                    )
                }
            }
        }
    }
}

/**
 * Hosts the crop UI and turns a completed crop into the activity result. The bitmap is saved to a
 * file, and RESULT_OK or RESULT_CANCELED is chosen by whether a file URI came back.
 */
@Composable
fun ImageCropScreen(
    uri: String,
    onNavigateBack: () -> Unit,
    viewModel: ImageCropViewModel = hiltViewModel(),
) {
    val viewState by viewModel.viewState.collectAsState()
    val context = LocalContext.current
    val cropifyState by viewModel.cropifyStateFlow.collectAsStateWithLifecycle()
    // The crop state is seeded from the view model's flow, so the initial crop settings come from
    // the view model rather than from this screen.
    val state: CropifyState = rememberCropifyState(cropifyState)

    // Back presses are consumed and ignored, so the close button is the way out of this screen.
    BackHandler(true) { /* do nothing */ }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
    ) { padding ->
        ScreenContent(
            uri = uri,
            state = state,
            padding = padding,
            onNavigateBack = onNavigateBack,
            onUploadCroppedImage = { bitmap, additionalInstructions ->
                val resultUri = bitmap.toFile(context)?.toUri()?.toString()
                context.findActivity()?.setResult(
                    if (resultUri != null) Activity.RESULT_OK else Activity.RESULT_CANCELED,
                    Intent().apply {
                        // The caller reads the cropped image's file URI string from this key.
                        putExtra("result", resultUri)
                        // The instruction typed before sending travels with the image under this
                        // key, whether or not a file was produced.
                        putExtra("additional_instructions", additionalInstructions)
                    }
                )
                context.findActivity()?.finish()
            }
        )
    }
}

/**
 * Lays out the crop view, a close button and the instruction field in one Box. Later children draw
 * on top of earlier ones. The instruction is kept here so the crop callback can attach it to the
 * bitmap.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ScreenContent(
    uri: String,
    state: CropifyState = rememberCropifyState(CropifyState()),
    padding: PaddingValues,
    onNavigateBack: () -> Unit,
    onUploadCroppedImage: (Bitmap, String) -> Unit,
) {

    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Remembered once, so the label and frame color stay fixed for as long as this screen is
    // composed.
    val cropOption by remember {
        mutableStateOf(
            CropifyOption(
                label = "Select your input",
                frameColor = CynotroColors.primaryColor,
            )
        )
    }

    // Written by the send action just before state.crop() is called, and read when onCropComplete
    // fires. The property delegate reads the current value at call time.
    var additionalInstructions by remember { mutableStateOf("") }

    // Collecting the lifecycle state as Compose state makes the effect below restart on every
    // lifecycle transition.
    val lifeCycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    // Keeps the display awake while the lifecycle reports STARTED. The flag is cleared on
    // DESTROYED or when this screen leaves composition, so it stays set through the states in between.
    LaunchedEffect(lifeCycleState) {
        when (lifeCycleState) {
            Lifecycle.State.STARTED -> context.findActivity()?.window?.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )

            Lifecycle.State.DESTROYED -> context.findActivity()?.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )

            else -> {}
        }
    }
    // Keyed on Unit, so onDispose runs exactly once, when this screen leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            context.findActivity()?.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // A tap anywhere outside the field clears text focus, which drops the field's
                // focus and typically hides the keyboard.
                detectTapGestures {
                    focusManager.clearFocus()
                }
            },
    ) {
        Cropify(
            src = Uri.parse(uri),
            state = state,
            onCropComplete = { image, _ ->
                if (image != null) {
                    onUploadCroppedImage(image.asAndroidBitmap(), additionalInstructions)
                }
            },
            onImageLoadFailure = {

            },
            modifier = Modifier
                .fillMaxSize(),
            option = cropOption,
        )

        // Drawn after Cropify, so while the keyboard is up the mask covers the crop view but sits
        // under the close button and the input field.
        if (WindowInsets.isImeVisible) {
            GrayMask()
        }

        // The Scaffold padding keeps the close button clear of the system bars in the edge-to-edge
        // window.
        CloseButton(
            onClick = onNavigateBack,
            modifier = Modifier
                .padding(padding)
                .padding(
                    horizontal = CynotroSpacing.large,
                    vertical = CynotroSpacing.small,
                )
        )
        // The order inside onClickSend matters. The instruction is stored first, so the crop
        // callback that state.crop() leads to sends the latest text.
        TextInputField(
            modifier = Modifier.align(Alignment.BottomStart),
            onClickSend = {
                additionalInstructions = it
                state.crop()
            }
        )
    }
}

/**
 * Bottom input row with a rounded text card and a send button. The typed text stays local here and
 * reaches the parent only when send is pressed.
 */
@Composable
private fun TextInputField(
    modifier: Modifier = Modifier,
    onClickSend: (String) -> Unit,
) {
    // keyboardPadding receives the keyboard height and the navigation bar height, and imePadding
    // is applied after it, to keep the row above the keyboard.
    val keyboardHeight by keyboardAsState()
    val navHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    Row(
        modifier = modifier
            .padding(
                start = CynotroSpacing.large,
                top = 0.dp,
                end = CynotroSpacing.large,
                bottom = CynotroSpacing.large
            )
            .keyboardPadding(
                keyboardHeight,
                navHeight
            )
            .imePadding(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Local to this row. The parent sees the text only through onClickSend, and the text is
        // not cleared after sending.
        var textInput by remember { mutableStateOf("") }
        val textSelectionColors = TextSelectionColors(
            handleColor = CynotroColors.primaryColor,
            backgroundColor = CynotroColors.primaryColor
        )
        ElevatedCard(
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 48.dp),
            shape = CynotroShapes.largeRoundedCorner,
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        ) {
            // Input field
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                    .padding(
                        start = CynotroSpacing.large,
                        top = CynotroSpacing.small,
                        end = CynotroSpacing.small,
                        bottom = CynotroSpacing.small
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The placeholder is shown only while nothing has been typed, and it sits in the
                // same Box behind the text field.
                if (textInput.isEmpty())
                    Text(
                        text = "Add instruction",
                        modifier = Modifier.fillMaxWidth(),
                        color = CynotroColors.neutral400,
                        style = CynotroTextStyle.textMedium500
                    )
                // The selection handle and the selection highlight both use the primary color.
                CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
                    BasicTextField(
                        value = textInput,
                        onValueChange = {
                            textInput = it
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .onKeyEvent { keyEvent ->
                                if (keyEvent.key == Key.Enter && keyEvent.type == KeyEventType.KeyUp) {
                                    // A hardware Enter key-up erases the typed text instead of
                                    // sending it. Returning true marks the event as consumed.
                                    textInput = ""
                                    return@onKeyEvent true
                                }
                                return@onKeyEvent false
                            },
                        textStyle = CynotroTextStyle.textMedium500.copy(color = CynotroColors.primaryTextColor),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
                        maxLines = 3,
                        cursorBrush = SolidColor(Color.Black),
                    )
                }

            }
        }
        Spacer(modifier = Modifier.width(CynotroSpacing.small))
        // Sends whatever is currently typed, including no text at all, so a crop can be sent
        // without an instruction.
        CircularButton(
            modifier = Modifier.size(48.dp),
            onClick = { onClickSend(textInput) },
            color = CynotroColors.primaryColor,
            shadeColor = CynotroColors.primaryShadeColor,
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_send_up),
                    contentDescription = "Search with Cynotro",
                    tint = Color.White
                )
            }
        )
    }
}


/**
 * Design-time preview of ScreenContent with a fresh crop state, zero padding and no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun ImageCropPreview() {
    ScreenContent(
        uri = "",
        state = rememberCropifyState(),
        padding = PaddingValues(),
        onNavigateBack = {},
        onUploadCroppedImage = { _, _ -> }
    )
}
