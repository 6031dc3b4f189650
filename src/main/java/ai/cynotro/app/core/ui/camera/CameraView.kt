/*
 * Shows a live camera preview in Compose once camera permission is granted, and shows nothing
 * while the paywall flag is true. A single PreviewView is built, bound to the given controller and
 * lifecycle owner, and handed to AndroidView. In the view factory a 4:3 CameraX Preview use case
 * is also built, pointed at that view's surface provider and kept in local state.
 */
package ai.cynotro.app.core.ui.camera

import ai.cynotro.app.core.ui.permission.RequestMultiplePermissionOnStartComponent
import android.Manifest
import android.content.Context
import androidx.camera.core.AspectRatio
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner

@Composable
fun CameraView(
    cameraController: LifecycleCameraController,
    isPaywallVisible: Boolean = false,
    lifecycleOwner: LifecycleOwner
) {

    val context = LocalContext.current
    // Remembered without keys, so the view and its lifecycle binding are created once and survive
    // recomposition.
    val previewView: PreviewView =
        remember {
            PreviewView(context).apply {
                scaleType = PreviewView.ScaleType.FILL_CENTER
                cameraController.bindToLifecycle(lifecycleOwner)
                controller = cameraController
            }
        }

    val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }
    var preview by remember { mutableStateOf<Preview?>(null) }

    // While the paywall is visible, the permission request and the preview both leave composition.
    if (!isPaywallVisible) {
        RequestMultiplePermissionOnStartComponent(
            permissions = listOf(
                Manifest.permission.CAMERA
            ),
            {
                if (it.allPermissionsGranted)
                    // Composed only when every requested permission is granted; otherwise nothing
                    // is drawn. The factory runs when the view enters composition and returns the
                    // previewView built above rather than a new view.
                    AndroidView(
                        modifier = Modifier.fillMaxSize(),
                        factory = remember(previewView) {
                            { _: Context ->
                                val newPreview = Preview.Builder().setTargetAspectRatio(AspectRatio.RATIO_4_3).build()
                                newPreview.setSurfaceProvider(previewView.surfaceProvider)
                                preview = newPreview
                                previewView
                            }}
                    )
            }
        )


    }
}
