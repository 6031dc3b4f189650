/*
 * Describes what a media slot in the STEM solution UI shows: nothing, text, a bitmap, or a
 * placeholder whose variant comes from the core solution model.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem.model

import ai.cynotro.app.core.model.solution.stem.PlaceholderState
import android.graphics.Bitmap

sealed class UiMedia {
    data object Empty : UiMedia()

    data class Text(
        val text: String,
    ) : UiMedia()

    data class Image(
        val bitmap: Bitmap,
    ) : UiMedia()

    data class Placeholder(
        val variant: PlaceholderState,
        val description: String,
    ) : UiMedia()
}
