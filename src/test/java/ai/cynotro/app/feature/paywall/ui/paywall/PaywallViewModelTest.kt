package ai.cynotro.app.feature.paywall.ui.paywall

import ai.cynotro.app.core.analytics.IdentifyUserAnalyticsHelper
import ai.cynotro.app.core.datastore.PlanInfoDataStore
import ai.cynotro.app.data.di.SupabaseModule
import ai.cynotro.app.data.remote.mapper.RefreshSubscriptionUserQuotaMapper
import ai.cynotro.app.data.remote.mapper.UserQuotaMapper
import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import ai.cynotro.app.data.remote.service.RevenuecatService
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.data.usecase.LoginToRevenuecatUseCase
import ai.cynotro.app.feature.paywall.domain.usecase.CynotroProduct
import ai.cynotro.app.feature.paywall.domain.usecase.CynotroProductPeriod
import ai.cynotro.app.feature.paywall.domain.usecase.GetCustomerInfoUseCase
import ai.cynotro.app.feature.paywall.domain.usecase.GetProductsUseCase
import ai.cynotro.app.feature.paywall.domain.usecase.PurchaseSubscriptionUseCase
import ai.cynotro.app.feature.paywall.domain.usecase.RefreshSubscriptionUseCase
import android.app.Activity
import android.app.Application
import android.os.Looper.getMainLooper
import androidx.lifecycle.SavedStateHandle
import androidx.startup.AppInitializer
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.apollographql.apollo.ApolloClient
import com.russhwolf.settings.SettingsInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The real view model and use cases. RevenueCat is not configured (its servers and Play Billing
 * are not here), so no products load; Supabase has no session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaywallViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val annual = CynotroProduct("annual", CynotroProductPeriod.ANNUAL, 59_990_000, "$59.99", "$5.00 / mo", "$119.88", 7, null)

    private fun viewModel(): PaywallViewModel {
        AppInitializer.getInstance(app).initializeComponent(SettingsInitializer::class.java)
        val supabase = SupabaseModule.provideSupabaseClient()
        val revenuecat = RevenuecatService(app)
        val dataStore = PlanInfoDataStore(app)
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

    @Test
    fun theChosenPlanStaysSelected() {
        val model = viewModel()
        shadowOf(getMainLooper()).idle()
        model.onPlanSelected("annual")
        shadowOf(getMainLooper()).idle()
        assertEquals("annual", model.viewState.value.selectedPlanId)
    }

    /** The purchase fails (no signed-in user): the error dialog shows, no success, and a new tap tries again. */
    @Test
    fun aFailedPurchaseShowsTheErrorAndGrantsNothing() {
        val model = viewModel()
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        model.purchase(annual, activity)
        shadowOf(getMainLooper()).idle()
        assertEquals("Oops, an error occurred. Failed to subscribe. Try again.", model.viewState.value.error)
        assertFalse(model.viewState.value.isPurchased)

        model.onErrorDialogDismissed()
        model.purchase(annual, activity)
        shadowOf(getMainLooper()).idle()
        assertEquals("Oops, an error occurred. Failed to subscribe. Try again.", model.viewState.value.error)
    }
}
