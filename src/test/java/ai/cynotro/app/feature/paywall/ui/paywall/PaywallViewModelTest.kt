/*
 * Builds PaywallViewModel with its real use cases around a RevenuecatService on the test
 * application. Tests wait for products by polling viewState through Screens.idle. They check four
 * things: the offered packages with their formatted prices, that picking the monthly plan clears
 * trialDays, that a refused purchase sets the error text and leaves isPurchased false, and that a
 * retry after dismissing the dialog fails the same way. Each test builds its own view model, and
 * the purchase test signs in through StandInClients first.
 */
package ai.cynotro.app.feature.paywall.ui.paywall

import ai.cynotro.app.AppTestRunner
import ai.cynotro.app.android.Screens
import ai.cynotro.app.core.analytics.IdentifyUserAnalyticsHelper
import ai.cynotro.app.core.datastore.PlanInfoDataStore
import ai.cynotro.app.data.di.SupabaseModule
import ai.cynotro.app.data.remote.mapper.RefreshSubscriptionUserQuotaMapper
import ai.cynotro.app.data.remote.mapper.UserQuotaMapper
import ai.cynotro.app.data.remote.repository.StandInClients
import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import ai.cynotro.app.data.remote.service.RevenuecatService
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.data.usecase.LoginToRevenuecatUseCase
import ai.cynotro.app.feature.paywall.domain.usecase.GetCustomerInfoUseCase
import ai.cynotro.app.feature.paywall.domain.usecase.GetProductsUseCase
import ai.cynotro.app.feature.paywall.domain.usecase.PurchaseSubscriptionUseCase
import ai.cynotro.app.feature.paywall.domain.usecase.RefreshSubscriptionUseCase
import android.app.Activity
import android.os.Looper.getMainLooper
import androidx.lifecycle.SavedStateHandle
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The real view model and use cases in the real app: RevenueCat, configured by CynotroApplication,
 * reaches the stand-in RevenueCat backend and the stand-in Play Store (AppTestRunner).
 */
@RunWith(AppTestRunner::class)
class PaywallViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds a fresh object graph on each call. The one PlanInfoDataStore backs both
     * GetPlanInfoUseCase and the quota repository.
     */
    private fun viewModel(): PaywallViewModel {
        val supabase = SupabaseModule.provideSupabaseClient()
        val revenuecat = RevenuecatService(app)
        val dataStore = PlanInfoDataStore(app)
        // With optOut set to true, Amplitude tracks no events for this instance.
        val amplitude = Amplitude(Configuration(apiKey = "test", context = app, optOut = true))
        val apollo = ApolloClient.Builder().serverUrl("http://graphql.test").build()
        val quota = UserQuotaRepository(apollo, supabase, dataStore, UserQuotaMapper(), RefreshSubscriptionUserQuotaMapper())
        return PaywallViewModel(
            SavedStateHandle(), GetCustomerInfoUseCase(revenuecat), GetProductsUseCase(revenuecat),
            GetPlanInfoUseCase(dataStore), PurchaseSubscriptionUseCase(revenuecat, LoginToRevenuecatUseCase(revenuecat, supabase)),
            RefreshSubscriptionUseCase(quota), PaywallAnalyticsHelper(amplitude),
            IdentifyUserAnalyticsHelper(supabase, GetPlanInfoUseCase(dataStore), amplitude),
        )
    }

    /**
     * Runs up to 100 rounds of Screens.idle(100) while products is empty, then returns whatever
     * state exists. If the list is still empty, the callers' assertions fail instead of the test
     * hanging.
     */
    private fun PaywallViewModel.awaitPlans(): PaywallViewState {
        repeat(100) { if (viewState.value.products.isEmpty()) Screens.idle(100) }
        return viewState.value
    }

    /** The offering's packages, cheapest first, priced by the store; the last (annual, with its free week) is chosen. */
    @Test
    fun theOfferingListsThePlansWithStorePrices() {
        // The annual per-month label is 59.99 / 12, about 5.00. The reference price is the monthly
        // 9.99 × 12 = 119.88.
        val state = viewModel().awaitPlans()
        assertEquals(listOf("\$rc_monthly", "\$rc_annual"), state.products.map { it.identifier })
        assertEquals(listOf("$9.99", "$59.99"), state.products.map { it.priceFormatted })
        assertEquals("$5.00 / mo", state.annualPlan?.priceSlashMoLabel)
        assertEquals("$119.88", state.annualPlan?.referencePriceFormatted)
        // The annual package is selected by default, and its 7-day trial is what trialDays
        // reports.
        assertEquals("\$rc_annual", state.selectedPlanId)
        assertEquals(7, state.trialDays)
    }

    /** The trial shown follows the chosen plan: the monthly one has none. */
    @Test
    fun theChosenPlanStaysSelected() {
        val model = viewModel()
        model.awaitPlans()
        model.onPlanSelected("\$rc_monthly")
        // Runs the main looper's pending work so the selection reaches viewState before it is
        // read.
        shadowOf(getMainLooper()).idle()
        assertEquals("\$rc_monthly", model.viewState.value.selectedPlanId)
        assertEquals(null, model.viewState.value.trialDays)
    }

    /** The store takes no payment: the error dialog shows, no success, and a new tap tries again. */
    @Test
    fun aRefusedPurchaseShowsTheErrorAndGrantsNothing() {
        // The purchase path needs a signed-in session. signIn suspends, hence runBlocking.
        runBlocking { StandInClients().signIn() }
        val model = viewModel()
        val annual = model.awaitPlans().annualPlan!!
        // A set-up Activity, because purchase requires one.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        model.purchase(annual, activity)
        // Polls up to 50 times, 100 per idle, until an error text appears.
        repeat(50) { if (model.viewState.value.error.isNullOrEmpty()) Screens.idle(100) }
        assertEquals("Oops, an error occurred. Failed to subscribe. Try again.", model.viewState.value.error)
        assertFalse(model.viewState.value.isPurchased)

        // The second poll only waits if dismissing emptied the error. The assertion after it shows
        // the retry ends in the same message.
        model.onErrorDialogDismissed()
        model.purchase(annual, activity)
        repeat(50) { if (model.viewState.value.error.isNullOrEmpty()) Screens.idle(100) }
        assertEquals("Oops, an error occurred. Failed to subscribe. Try again.", model.viewState.value.error)
    }
}
