package ai.cynotro.app.feature.chat.ui.crop

import ai.cynotro.app.core.utilities.viewstate.ViewState

/**
 * Crop screen view state whose snapId is null unless a value is given.
 */
data class ImageCropViewState(
    val snapId: Int? = null
) : ViewState
