/*
 * Shows one image full screen on a dark background, with a close button drawn over the top-left
 * corner below the status bar. The activity reads the image address from the intent extra
 * "image_url", falling back to an empty string, and passes it to the composable. The composable's
 * close callback finishes the activity. The composable also decodes the same address through
 * getBitmap on every composition, but throws the result away.
 */
package ai.cynotro.app.core.ui.image

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.button.CloseButton
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import coil.compose.AsyncImage
import coil.request.ImageRequest

class ImagePreviewActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Turning off decor fitting lets content draw behind the system bars, which is why the
        // close button adds the status bar height as top padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        val imageUrl = intent.getStringExtra("image_url") ?: ""
        setContent {
            ImagePreviewScreen(
                imageUri = imageUrl,
                onNavigateBack = {
                    finish()
                }
            )
        }
    }
}

@Composable
fun ImagePreviewScreen(
    imageUri: String,
    onNavigateBack: () -> Unit,
) {
    val context = LocalContext.current
    // The decoded bitmap is not used; the image itself is loaded by AsyncImage below.
    context.getBitmap(imageUri)
    // Keying on imageUri rebuilds the Coil request only when the address changes, not on every
    // recomposition.
    val request = remember(imageUri) {
        ImageRequest.Builder(context)
            .data(imageUri)
            .crossfade(true)
            .build()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(CynotroColors.lightBlack),
        contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
    // Because content draws edge to edge, this inset keeps the button from sitting under the
    // status bar.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    CloseButton(
        onClick = { onNavigateBack() },
        modifier = Modifier
            .padding(top = statusBarHeight)
            .padding(horizontal = CynotroSpacing.large, vertical = CynotroSpacing.small)
    )
}
