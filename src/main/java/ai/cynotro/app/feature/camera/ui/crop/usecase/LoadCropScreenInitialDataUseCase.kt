/*
 * Gathers the crop screen's starting data into one CropScreenInitialData: the current plan, the
 * personal tutor flags and solve click count from the personal tutor store, and the translation
 * language. The reads run one after another, not in parallel.
 */
package ai.cynotro.app.feature.camera.ui.crop.usecase

import ai.cynotro.app.core.datastore.PersonalTutorPrefDataStore
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.feature.camera.domain.usecase.GetTranslationLanguageUseCase
import ai.cynotro.app.feature.camera.ui.crop.model.CropScreenInitialData

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class LoadCropScreenInitialDataUseCase @Inject constructor(
    private val getPlanInfoUseCase: GetPlanInfoUseCase,
    private val getTranslationLanguageUseCase: GetTranslationLanguageUseCase,
    private val personalTutorPrefDataStore: PersonalTutorPrefDataStore,
) {

    suspend fun build(): CropScreenInitialData {
        // Only the first emission of the plan flow is used, so later plan changes are not seen
        // here. first() suspends until a value arrives and throws if the flow completes without
        // one.
        val planInfo = getPlanInfoUseCase.build().first()
        val isPersonalTutorBottomSheetShown = personalTutorPrefDataStore.isPersonalTutorBottomSheetShown()
        val isPersonalTutorOpened = personalTutorPrefDataStore.isPersonalTutorOpened()
        val solveButtonCount = personalTutorPrefDataStore.getSolveButtonClickCount()
        val selectedLanguage = getTranslationLanguageUseCase.build()

        return CropScreenInitialData(
            planInfo = planInfo,
            isPersonalTutorBottomSheetShown = isPersonalTutorBottomSheetShown,
            isPersonalTutorOpened = isPersonalTutorOpened,
            solveButtonCountClick = solveButtonCount,
            selectedLanguage = selectedLanguage
        )
    }
}
