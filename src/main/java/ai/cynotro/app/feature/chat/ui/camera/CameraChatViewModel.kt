/*
 * Owns one camera controller built from the application context, picks a front or back camera, and
 * binds it to the caller's lifecycle owner. A capture hands the resulting string to the crop
 * screen as its uri. Call updateCameraSelector before capturing so the controller is bound;
 * unbindCameraController releases it.
 */
package ai.cynotro.app.feature.chat.ui.camera

import ai.cynotro.app.core.ui.camera.captureImage
import ai.cynotro.app.core.ui.util.isLaptopMode
import ai.cynotro.app.core.utilities.base.ScreenBaseViewModel
import android.content.Context
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.view.LifecycleCameraController
import androidx.lifecycle.LifecycleOwner
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class CameraChatViewModel @Inject constructor(
    @ApplicationContext context: Context,
) : ScreenBaseViewModel<CameraChatViewState>() {
    var cameraController: LifecycleCameraController = LifecycleCameraController(context)
    override fun defaultViewState() = CameraChatViewState()

    fun updateCameraSelector(context: Context, lifecycleOwner: LifecycleOwner) {
        // Uses the front camera when isLaptopMode reports true, otherwise the back camera.
        val selector = if (isLaptopMode(context)) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }

        // Returns early when the selector is unchanged, so repeated calls do not rebind the
        // camera.
        if (cameraController.cameraSelector == selector) {
            return
        }

        cameraController.cameraSelector = selector
        // Unbinds before binding again, so the new selector applies under the lifecycle owner
        // passed in.
        cameraController.unbind()
        cameraController.bindToLifecycle(lifecycleOwner)
    }

    fun unbindCameraController() {
        cameraController.unbind()
    }

    /**
     * The failure callback only logs, so a failed capture does not navigate.
     */
    fun onClickCapture(context: Context) {
        context.captureImage(
            cameraController,
            {
                // Captured images are marked as not screenshots.
                navigate(CameraChatScreenNavigation.CropScreenNav(it, false))
            },
            {
                Log.e("CameraChatViewModel", "Image capture failed")
            }
        )
    }
}
