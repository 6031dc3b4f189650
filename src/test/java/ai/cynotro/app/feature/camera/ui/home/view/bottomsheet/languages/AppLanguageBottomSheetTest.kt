/*
 * Composes AppLanguageBottomSheet for a signed-in user of StandInClients and taps the Spanish
 * entry, Close and OK by their text. It then polls the user settings, read back through
 * UserSettingsRepository, until the locale is es. LanguageManager is checked last for the applied
 * language.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.languages

import ai.cynotro.app.AppTestRunner
import ai.cynotro.app.android.Screens
import ai.cynotro.app.core.lokalise.LanguageManager
import ai.cynotro.app.core.utilities.di.UtilitiesModule
import ai.cynotro.app.data.remote.repository.StandInClients
import ai.cynotro.app.data.remote.repository.UpdateUserSettingsRepository
import ai.cynotro.app.data.remote.repository.UserSettingsRepository
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.data.storage.UserSettingsPrefDataStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.rememberModalBottomSheetState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The language sheet: a language chosen, the sheet closed and the change confirmed is applied and stored on the stand-in server. */
@RunWith(AppTestRunner::class)
class AppLanguageBottomSheetTest {
    @Test
    fun spanishChosenClosedAndConfirmedIsAppliedAndStored() {
        val clients = StandInClients()
        runBlocking { clients.signIn() }
        val prefs = UserSettingsPrefDataStore(clients.context)
        val viewModel = AppLanguageViewModel(UpdateUserSettingsRepository(clients.apollo, prefs), UtilitiesModule().provideAmplitude(clients.context))
        // Null whenever the fetch does not return ApolloResponse.Success.
        fun storedLocale() = runBlocking { (UserSettingsRepository(clients.apollo, clients.supabase, prefs).fetch() as? ApolloResponse.Success)?.data?.locale }

        // use closes the controller when the block ends, also when a tap throws.
        Robolectric.buildActivity(ComponentActivity::class.java).use { controller ->
            val activity = controller.setup().get()
            activity.setContent { AppLanguageBottomSheet(rememberModalBottomSheetState(skipPartiallyExpanded = true), {}, viewModel) }
            Screens.idle(1000)
            Screens.tap(activity, "Spanish (español)")
            // Closing after a choice brings up the confirmation whose OK applies it, as the
            // Chinese test also shows.
            Screens.tap(activity, "Close")
            Screens.tap(activity, "OK")
            // At most 50 checks with 100 ms of idling after each miss, about five seconds; the
            // fetch still runs on every round.
            repeat(50) { if (storedLocale() != "es") Screens.idle(100) }
        }
        assertEquals("es", storedLocale())
        assertEquals("Spanish", LanguageManager.getLocal())
    }
}
