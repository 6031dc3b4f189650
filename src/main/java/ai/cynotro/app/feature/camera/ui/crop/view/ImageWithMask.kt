/*
 * Shows the image at the given content-uri string, decoded into a bitmap and scaled to fit the
 * available space, and adds a gray mask after it while isLoading is true.
 */
package ai.cynotro.app.feature.camera.ui.crop.view

import ai.cynotro.app.core.ui.component.GrayMask
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

@Composable
fun ImageWithMask(uri: String, isLoading: Boolean) {
    val context = LocalContext.current
    
    // The full bitmap is decoded synchronously inside composition through the content resolver, so
    // a uri that cannot be opened or decoded throws from here.
    val bitmap = android.graphics.ImageDecoder.decodeBitmap(
        android.graphics.ImageDecoder.createSource(context.contentResolver, Uri.parse(uri))
    )
    
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Fit
    )
    
    // The mask is emitted after the image, so it draws later; where it sits relative to the image
    // depends on the caller's layout.
    if (isLoading) {
        GrayMask()
    }
}
