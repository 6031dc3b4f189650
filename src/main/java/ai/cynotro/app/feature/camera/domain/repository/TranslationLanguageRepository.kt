/*
 * Forwards the translation language setting, kept as a plain string, to and from its preference
 * data store with no checks or mapping.
 */
package ai.cynotro.app.feature.camera.domain.repository

import ai.cynotro.app.core.datastore.TranslationLanguagePrefDataStore
import javax.inject.Inject

class TranslationLanguageRepository @Inject constructor(
    private val dataStore: TranslationLanguagePrefDataStore
) {
    suspend fun getTranslationLanguage() = dataStore.getTranslationLanguage()
    suspend fun setTranslationLanguage(value: String) = dataStore.setTranslationLanguage(value)
}
