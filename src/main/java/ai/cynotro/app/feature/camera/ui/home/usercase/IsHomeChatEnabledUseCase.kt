/*
 * Decides whether home chat is enabled from the stored onboarding grade; only a primary school
 * grade turns it off.
 */
package ai.cynotro.app.feature.camera.ui.home.usercase

import ai.cynotro.app.core.model.onboarding.Grade
import ai.cynotro.app.data.storage.OnBoardingPrefDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class IsHomeChatEnabledUseCase @Inject constructor(
    private val onBoardingPrefDataStore: OnBoardingPrefDataStore
) {

    suspend fun build(): Boolean {
        val data = onBoardingPrefDataStore.onBoardingData.first()
        // A grade string matching no Grade constant throws and becomes null, which falls through
        // to true, so unknown grades enable chat.
        val grade = try {
            Grade.valueOf(data.grade)
        } catch (e: Exception) {
            null
        }
        grade?.let {
            return when (it) {
                Grade.primary_school -> false
                else -> true
            }
        }
        return true
    }

}
