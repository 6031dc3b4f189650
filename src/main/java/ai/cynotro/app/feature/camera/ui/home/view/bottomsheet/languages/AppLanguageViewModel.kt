/*
 * Saves the chosen app language through the settings repository, then logs it and reports it to
 * Amplitude, in a coroutine that lives as long as the view model.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.languages

import ai.cynotro.app.data.remote.repository.UpdateUserSettingsRepository
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplitude.android.Amplitude
import javax.inject.Inject
import kotlinx.coroutines.launch

class AppLanguageViewModel @Inject constructor(
    private val updateUserSettingsRepository: UpdateUserSettingsRepository,
    private val amplitude: Amplitude
): ViewModel() {
    fun updateLanguage(locale: String) {
        viewModelScope.launch {
            updateUserSettingsRepository.updateLanguage(locale)
            // Runs only after updateLanguage returns normally; if that call throws, the coroutine
            // stops and no event is sent.
            trackLanguageSelected(locale)
        }
    }

    private fun trackLanguageSelected(locale: String) {
        Log.d(LANGUAGE_SELECTED_EVENT, "localeId: $locale")

        amplitude.track(
            eventType = LANGUAGE_SELECTED_EVENT,
            eventProperties = mapOf("localeId" to locale)
        )
    }

    companion object {
        /**
         * Used both as the Log tag and as the Amplitude event type.
         */
        private const val LANGUAGE_SELECTED_EVENT = "language_selected"
    }
}
