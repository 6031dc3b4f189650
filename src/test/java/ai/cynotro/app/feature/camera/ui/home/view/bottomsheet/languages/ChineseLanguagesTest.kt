/*
 * Composes AppLanguageBottomSheet, checks that Simplified Chinese is listed under its own native
 * name, then picks Traditional Chinese and closes the sheet. The confirmation must name
 * Traditional, so the two scripts lead to different choices. OK is never tapped, so nothing is
 * applied.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.languages

import ai.cynotro.app.AppTestRunner
import ai.cynotro.app.android.Screens
import ai.cynotro.app.core.utilities.di.UtilitiesModule
import ai.cynotro.app.data.remote.repository.StandInClients
import ai.cynotro.app.data.remote.repository.UpdateUserSettingsRepository
import ai.cynotro.app.data.storage.UserSettingsPrefDataStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.rememberModalBottomSheetState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The language sheet lists Simplified and Traditional Chinese, whose native names are not the
 * JDK's, as two languages. A class of its own: a language applied in one test stays the JVM's.
 */
@RunWith(AppTestRunner::class)
class ChineseLanguagesTest {
    @Test
    fun bothChineseScriptsAreListedAndTellApart() {
        // No sign-in: the test stops at the confirmation.
        val clients = StandInClients()
        val viewModel = AppLanguageViewModel(UpdateUserSettingsRepository(clients.apollo, UserSettingsPrefDataStore(clients.context)), UtilitiesModule().provideAmplitude(clients.context))

        Robolectric.buildActivity(ComponentActivity::class.java).use { controller ->
            val activity = controller.setup().get()
            activity.setContent { AppLanguageBottomSheet(rememberModalBottomSheetState(skipPartiallyExpanded = true), {}, viewModel) }
            // Idling lets the sheet compose before its texts are read.
            Screens.idle(1000)
            assertTrue(Screens.texts(activity).contains("Chinese (Simplified) (简体中文)"))
            Screens.tap(activity, "Chinese (Traditional) (繁體中文)")
            Screens.tap(activity, "Close")
            // Closing after a choice asks for confirmation naming the chosen language.
            assertTrue(Screens.texts(activity).contains("Change the app language to Chinese (Traditional)?"))
        }
    }
}
