/*
 * Keeps the crop editor's CropifyState in a StateFlow that the UI collects through
 * cropifyStateFlow and replaces through updateCropifyState. The screen's view state starts from
 * ImageCropViewState with snapId unset.
 */
package ai.cynotro.app.feature.chat.ui.crop

import ai.cynotro.app.core.ui.cropify.CropifyState
import ai.cynotro.app.core.utilities.base.ScreenBaseViewModel
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ImageCropViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ScreenBaseViewModel<ImageCropViewState>() {

    private var croppedImageUri: Uri? = null
    private var additionalInstruction: String = ""

    private val _cropifyMutableStateFlow: MutableStateFlow<CropifyState> =
        MutableStateFlow(CropifyState())
    /**
     * asStateFlow exposes a read-only view, so outside code can change the crop state only through
     * updateCropifyState.
     */
    val cropifyStateFlow: StateFlow<CropifyState> = _cropifyMutableStateFlow.asStateFlow()

    init {
        initState()
    }

    override fun defaultViewState(): ImageCropViewState {
        return ImageCropViewState()
    }

    private fun initState() {
        viewModelScope.launch {
        }
    }

    /**
     * Swaps in the whole state object. StateFlow skips values equal to the current one, so
     * collectors are not woken when the same state is set again.
     */
    fun updateCropifyState(state: CropifyState) {
        _cropifyMutableStateFlow.value = state
    }

    companion object {
        const val TAG: String = "CHAT_CROP_VIEW_MODEL_TAG"
    }
}
