/*
 * Builds the chat camera screen: a live preview driven by the view model's camera controller, with
 * a close button, a capture control and a gallery button drawn over it. A gallery pick is decoded
 * from the returned content URI, rotated by `rotateBitmapIfRequired` using a second stream, and
 * saved with `saveBitmapToFile`; the saved file's URI goes to `onImageSelected`. The capture
 * control only calls `model.onClickCapture`. The view model's `navigationCommand` state is
 * collected and handed to `Navigation`, which forwards a crop URI to the same `onImageSelected`
 * callback and then calls `onNavigationDone`. `LensBorderWithText` lays out the capture control as
 * a ring, a round button and a fading label.
 */
package ai.cynotro.app.feature.chat.ui.camera

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.CloseButton
import ai.cynotro.app.core.ui.button.SelectFromGalleryIconButton
import ai.cynotro.app.core.ui.camera.CameraView
import ai.cynotro.app.core.ui.camera.rotateBitmapIfRequired
import ai.cynotro.app.core.ui.camera.saveBitmapToFile
import ai.cynotro.app.core.ui.component.CircularButton
import ai.cynotro.app.core.utilities.base.NavigationDestination

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun CameraChatScreen(
    onImageSelected: (accessedImageUri: String?) -> Unit,
    onNavigateBack: () -> Unit,
    model: CameraChatViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // This intent is launched to get result from the image picker
    val pickMedia =
        rememberLauncherForActivityResult(contract = object : ActivityResultContracts.GetContent() {
            override fun createIntent(context: Context, input: String): Intent {
                return super.createIntent(context, input).apply {
                    putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
                }
            }
        }) {
            // `GetContent` delivers null when the user backs out of the picker, and in that case
            // nothing is done.
            it ?: return@rememberLauncherForActivityResult

            // Retrieve and read bitmap from given source.
            val inputStream = context.contentResolver.openInputStream(it)
                ?: return@rememberLauncherForActivityResult
            // Two streams are opened because `decodeStream` consumes the first; the second lets
            // `rotateBitmapIfRequired` read the source from its start. If the second cannot be
            // opened, the first is closed here, since it is not yet inside a `use` block.
            val secondInputStream = context.contentResolver.openInputStream(it)
                ?: run {
                    inputStream.close()
                    return@rememberLauncherForActivityResult
                }
            // `use` closes the first stream whether or not decoding succeeds. A null bitmap skips
            // the second `use`, so that stream has to be closed by hand.
            val bitmap = inputStream.use { stream -> BitmapFactory.decodeStream(stream) }
                ?: run {
                    secondInputStream.close()
                    return@rememberLauncherForActivityResult
                }
            val rotatedBitmap = secondInputStream.use { stream -> rotateBitmapIfRequired(bitmap, stream) }
            // When the save fails and returns null, the callback is not invoked.
            val uri = saveBitmapToFile(context, rotatedBitmap)

            uri ?: return@rememberLauncherForActivityResult

            // The caller receives the URI of the saved, rotated file.
            if (uri.toString().isNotBlank()) {
                onImageSelected(uri.toString())
            }
        }

    // Children of a `Box` draw in order, so the camera preview sits underneath and every later
    // control draws on top of it.
    Box {
        CameraView(
            cameraController = model.cameraController,
            lifecycleOwner = lifecycleOwner
        )
        CloseButton(
            modifier = Modifier
                .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                .padding(
                    horizontal = CynotroSpacing.large,
                    vertical = CynotroSpacing.small
                ),
            onClick = { onNavigateBack() }
        )
        // The bottom navigation-bar inset keeps the capture row clear of the system navigation
        // bar. The row's height comes from its tallest child, the capture control.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                .align(alignment = Alignment.BottomCenter)
        ) {
            LensBorderWithText(
                text = "Take photo",
                showText = true,
                onClick = { model.onClickCapture(context) },
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
            )
            // `CenterStart` vertically centres the gallery button within the capture row's height
            // and pins it to the start edge.
            SelectFromGalleryIconButton(
                modifier = Modifier.align(alignment = Alignment.CenterStart),
                onClick = {
                    pickMedia.launch("*/*") //allowing user to select only image
                }
            )
        }
    }
    // Recomposition happens whenever the view model replaces the command, which restarts the
    // effect in `Navigation`.
    val navigationCommand by model.navigationCommand.collectAsState()
    Navigation(
        navigationCommand = navigationCommand,
        onNavigationDone = { model.onNavigationDone() },
        onImageCropped = { uri -> onImageSelected(uri) }
    )
}

