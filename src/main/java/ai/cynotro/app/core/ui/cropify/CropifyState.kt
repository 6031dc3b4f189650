package ai.cynotro.app.core.ui.cropify

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color

/**
 * Look of the crop frame: the frame is drawn in [frameColor], and a non-blank [label] on a tab of
 * that colour at the frame's top edge.
 */
@Immutable
data class CropifyOption(
    val frameColor: Color = Color.White,
    val label: String = "",
)

/**
 * Crop frame and pending crop request of a [Cropify]. A plain class without equals, so it can be
 * kept in a view model and handed back to [rememberCropifyState] to keep the frame.
 */
@Stable
class CropifyState {

    /**
     * The frame as fractions (0..1) of the image's width and height. Null means the initial
     * frame, so it follows [setScreenshot] until the user first moves the frame.
     */
    internal var frame: Rect? by mutableStateOf(null)

    /** Set while the image is decoded and shown by [Cropify]. */
    internal var isImageLoaded: Boolean by mutableStateOf(false)

    /**
     * True from [crop] until [Cropify] has delivered the cropped image (or [reset] is called).
     */
    var shouldCrop: Boolean by mutableStateOf(false)
        internal set

    private val isScreenshot = mutableStateOf(false)

    /** Screenshots start with the frame on the whole image, photos with a centred frame. */
    fun setScreenshot(isScreenshot: Boolean) {
        this.isScreenshot.value = isScreenshot
    }

    /** Asks [Cropify] to crop the image under the frame and report it through its callback. */
    fun crop() {
        shouldCrop = true
    }

    /** Drops a pending crop and puts the frame back to its initial position. */
    fun reset() {
        shouldCrop = false
        frame = null
    }

    /** True once the image is shown, so [crop] will yield a cropped image. */
    fun isReady(): Boolean = isImageLoaded

    internal val currentFrame: Rect
        get() = frame ?: if (isScreenshot.value) FULL_FRAME else PHOTO_FRAME

    private companion object {
        val FULL_FRAME = Rect(0f, 0f, 1f, 1f)
        val PHOTO_FRAME = Rect(0.1f, 0.1f, 0.9f, 0.9f)
    }
}

/**
 * Remembers [state] for the life of the composition: a different state passed later is ignored,
 * so `rememberCropifyState(CropifyState())` keeps its first state across recompositions.
 */
@Composable
fun rememberCropifyState(state: CropifyState = CropifyState()): CropifyState = remember { state }
