package ai.cynotro.app.android

import ai.cynotro.app.AppTestRunner
import ai.cynotro.app.core.datastore.OnBoardingPrefDataStore
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app opened from a friend's invite link: Branch (its stand-in) resolves the link, MainActivity's
 * listener stores its referral code, and after sign-in Home offers the free snaps.
 */
@RunWith(AppTestRunner::class)
class MainActivityLinkTest {
    @Test
    fun anInviteLinkReachesHomeAsTheFreeSnapsSheet() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { OnBoardingPrefDataStore(app).setOnBoardingDone() }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val intent = Intent(app, MainActivity::class.java).setData(Uri.parse(InviteLink.ofFriend()))
        Robolectric.buildActivity(MainActivity::class.java, intent).use { controller ->
            val activity = controller.setup().get()
            Screens.idle(3000)
            // Animations off from here, as UI tests run: Home's endless Lottie animations can keep the
            // looper busy (the sign-in screen's own text animation needs them, so only now).
            Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            Screens.tap(activity, "Sign in")
            Screens.idle(3000)
            val texts = Screens.texts(activity)
            assertTrue(texts.toString(), "Claim 10 snaps" in texts)
        }
    }
}
