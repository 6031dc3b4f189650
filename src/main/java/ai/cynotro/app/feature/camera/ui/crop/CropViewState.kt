/*
 * Holds the crop screen's state as one immutable value that implements ViewState, covering ids,
 * the chosen lens, loading and error text, plan and tutor flags, bottom sheet state and the
 * cropped bitmap.
 */
package ai.cynotro.app.feature.camera.ui.crop

import ai.cynotro.app.core.model.domain.PlanInfo
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.utilities.viewstate.ViewState
import ai.cynotro.app.feature.camera.ui.crop.view.bottomsheet.CropBottomSheetsState
import android.graphics.Bitmap

/**
 * Every property has a default, so CropViewState() starts with null ids and bitmap, the MATH lens,
 * empty strings and a zero save click count. Being a data class, a changed state is made with
 * copy.
 */
data class CropViewState(
    val snapId: Int? = null,
    val solverTaskId: String? = null,
    val solutionId: Int? = null,
    val selectedLens: Lenses = Lenses.MATH,
    val isLoading: Boolean = false,
    val selectedLanguage: String = "",
    val error: String = "",
    val lensSlug: String = "",
    val planInfo: PlanInfo = PlanInfo.EMPTY,
    val isPersonalTutorOpened: Boolean = false,
    val saveButtonClickCount: Int = 0,
    val additionalInstructions: String = "",
    val isTutorMode: Boolean = false,
    val isTutorModeOnlyClassroom: Boolean = false,
    val bottomSheetsState: CropBottomSheetsState = CropBottomSheetsState(),
    val croppedBitmap: Bitmap? = null,
) : ViewState
