package ai.cynotro.app.android

import ai.cynotro.app.AppTestRunner
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The app opened from a friend's invite link: Branch (its stand-in) resolves the link, and
 * MainActivity's listener stores the link's referral code, which Home validates after sign-in
 * (HomeViewModelTest has that half).
 */
@RunWith(AppTestRunner::class)
class MainActivityLinkTest {
    @Test
    fun anInviteLinkLeavesItsReferralCodeForHome() {
        val app = RuntimeEnvironment.getApplication()
        val link = InviteLink.ofFriend()
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).setData(Uri.parse(link))).use { controller ->
            controller.setup()
            Screens.idle(3000)
            // The app's own store of it (a second DataStore on the file is not allowed while the app's is open).
            val store = app.filesDir.resolve("datastore/APP_GLOBAL_PREF_DATASTORE.preferences_pb")
            val code = link.substringAfterLast('/')
            assertTrue("$code not in $store", store.exists() && code in store.readBytes().decodeToString())
        }
    }
}
