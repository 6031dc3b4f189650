package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.core.datastore.PlanInfoDataStore
import ai.cynotro.app.core.model.domain.UserTier
import ai.cynotro.app.data.remote.mapper.RefreshSubscriptionUserQuotaMapper
import ai.cynotro.app.data.remote.mapper.UserQuotaMapper
import ai.cynotro.app.data.remote.response.ApolloResponse
import android.app.Application
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ai.cynotro.app.AppTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application replaces the app's own, so every client here comes from StandInClients.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class UserQuotaRepositoryTest {
    /**
     * JUnit makes a new test instance per method, so each test gets fresh clients.
     */
    private val clients = StandInClients()

    @Test
    fun refreshStoresTheServersQuotaForTheHomeGate() = runBlocking {
        // Signed in first so the quota request is made for a user.
        clients.signIn()
        val store = PlanInfoDataStore(clients.context)
        val repository = UserQuotaRepository(
            clients.apollo, clients.supabase, store, UserQuotaMapper(), RefreshSubscriptionUserQuotaMapper()
        )

        // The cast throws if refresh did not succeed, failing the test there.
        val quota = (repository.refresh() as ApolloResponse.Success).data

        assertEquals(UserTier.FREE, quota.tier)
        assertTrue(quota.snapsLeft > 0)
        // The flow's first value already matches, so refresh updated it before returning.
        assertEquals(quota.snapsLeft, repository.snapsLeft.first())
        assertEquals(UserTier.FREE, store.planInfo.first().userTier)
    }

    @Test
    fun aGraphQlAuthorizationErrorSignsTheUserOut() = runBlocking {
        clients.signIn()
        // Once the account is deleted on the server, its token is refused.
        DeleteMyAccountRepository(clients.apollo).delete()

        // Made with the refused token; the repository holds the app's SignOutUseCase.
        val snaps = SnapsRepository(clients.apollo, clients.signOut).getSnaps(page = 0, pageSize = 10)

        assertTrue(snaps.isFailure)
        // The failure cleared the session on the shared supabase client.
        assertNull(clients.supabase.auth.currentSessionOrNull())
    }
}
