package ai.cynotro.app.feature.usage.ui.usage

import ai.cynotro.app.AppTestRunner
import ai.cynotro.app.android.MainActivity
import ai.cynotro.app.android.Screens
import ai.cynotro.app.android.ui.nav.CynotroApplicationNavHost
import ai.cynotro.app.core.datastore.PlanInfoDataStore
import ai.cynotro.app.core.theme.CynotroTheme
import ai.cynotro.app.core.utilities.navigation.CynotroGraph
import ai.cynotro.app.data.remote.mapper.RefreshSubscriptionUserQuotaMapper
import ai.cynotro.app.data.remote.mapper.UserQuotaMapper
import ai.cynotro.app.data.remote.repository.StandInClients
import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's NavHost shows the usage screen at CynotroGraph.Usage (where the camera home sends
 * MyUsageScreen): the tier and the snaps left; the daily check-in adds the stand-in's award once,
 * and a second one the same day is refused.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class UsageScreenTest {
    @Test
    fun theDailyCheckInAddsSnapsOnceADay() {
        // Signed in to the stand-in, with the quota the camera home fetches on resume.
        runBlocking {
            val clients = StandInClients().apply { signIn() }
            UserQuotaRepository(clients.apollo, clients.supabase, PlanInfoDataStore(clients.context), UserQuotaMapper(), RefreshSubscriptionUserQuotaMapper()).refresh()
        }
        Robolectric.buildActivity(MainActivity::class.java).use { controller ->
            lateinit var navController: NavHostController
            // The app's NavHost in MainActivity, with its NavController at hand, from the sign-in
            // screen on: the camera home as start did not settle under this test's looper.
            controller.create().get().setContent {
                navController = rememberNavController()
                CynotroTheme {
                    CynotroApplicationNavHost(navController = navController, isLoggedIn = false, isOnBoardingDone = true, shouldSkipValidation = false)
                }
            }
            val activity = controller.start().resume().visible().get()
            Screens.idle(2000)
            navController.navigate(CynotroGraph.Usage)
            Screens.idle(2000)
            // The indicator shows the snaps left right before "of N snaps".
            fun snapsLeft(step: String): Int = Screens.texts(activity).also { println("UsageScreenTest $step: $it") }
                .let { texts -> texts[texts.indexOfFirst { it.matches(Regex("of \\d+ snaps")) } - 1].toInt() }

            val before = snapsLeft("at CynotroGraph.Usage")
            assertTrue("Free" in Screens.texts(activity))
            Screens.tap(activity, "Check in")
            Screens.idle(2000)
            assertEquals(before + 3, snapsLeft("after a check-in"))
            Screens.tap(activity, "Check in")
            Screens.idle(2000)
            assertEquals(before + 3, snapsLeft("after a second check-in"))
            assertTrue("ALREADY_CHECKED_IN" in Screens.texts(activity))
        }
    }
}
