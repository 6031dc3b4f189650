/*
 * Fetches the user's remote settings and, when their locale differs from the app's current locale,
 * pushes the current locale back to the server.
 */
package ai.cynotro.app.data.usecase

import ai.cynotro.app.core.lokalise.LanguageManager
import ai.cynotro.app.data.remote.repository.UpdateUserSettingsRepository
import ai.cynotro.app.data.remote.repository.UserSettingsRepository
import ai.cynotro.app.data.remote.response.ApolloResponse
import android.util.Log
import javax.inject.Inject

class GetUserSettingsUseCase @Inject constructor(
  private val userSettingsRepository: UserSettingsRepository,
  private val updateUserSettingsRepository: UpdateUserSettingsRepository,
) {
  companion object {
    private const val TAG = "GET_USER_SETTINGS_USE_CASE"
  }

  suspend fun build() {
    // A failed fetch lands in the empty Error branch, so build() returns without updating and
    // without throwing.
    when (val data = userSettingsRepository.fetch()) {
      is ApolloResponse.Success -> {
        val settings = data.data
        val language = LanguageManager.getCurrentLocalIdentifier()
        // The check is plain string equality, so locales that differ only in format also trigger
        // an update.
        if (language != settings.locale) {
          Log.d(TAG, "update language to $language")
          updateUserSettingsRepository.updateLanguage(language)
        }
      }

      is ApolloResponse.Error -> {
      }
    }
  }
}
