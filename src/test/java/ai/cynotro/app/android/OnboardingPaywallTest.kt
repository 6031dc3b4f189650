package ai.cynotro.app.android

import ai.cynotro.app.AppTestRunner
import android.Manifest
import android.app.Activity
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A new user through the story, the quiz and the sign-in screen: Home opens the onboarding paywall
 * (the onboarding flag stored after sign-in must not take it away), and its Cancel returns to Home.
 */
@RunWith(AppTestRunner::class)
class OnboardingPaywallTest {
    @Test
    fun aNewUserGetsTheOnboardingPaywallAfterSignInAndHomeAfterItsCancel() {
        Robolectric.buildActivity(MainActivity::class.java).use { controller ->
            val activity = controller.setup().get()
            // The user allows the camera Home asks for.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            val walk = listOf("Let's start") + List(5) { "Continue" } +
                listOf("Student", "Continue", "High school", "Continue", "Math") + List(12) { "Continue" } + "Sign in"
            walk.forEach { tapWhenShown(activity, it) }
            tapWhenShown(activity, "Cancel", byDescription = true)
            Screens.idle(2000)
            val texts = Screens.texts(activity)
            assertTrue(texts.toString(), "Local Student" in texts && "Unlimited solutions" !in texts)
        }
    }

    private fun tapWhenShown(activity: Activity, label: String, byDescription: Boolean = false) {
        repeat(60) {
            if (Screens.tap(activity, label, byDescription) == null) return Screens.idle()
            Screens.idle()
        }
        fail("\"$label\" never tappable: ${Screens.texts(activity)} ${Screens.texts(activity, icons = true)}")
    }
}
