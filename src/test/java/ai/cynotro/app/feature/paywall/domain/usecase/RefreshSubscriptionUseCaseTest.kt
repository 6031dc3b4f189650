package ai.cynotro.app.feature.paywall.domain.usecase

import ai.cynotro.app.core.datastore.PlanInfoDataStore
import ai.cynotro.app.data.di.SupabaseModule
import ai.cynotro.app.data.remote.mapper.RefreshSubscriptionUserQuotaMapper
import ai.cynotro.app.data.remote.mapper.UserQuotaMapper
import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import android.app.Application
import android.os.Looper.getMainLooper
import android.os.SystemClock
import androidx.startup.AppInitializer
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpEngine
import com.russhwolf.settings.SettingsInitializer
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** After a purchase the tier is refreshed until it is no longer free: up to 10 tries, 1 s apart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefreshSubscriptionUseCaseTest {
    private val dataStore = PlanInfoDataStore(RuntimeEnvironment.getApplication())

    /** The GraphQL server's answers in turn (null: an error), and the clock time of each try. */
    private fun refresh(vararg tiers: String?): List<Long> {
        val tries = mutableListOf<Long>()
        val engine = object : HttpEngine {
            override suspend fun execute(request: HttpRequest): HttpResponse {
                tries += SystemClock.uptimeMillis()
                val tier = tiers[minOf(tries.size, tiers.size) - 1]
                val body = if (tier == null) """{"errors":[{"message":"down"}]}""" else """{"data":{"refreshSubscriptionStatusV3":{"tier":"$tier","planId":null,"snapQuota":{"snapCount":0,"snapLimit":3,"totalAdditionalSnapsRemaining":0,"dailySnapCount":null,"dailySnapLimit":null,"nextResetTimestamp":null},"messageQuota":{"messageCount":0,"messageLimit":5,"nextResetTimestamp":null},"monthlyUsage":[],"activeBoostExpiresAtTimestamp":null,"userCreatedAt":null}}}"""
                return HttpResponse.Builder(200).body(body.encodeUtf8()).build()
            }
        }
        val apollo = ApolloClient.Builder().serverUrl("http://graphql.test").httpEngine(engine).build()
        // What the libraries' startup provider does in the app (the merged manifest): Supabase's session store
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(SettingsInitializer::class.java)
        val repository = UserQuotaRepository(
            apollo, SupabaseModule.provideSupabaseClient(), dataStore, UserQuotaMapper(), RefreshSubscriptionUserQuotaMapper(),
        )
        // As in the paywall's viewModelScope: on the main thread, so each 1 s delay waits on the main
        // looper's clock, which is moved on to the next task instead of waited for.
        val job = CoroutineScope(Dispatchers.Main).launch { RefreshSubscriptionUseCase(repository).build() }
        val looper = shadowOf(getMainLooper())
        while (!job.isCompleted) {
            looper.idle()
            if (looper.nextScheduledTaskTime > Duration.ZERO) looper.runOneTask() else Thread.sleep(1)
        }
        return tries
    }

    @Test
    fun retriesEverySecondUntilTheTierIsPaidOrTenTriesPassed() {
        val untilPaid = refresh(null, "FREE", "PAID_UNLIMITED", "FREE")
        assertEquals(3, untilPaid.size)
        assertEquals(listOf(1000L, 1000L), untilPaid.zipWithNext { a, b -> b - a })

        assertEquals(10, refresh("FREE").size)
    }
}
