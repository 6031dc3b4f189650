/*
 * Lists where the camera chat screen can navigate; the crop screen takes an image uri and a
 * screenshot flag.
 */
package ai.cynotro.app.feature.chat.ui.camera

import ai.cynotro.app.core.utilities.base.NavigationDestination

sealed class CameraChatScreenNavigation : NavigationDestination {
    data class CropScreenNav(
        val uri: String,
        val isScreenshot: Boolean
    ) : CameraChatScreenNavigation()
}
