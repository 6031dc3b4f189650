/*
 * Shows one image, loaded from a URI string, full screen on a dark background, with a close button
 * laid over its top-left corner. The bitmap is fetched through the context each time the function
 * runs. A null bitmap swaps the image for a short error message. The only way out is the close
 * button, which calls the caller's back callback.
 */
package ai.cynotro.app.feature.camera.ui.imagepreview

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.button.CloseButton
import ai.cynotro.app.core.ui.image.getBitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun ImagePreviewScreen(imageUri: String, onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    // Nullable result; null selects the fallback text in the branch below.
    val imagePreview = context.getBitmap(imageUri)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(CynotroColors.lightBlack),
        contentAlignment = Alignment.TopStart
    ) {
        // ContentScale.Fit scales the whole bitmap to fit inside the box and keeps its aspect
        // ratio, so nothing is cropped.
        imagePreview?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        } ?: run {
            Text(
                text = "Sorry, Couldn't display image",
                modifier = Modifier.align(Alignment.Center)
            )
        }
        // Declared after the image so it draws on top of it. The status bar height is added to the
        // top padding so the button stays clear of the system bar.
        CloseButton(
            { onNavigateBack() },
            Modifier
                .padding(
                    top = WindowInsets.statusBars.asPaddingValues()
                        .calculateTopPadding()
                )
                .padding(horizontal = CynotroSpacing.large, vertical = CynotroSpacing.small)
        )
    }
}

@Preview
@Composable
fun ImagePreviewScreenPreview() {
    ImagePreviewScreen(imageUri = "", {})
}