@Composable
private fun Navigation(
    navigationCommand: NavigationDestination?,
    onNavigationDone: () -> Unit,
    onImageCropped: (uri: String) -> Unit
) {
    // The effect is keyed on the command, so it runs once per distinct value, including null. For
    // `CropScreenNav(uri)`, `onImageCropped(uri)` is called first. `onNavigationDone` then runs
    // after every value, whether or not it matched.
    LaunchedEffect(navigationCommand) {
        when (navigationCommand) {
            is CameraChatScreenNavigation.CropScreenNav -> onImageCropped(navigationCommand.uri)
            else -> Unit
        }
        onNavigationDone()
    }
}

/**
 * The preview needs neither a view model nor a camera. A `lightBlack` background takes the place
 * of `CameraView`, and the bottom row has no navigation-bar padding.
 */
@Preview
@Composable
private fun CameraChatScreenPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = CynotroColors.lightBlack)
    ) {
        CloseButton(
            modifier = Modifier
                .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                .padding(
                    horizontal = CynotroSpacing.large,
                    vertical = CynotroSpacing.small
                ),
            onClick = {}
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(alignment = Alignment.BottomCenter)
        ) {
            LensBorderWithText(
                text = "Take photo",
                showText = true,
                onClick = { },
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
            )
            SelectFromGalleryIconButton(
                modifier = Modifier.align(alignment = Alignment.CenterStart),
                onClick = {
                }
            )
        }
    }
}

/**
 * Draws the capture control as an 80dp ring with a 64dp round button centred inside it and a label
 * above. `onClick` is wired only to the inner button; the ring and the label take no input.
 */
@Composable
fun LensBorderWithText(
    text: String,
    showText: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Define the alpha animation
    val textAlpha by animateFloatAsState(
        targetValue = if (showText) 1f else 0f,
        animationSpec = tween(durationMillis = 100),
        label = "textAlpha"
    )
    // The reference names here must match the `layoutId` strings on the children, or those
    // children are left unconstrained.
    val constraints = ConstraintSet {
        val ring = createRefFor("ring")
        val button = createRefFor("button")
        val text = createRefFor("text")

        // The ring and the button are both constrained to all four parent edges, so they share a
        // centre. That leaves (80 − 64) / 2 = 8dp on each side, of which the 4dp border takes
        // half, leaving a 4dp gap around the button.
        constrain(ring) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        constrain(button) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        // The label's bottom is anchored to the ring's top and centred horizontally, so it always
        // sits directly above the ring, whatever the ring's size.
        constrain(text) {
            bottom.linkTo(ring.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
    ConstraintLayout(
        modifier = modifier,
        constraintSet = constraints
    ) {
        // Text above the CircularButton with animation
        Text(
            text = text,
            style = CynotroTextStyle.textLarge700,
            textAlign = TextAlign.Center,
            color = Color.White,
            modifier = Modifier
                .layoutId("text")
                .height(32.dp)
                .alpha(textAlpha)
        )
        // Outer border (Ring around the button)
        Box(
            modifier = Modifier
                .layoutId("ring")
                .size(80.dp)
                .background(
                    Color.Transparent,
                    shape = CircleShape
                )
                .clip(CircleShape)
                .border(4.dp, CynotroColors.neutral200, CircleShape)
        )
        // Inner CircularButton
        CircularButton(
            modifier = Modifier
                .layoutId("button")
                .size(64.dp),
            color = CynotroColors.primaryColor,
            shadeColor = CynotroColors.primaryShadeColor,
            onClick = { onClick() },
        ) {
        }
    }
}
