/*
 * Builds the real AppGlobalRepository and MyReferralCodeRepository over an Apollo client whose
 * HTTP engine answers every request with the same referral payload and counts the calls. It then
 * creates InviteFriendsViewModel twice against one shared AppGlobalPrefDataStore. Each model's
 * referralCode is polled until it is filled. The test requires exactly one network call across
 * both models and the link to be saved in the store, so the second model can only have got it from
 * what the first one stored.
 */
package ai.cynotro.app.feature.usage.ui.invitefriends

import ai.cynotro.app.core.datastore.AppGlobalPrefDataStore
import ai.cynotro.app.data.di.SupabaseModule
import ai.cynotro.app.data.remote.repository.AppGlobalRepository
import ai.cynotro.app.data.remote.repository.MyReferralCodeRepository
import ai.cynotro.app.data.usecase.SignOutUseCase
import android.app.Application
import android.os.Looper.getMainLooper
import androidx.startup.AppInitializer
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpEngine
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The invite link is asked of the server (MyReferralCodeQuery) once, then read from the app's store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InviteFriendsViewModelTest {
    @Test
    fun theInviteLinkIsFetchedOnceThenCached() {
        val app = RuntimeEnvironment.getApplication()
        // Runs SettingsInitializer by hand through AppInitializer, before the store and
        // repositories below are created.
        AppInitializer.getInstance(app).initializeComponent(SettingsInitializer::class.java)
        var queries = 0
        val engine = object : HttpEngine {
            override suspend fun execute(request: HttpRequest): HttpResponse {
                // Counts every execution whatever the operation, so any second request from either
                // model makes the final count 2 or more.
                queries++
                val body = """{"data":{"myReferralCode":{"referral_code_url":"https://invite.test/abc"}}}"""
                return HttpResponse.Builder(200).body(body.encodeUtf8()).build()
            }
        }
        val apollo = ApolloClient.Builder().serverUrl("http://graphql.test").httpEngine(engine).build()
        val supabase = SupabaseModule.provideSupabaseClient()
        val store = AppGlobalPrefDataStore(app)
        val appGlobals = AppGlobalRepository(apollo, supabase, store)
        // optOut = true tells Amplitude not to track events. In this test the client is passed
        // only to SignOutUseCase.
        val amplitude = Amplitude(Configuration(apiKey = "test", context = app, optOut = true))
        val referralCodes = MyReferralCodeRepository(apollo, SignOutUseCase(supabase, appGlobals, amplitude))

        repeat(2) {
            val model = InviteFriendsViewModel(appGlobals, referralCodes)
            val deadline = System.currentTimeMillis() + 10_000
            // The state fills in after construction. The loop idles the main looper to run posted
            // work and sleeps 1 ms between checks. Once the 10 000 ms deadline passes it stops,
            // and the assertion below fails instead of hanging.
            while (model.viewState.value.referralCode.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(getMainLooper()).idle()
                Thread.sleep(1)
            }
            assertEquals("https://invite.test/abc", model.viewState.value.referralCode)
        }
        // One query for two models: the first model's fetch wrote the link to the store, and the
        // second model read it from there.
        assertEquals(1, queries)
        assertEquals("https://invite.test/abc", runBlocking { store.myInviteReferralCode.first() })
    }
}
