/*
 * Holds the plan, personal tutor flags, solve click count and translation language, filled in one
 * pass by LoadCropScreenInitialDataUseCase.
 */
package ai.cynotro.app.feature.camera.ui.crop.model

import ai.cynotro.app.core.model.domain.PlanInfo

data class CropScreenInitialData(
    val planInfo: PlanInfo,
    val isPersonalTutorBottomSheetShown: Boolean,
    val isPersonalTutorOpened: Boolean,
    val solveButtonCountClick: Int,
    val selectedLanguage: String
)
