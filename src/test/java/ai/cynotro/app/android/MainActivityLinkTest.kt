package ai.cynotro.app.android

import ai.cynotro.app.AppTestRunner
import android.Manifest
import android.content.Intent
import android.net.Uri
import dagger.hilt.internal.GeneratedComponentManager
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.Google
import io.github.jan.supabase.auth.providers.builtin.IDToken
import io.github.jan.supabase.compose.auth.composable.localGoogleIdToken
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app opened from a friend's invite link: Branch (its stand-in) resolves the link,
 * MainActivity's listener stores the link's referral code, and after sign-in Home validates it and
 * offers the free snaps.
 */
@RunWith(AppTestRunner::class)
class MainActivityLinkTest {
    @Test
    fun anInviteLinkReachesHomeAsFreeSnaps() {
        val app = RuntimeEnvironment.getApplication()
        val link = InviteLink.ofFriend()
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).setData(Uri.parse(link))).use { controller ->
            controller.setup()
            Screens.idle(3000)
            // The app's own store of it (a second DataStore on the file is not allowed while the app's is open).
            val store = app.filesDir.resolve("datastore/APP_GLOBAL_PREF_DATASTORE.preferences_pb")
            val code = link.substringAfterLast('/')
            assertTrue("$code not in $store", store.exists() && code in store.readBytes().decodeToString())

            val component = (app as GeneratedComponentManager<*>).generatedComponent()
            @Suppress("UNCHECKED_CAST")
            val supabase = (component.javaClass.getDeclaredField("provideSupabaseClientProvider").apply { isAccessible = true }
                .get(component) as dagger.internal.Provider<SupabaseClient>).get()
            runBlocking { supabase.auth.signInWith(IDToken) { idToken = localGoogleIdToken("test"); provider = Google } }
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA) // the user allows the camera Home asks for
            controller.pause().resume()
            // The onboarding paywall comes first; the user closes it.
            repeat(60) { if ("You earned 10 free snaps!" !in Screens.texts(controller.get())) Screens.tap(controller.get(), "Cancel", byDescription = true).also { Screens.idle() } }
            assertTrue(Screens.texts(controller.get()).toString(), "You earned 10 free snaps!" in Screens.texts(controller.get()))
        }
    }
}
