/*
 * Builds SignInViewModel on an in-memory Supabase auth session and an Apollo client whose OkHttp
 * interceptor answers each GraphQL operation by name and records every request body. The success
 * test saves quiz answers and calls the Google sign-in success handler. It then polls three
 * datastores until onboarding is done and the snap limit and user name are stored, and checks that
 * the UpdateOnboarding request carried the answers. The error test checks that showErrorDialog
 * sets the text alongside inProgress and that hideErrorDialog empties it.
 */
package ai.cynotro.app.feature.signin.ui.signin

import ai.cynotro.app.android.Screens
import ai.cynotro.app.core.analytics.IdentifyUserAnalyticsHelper
import ai.cynotro.app.core.datastore.OnBoardingPrefDataStore
import ai.cynotro.app.core.datastore.PlanInfoDataStore
import ai.cynotro.app.core.model.onboarding.OnboardingData
import ai.cynotro.app.data.remote.mapper.RefreshSubscriptionUserQuotaMapper
import ai.cynotro.app.data.remote.mapper.UserQuotaMapper
import ai.cynotro.app.data.remote.repository.UpdateOnBoardingDataRepository
import ai.cynotro.app.data.remote.repository.UpdateUserSettingsRepository
import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import ai.cynotro.app.data.storage.UserSettingsPrefDataStore
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.feature.signin.ui.quiz.QuizViewModel
import android.app.Application
import android.os.Looper
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.MemoryCodeVerifierCache
import io.github.jan.supabase.auth.MemorySessionManager
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import io.github.jan.supabase.createSupabaseClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val onBoarding = OnBoardingPrefDataStore(context)
    private val planInfo = PlanInfoDataStore(context)
    private val userSettings = UserSettingsPrefDataStore(context)
    /**
     * CopyOnWriteArrayList, because the interceptor appends from OkHttp's threads while the test
     * thread reads.
     */
    private val requests = CopyOnWriteArrayList<String>()

    /** Ada is signed in; the GraphQL server is stood in for by an interceptor answering each operation. */
    private fun signInViewModel(): SignInViewModel {
        // Session and code verifier are held in memory, and lifecycle callbacks are off, so auth
        // needs no persistent storage or app lifecycle hooks.
        val supabase = createSupabaseClient("http://supabase.test", "anon-key") {
            install(Auth) {
                sessionManager = MemorySessionManager()
                codeVerifierCache = MemoryCodeVerifierCache()
                enableLifecycleCallbacks = false
            }
        }
        // The full_name in the metadata and the name in the UpdateUserSettings answer are the
        // same, so the stored name matches whichever one the code keeps.
        val user = UserInfo(aud = "authenticated", id = "user-1", userMetadata = buildJsonObject { put("full_name", "Ada") })
        runBlocking {
            // With autoRefresh false, the imported session triggers no refresh request during the
            // test.
            supabase.auth.importSession(UserSession("token", "refresh", expiresIn = 3600, tokenType = "bearer", user = user), autoRefresh = false)
        }
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            val body = Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8().also { requests += it }
            // Matching order matters: any body naming neither UserQuotaV3 nor UpdateUserSettings,
            // UpdateOnboarding included, gets the updateOnboarding answer.
            val data = when {
                "UserQuotaV3" in body -> """{"userQuotaV3":{"tier":"FREE","planId":null,"snapQuota":{"snapCount":2,"snapLimit":10,"totalAdditionalSnapsRemaining":5,"dailySnapCount":null,"dailySnapLimit":null,"nextResetTimestamp":null},"messageQuota":{"messageCount":0,"messageLimit":20,"nextResetTimestamp":null},"monthlyUsage":[],"activeBoostExpiresAtTimestamp":null,"userCreatedAt":null}}"""
                "UpdateUserSettings" in body -> """{"updateUserSettings":{"locale":"en","name":"Ada"}}"""
                else -> """{"updateOnboarding":true}"""
            }
            // Every answer is wrapped under data and returned with status 200.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"data":$data}""".toResponseBody("application/json".toMediaType())).build()
        }.build()
        val apollo = ApolloClient.Builder().serverUrl("http://graphql.test/graphql").okHttpClient(http).build()
        val amplitude = Amplitude(Configuration(apiKey = "test", context = context, optOut = true))
        return SignInViewModel(
            supabase, UpdateOnBoardingDataRepository(apollo), onBoarding,
            IdentifyUserAnalyticsHelper(supabase, GetPlanInfoUseCase(planInfo), amplitude),
            UpdateUserSettingsRepository(apollo, userSettings),
            UserQuotaRepository(apollo, supabase, planInfo, UserQuotaMapper(), RefreshSubscriptionUserQuotaMapper()),
        )
    }

    @Test
    fun successRefreshesQuotaSendsSettingsAndTheQuizAnswersThenMarksOnboardingDone() {
        // The quiz's last step, with the answers QuizScreen collects.
        QuizViewModel(onBoarding).saveOnBoardingData(OnboardingData("student", "high_school", listOf("MATH", "PHYSICS")))
        // Waits up to 100 idles of 50 each until the saved userType can be read, so the sign-in
        // below sees the answers.
        repeat(100) { if (runBlocking { onBoarding.getOnBoardingData().first() }.userType.isEmpty()) Screens.idle(50) }
        signInViewModel().onUserGoogleSigninSuccess()

        // (onboarding done, stored snap limit, stored user name)
        fun state() = runBlocking {
            // Expects a snap limit of 15: the quota answer has snapLimit 10 and
            // totalAdditionalSnapsRemaining 5, and 10 + 5 = 15.
            Triple(onBoarding.isOnBoardingDone().first(), planInfo.snapsLimit.first(), userSettings.getUserSettings().first().name)
        }
        // Polls for up to 20 seconds, running the main looper's tasks and sleeping 20 ms between
        // checks, because the work spans the main thread and OkHttp's threads.
        val end = System.currentTimeMillis() + 20_000
        while (state() != Triple(true, 15, "Ada") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(Triple(true, 15, "Ada"), state())
        // The answers travel as a JSON string inside the GraphQL variables, so their quotes appear
        // escaped in the request body.
        assertTrue(requests.any { "UpdateOnboarding" in it &&
            """{\"user_type\":\"student\",\"grade\":\"high_school\",\"subject\":[\"MATH\",\"PHYSICS\"]}""" in it })
    }

    @Test
    fun errorDialogShowsTheTextUntilDismissed() {
        val model = signInViewModel()
        // onClickSignIn sets inProgress, and showErrorDialog keeps it while adding the text.
        model.onClickSignIn()
        model.showErrorDialog("Please check your internet connection")
        assertEquals(SignInViewState(inProgress = true, error = "Please check your internet connection"), model.viewState.value)
        model.hideErrorDialog()
        // Hiding the dialog leaves an empty string, not null.
        assertEquals("", model.viewState.value.error)
    }
}
