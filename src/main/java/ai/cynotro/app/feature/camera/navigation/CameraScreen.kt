/*
 * Lists the camera feature's navigation destinations, each one a singleton that carries its own
 * route string. Because routes are plain strings, each must stay distinct and match wherever
 * navigation to it is requested.
 */
package ai.cynotro.app.feature.camera.navigation

sealed class CameraScreen(val route: String) {
    data object Home : CameraScreen("home_camera")
    data object CropScreen : CameraScreen("home_crop_image")
    data object ReadingSolutionScreen : CameraScreen("reading_solution_screen")
    data object StemSolutionScreen : CameraScreen("stem_solution_screen")
    data object NonStemSolutionScreen : CameraScreen("non_stem_solution_screen")
    data object ImagePreviewScreen : CameraScreen("image_preview_screen")
    /**
     * These are string key names kept in one place, so any code that uses them refers to the same
     * spelling.
     */
    companion object {
        const val MEDIA_URI = "MEDIA_URI"
        const val IMAGE_URI = "IMAGE_URI"
        const val SOLUTION_ID = "SOLUTION_ID"
        const val IS_SCREENSHOT = "IS_SCREENSHOT"
        const val ADDITIONAL_INSTRUCTIONS = "ADDITIONAL_INSTRUCTIONS"
        const val FILL_HEIGHT = "FILL_HEIGHT"
        const val LENS = "LENS"
    }
}
