/*
 * Builds a real SettingsViewModel over the test environment's Supabase client, Apollo client and
 * data stores, and signs a user in by importing a session decoded from JSON. It then drives the
 * view model's sign-out and delete-account actions. Each step finishes asynchronously, so the
 * tests wait on observable state (the auth session, the error flow and the progress flow) through
 * env.waitUntil. The delete test scripts the DeleteMyAccount GraphQL answer through env.graphql
 * before each call, first with an error and then with success.
 */
package ai.cynotro.app.feature.camera.ui.settings

import ai.cynotro.app.core.datastore.OnBoardingPrefDataStore
import ai.cynotro.app.core.datastore.PlanInfoDataStore
import ai.cynotro.app.data.remote.mapper.RefreshSubscriptionUserQuotaMapper
import ai.cynotro.app.data.remote.mapper.UserQuotaMapper
import ai.cynotro.app.data.remote.repository.DeleteMyAccountRepository
import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.feature.camera.CameraTestEnv
import ai.cynotro.app.feature.camera.domain.usecase.DeleteAccountUseCase
import android.app.Application
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserSession
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Settings: sign-out ends the session; deleting the account ends it only once the server agrees. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewModelTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own environment and
     * scripted answers do not carry from one test to another.
     */
    private val env = CameraTestEnv()
    /**
     * The quota repository and GetPlanInfoUseCase are both given this one store, so they read the
     * same stored plan.
     */
    private val planStore = PlanInfoDataStore(env.context)
    /**
     * The use cases and repositories are real and wired over the test environment, so
     * deleteAccount reaches the DeleteMyAccount mutation whose answer env.graphql scripts.
     */
    private val viewModel = SettingsViewModel(
        env.supabase,
        DeleteAccountUseCase(
            DeleteMyAccountRepository(env.apollo),
            UserQuotaRepository(env.apollo, env.supabase, planStore, UserQuotaMapper(), RefreshSubscriptionUserQuotaMapper()),
            OnBoardingPrefDataStore(env.context), env.supabase,
        ),
        GetPlanInfoUseCase(planStore), env.signOutUseCase, SettingsAnalyticsHelper(env.amplitude),
    )

    /**
     * ignoreUnknownKeys stops decoding from failing on any key the UserSession model does not
     * declare.
     */
    private fun signIn() = runBlocking {
        val session = Json { ignoreUnknownKeys = true }.decodeFromString<UserSession>(
            """{"access_token":"token","refresh_token":"refresh","expires_in":3600,"token_type":"bearer","user":{"id":"user-1","aud":"authenticated"}}"""
        )
        // autoRefresh is off, so the imported session is not refreshed against a server while the
        // test runs.
        env.supabase.auth.importSession(session, autoRefresh = false)
    }

    // The GoTrue logout call finds no server here, so this covers the local end of the session.
    @Test
    fun signOutEndsTheSession() {
        signIn()
        assertEquals("user-1", viewModel.getUserId())
        viewModel.signOut()
        // Sign-out completes asynchronously, so the test waits for the local session to be cleared
        // before it reads the id again.
        env.waitUntil { env.supabase.auth.currentSessionOrNull() == null }
        // Once no session is left, the test expects an empty string from getUserId, not null.
        assertEquals("", viewModel.getUserId())
    }

    @Test
    fun deleteAccountShowsTheServerErrorAndSignsOutOnlyOnSuccess() {
        signIn()
        env.graphql["DeleteMyAccount"] = """{"errors":[{"message":"Not allowed"}]}"""
        viewModel.deleteAccount()
        // An errors-only response must put its message into errorStateFlow and leave the session
        // in place.
        env.waitUntil { viewModel.errorStateFlow.value.isNotEmpty() }
        assertEquals("Not allowed", viewModel.errorStateFlow.value)
        assertNotNull(env.supabase.auth.currentSessionOrNull())

        // Clearing the error first means the final check sees only the outcome of the second call,
        // which must leave the error empty.
        viewModel.dismissError()
        env.graphql["DeleteMyAccount"] = """{"data":{"deleteMyAccount":true}}"""
        viewModel.deleteAccount()
        // The test waits for both conditions, so the error check below runs only after the call
        // has fully finished and the progress flag has dropped.
        env.waitUntil { env.supabase.auth.currentSessionOrNull() == null && !viewModel.inProgressStateFlow.value }
        assertEquals("", viewModel.errorStateFlow.value)
    }
}
