/*
 * Returns the saved translation language string exactly as the repository gives it, with no
 * default or validation.
 */
package ai.cynotro.app.feature.camera.domain.usecase

import ai.cynotro.app.feature.camera.domain.repository.TranslationLanguageRepository
import javax.inject.Inject

class GetTranslationLanguageUseCase @Inject constructor(
    private val repository: TranslationLanguageRepository
) {
    suspend fun build(): String = repository.getTranslationLanguage()
}
