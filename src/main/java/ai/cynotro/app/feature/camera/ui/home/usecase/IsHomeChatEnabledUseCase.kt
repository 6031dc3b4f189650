package ai.cynotro.app.feature.camera.ui.home.usecase

import ai.cynotro.app.core.model.onboarding.Grade
import ai.cynotro.app.data.storage.OnBoardingPrefDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class IsHomeChatEnabledUseCase @Inject constructor(
    private val onBoardingPrefDataStore: OnBoardingPrefDataStore,
) {

    suspend fun build(): Boolean {
        val onBoardingData = onBoardingPrefDataStore.onBoardingData.first()
        // valueOf is case-sensitive and throws for unmatched names, so a blank or unrecognized
        // stored grade becomes null.
        val grade = try {
            Grade.valueOf(onBoardingData.grade)
        } catch (e: Exception) {
            null
        }
        // only primary school is excluded; every other grade, or an unknown one, is eligible
        return (grade != Grade.primary_school)
    }
}
