package ai.cynotro.app.android

import ai.cynotro.app.AppTestRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** A fresh install (signed out, onboarding not done) starts on the first onboarding screen. */
@RunWith(AppTestRunner::class)
class MainActivityTest {
    @Test
    fun aFreshInstallShowsTheFirstOnboardingScreen() {
        Robolectric.buildActivity(MainActivity::class.java).use { controller ->
            val activity = controller.setup().get()
            Screens.idle(3000)
            val texts = Screens.texts(activity)
            assertTrue(texts.toString(), "The most accurate homework app" in texts)
        }
    }

}
