/*
 * Stores the chosen translation language string through the repository as given, without checking
 * or normalizing it.
 */
package ai.cynotro.app.feature.camera.domain.usecase

import ai.cynotro.app.feature.camera.domain.repository.TranslationLanguageRepository
import javax.inject.Inject

class UpdateTranslationLanguageUseCase @Inject constructor(
    private val repository: TranslationLanguageRepository
) {
    suspend fun build(selectedLanguage: String) {
        repository.setTranslationLanguage(selectedLanguage)
    }
}
