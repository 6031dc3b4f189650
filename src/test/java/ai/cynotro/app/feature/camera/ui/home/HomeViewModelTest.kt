/*
 * Runs HomeViewModel against the wiring of CameraTestEnv, with the user's quota written straight
 * into PlanInfoDataStore by setQuota and server answers seeded per operation. Each view model gets
 * its own in-memory Room database and is kept in a ViewModelStore, so clearViewModels stops its
 * coroutines after the test. The tests change stored quota, referral and gift codes or route
 * arguments, then wait for the resulting state, navigation command or recorded request. The last
 * test composes HomeScreen in an activity and clicks the gallery button through Compose semantics.
 */
package ai.cynotro.app.feature.camera.ui.home

import ai.cynotro.app.android.Screens
import ai.cynotro.app.core.datastore.FeedbackPrefDataStore
import ai.cynotro.app.core.datastore.InAppReviewPrefDataStore
import ai.cynotro.app.core.datastore.MyClassroomDataStore
import ai.cynotro.app.core.datastore.PlanInfoDataStore
import ai.cynotro.app.core.model.domain.MessageQuota
import ai.cynotro.app.core.model.domain.MyClassroom
import ai.cynotro.app.core.model.domain.SnapQuota
import ai.cynotro.app.core.model.domain.UserQuota
import ai.cynotro.app.core.model.domain.UserTier
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.utilities.navigation.PaywallSource
import ai.cynotro.app.data.di.AppDatabase
import ai.cynotro.app.data.remote.mapper.RefreshSubscriptionUserQuotaMapper
import ai.cynotro.app.data.remote.mapper.UserQuotaMapper
import ai.cynotro.app.data.remote.repository.ConsumeSnapGiftCodeRepository
import ai.cynotro.app.data.remote.repository.MyAdditionalSnapAwardsRepository
import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import ai.cynotro.app.data.remote.repository.UserSettingsRepository
import ai.cynotro.app.data.remote.repository.ValidateReferralCodeRepository
import ai.cynotro.app.data.storage.AppLaunchPrefDataStore
import ai.cynotro.app.data.storage.UserSettingsPrefDataStore
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.data.usecase.ManabieAssertionManager
import ai.cynotro.app.feature.camera.CameraTestEnv
import ai.cynotro.app.feature.camera.domain.repository.InAppReviewRepository
import ai.cynotro.app.feature.camera.ui.home.analytics.FreeSolverBlockedFeatureAnalyticsHelper
import ai.cynotro.app.feature.camera.ui.home.analytics.HomeAnalyticsHelper
import ai.cynotro.app.feature.camera.ui.home.model.FeedbackBottomSheetState
import ai.cynotro.app.feature.camera.ui.home.usecase.ConsumeGiftCodeUseCase
import ai.cynotro.app.feature.camera.ui.home.usecase.GetUserQuotaUseCase
import ai.cynotro.app.feature.camera.ui.home.usecase.IsMathOnlyUseCase
import ai.cynotro.app.feature.camera.ui.home.usecase.PaywallShownUseCase
import ai.cynotro.app.feature.camera.ui.home.usecase.ShouldShowPaywallUseCase
import ai.cynotro.app.feature.camera.ui.home.view.homebottomsheets.HomeBottomSheetUiAction
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home: the automatic paywall, the free-tier snap gate, the solution feedback, referral and gift codes, the award sheet, the math-only lens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the first test needs the paywall flag not yet spent
class HomeViewModelTest {
    private val env = CameraTestEnv()
    private val planStore = PlanInfoDataStore(env.context)
    private val launchStore = AppLaunchPrefDataStore(env.context)
    /**
     * One quota repository and plan store serve every view model a test builds, so a quota written
     * by setQuota reaches each of them.
     */
    private val quotaRepository = UserQuotaRepository(env.apollo, env.supabase, planStore, UserQuotaMapper(), RefreshSubscriptionUserQuotaMapper())
    /**
     * Clearing a store clears its view model, which cancels viewModelScope, so no collector of a
     * finished test keeps running.
     */
    private val stores = mutableListOf<ViewModelStore>()

    private fun homeViewModel(route: SavedStateHandle = SavedStateHandle()): HomeViewModel {
        // allowMainThreadQueries lets DAO calls made from the main looper run in the test.
        val db = Room.inMemoryDatabaseBuilder(env.context, AppDatabase::class.java).allowMainThreadQueries().build()
        return HomeViewModel(
            env.context, route, UserSettingsRepository(env.apollo, env.supabase, UserSettingsPrefDataStore(env.context)),
            GetUserQuotaUseCase(quotaRepository), ShouldShowPaywallUseCase(launchStore, GetPlanInfoUseCase(planStore)),
            IsMathOnlyUseCase(MyClassroomDataStore(env.context)), PaywallShownUseCase(launchStore), GetPlanInfoUseCase(planStore),
            env.appGlobalRepository, ConsumeGiftCodeUseCase(ConsumeSnapGiftCodeRepository(env.apollo, env.signOutUseCase), env.appGlobalRepository, quotaRepository),
            MyAdditionalSnapAwardsRepository(env.apollo, env.supabase, env.signOutUseCase, env.appGlobalPrefDataStore, db.myAdditionalSnapAwardDao()),
            quotaRepository, FeedbackPrefDataStore(env.context), HomeAnalyticsHelper(env.amplitude), FreeSolverBlockedFeatureAnalyticsHelper(env.amplitude),
            InAppReviewRepository(InAppReviewPrefDataStore(env.context)), ManabieAssertionManager(env.context), ValidateReferralCodeRepository(env.apollo),
        ).also { vm -> stores += ViewModelStore().apply { put("home", vm) } }
    }

    /**
     * Only the tier and the second SnapQuota argument vary; the gallery test shows the latter
     * becoming snapCount, with 2 in and 2 shown.
     */
    private fun setQuota(tier: UserTier, snapsLeft: Int) = runBlocking {
        planStore.setUserQuota(UserQuota(tier, null, SnapQuota(0, snapsLeft, 0, 0, 0), MessageQuota(0, 10, null), emptyList()))
    }

    @After
    fun clearViewModels() = stores.forEach { it.clear() }

    @Test
    fun a_paywallOpensAutomaticallyOnceAndOnlyForFreeUsers() {
        // A paid user never gets the automatic paywall.
        setQuota(UserTier.PAID_UNLIMITED, 5)
        val paid = homeViewModel()
        env.waitUntil { !paid.currentViewState().shouldShowPaywall }
        assertFalse(paid.navigationCommand.value is HomeScreenNavigation.Paywall)
        // The paid view model is cleared before the free one is built, so only one is running when
        // the flag is spent.
        stores.removeLast().clear()

        setQuota(UserTier.FREE, 5)
        val free = homeViewModel()
        env.waitUntil { free.navigationCommand.value is HomeScreenNavigation.Paywall }
        // The automatic paywall uses the onboard source.
        assertEquals(HomeScreenNavigation.Paywall(PaywallSource.onboard), free.navigationCommand.value)
        // Opening the paywall spends the flag in launchStore; waiting for that keeps the next view
        // model from seeing it still set.
        env.waitUntil { runBlocking { !launchStore.shouldShowPaywall.first() } }

        // A third view model, built on the spent flag, stays off the paywall.
        val again = homeViewModel()
        env.waitUntil { !again.currentViewState().shouldShowPaywall }
        assertFalse(again.navigationCommand.value is HomeScreenNavigation.Paywall)
    }

    @Test
    fun freeUserWithoutSnapsGetsTheDailyLimitSheetInsteadOfThePicker() {
        // Free with zero snaps left, so choosing from the gallery must be blocked.
        setQuota(UserTier.FREE, 0)
        val vm = homeViewModel()
        env.waitUntil { !vm.currentViewState().shouldShowPaywall }
        var pickerOpened = false

        vm.onClickSelectFromGallery { pickerOpened = true }
        // The decision is synchronous: the picker callback is checked right after the click,
        // without waiting.
        assertFalse(pickerOpened)
        assertTrue(vm.currentViewState().bottomSheetsState.showDailyFreeSnapsLimit)
        // The sheet's upgrade action opens the paywall with the daily-limit source.
        vm.onHomeBottomSheetsUiAction(HomeBottomSheetUiAction.DailyFreeSnaps.OnClickPowerCynotro, env.context)
        assertEquals(HomeScreenNavigation.Paywall(PaywallSource.freeSolverDailyLimitHitDrawer), vm.navigationCommand.value)

        // A new stored quota reaches the same view model; once it shows two snaps, the picker
        // opens.
        setQuota(UserTier.FREE, 2)
        env.waitUntil { vm.currentViewState().snapCount == 2 }
        vm.onClickSelectFromGallery { pickerOpened = true }
        assertTrue(pickerOpened)
    }

    @Test
    fun referralCodeOpensTheFreeSnapsSheetOnlyWhenValid() {
        // Valid and not yet referred: the code is kept and appears in the sheet state.
        env.graphql["ValidateReferralCode"] =
            """{"data":{"validateReferralCode":{"valid":true,"alreadyReferred":false,"unreferrableUser":false}}}"""
        runBlocking { env.appGlobalRepository.setReferralCode("FRIEND") }
        val vm = homeViewModel()
        env.waitUntil { vm.currentViewState().bottomSheetsState.referralCode == "FRIEND" }

        // The answer is replaced before the new code is stored, so the validation the new code
        // triggers reads alreadyReferred true.
        env.graphql["ValidateReferralCode"] =
            """{"data":{"validateReferralCode":{"valid":true,"alreadyReferred":true,"unreferrableUser":false}}}"""
        runBlocking { env.appGlobalRepository.setReferralCode("USED") }
        // An already-referred code is removed from the repository, then from the sheet state.
        env.waitUntil { runBlocking { env.appGlobalRepository.getReferralCode().first() }.isEmpty() }
        env.waitUntil { vm.currentViewState().bottomSheetsState.referralCode.isEmpty() }
    }

    @Test
    fun giftCodeIsRedeemedOnceAndTheQuotaRefreshed() {
        // Zero snaps before redemption; the later 8 matches the answer's snapLimit 5 plus
        // totalAdditionalSnapsRemaining 3.
        setQuota(UserTier.FREE, 0)
        env.graphql["ConsumeSnapGiftCode"] = """{"data":{"consumeSnapGiftCode":{"success":true}}}"""
        env.graphql["UserQuotaV3"] = """{"data":{"userQuotaV3":{"tier":"FREE","planId":null,""" +
            """"snapQuota":{"snapCount":0,"snapLimit":5,"totalAdditionalSnapsRemaining":3,"dailySnapCount":0,"dailySnapLimit":0,"nextResetTimestamp":null},""" +
            """"messageQuota":{"messageCount":0,"messageLimit":10,"nextResetTimestamp":null},"monthlyUsage":[],""" +
            """"activeBoostExpiresAtTimestamp":null,"userCreatedAt":null}}}"""
        // The gift code is stored before the view model exists, so it is found on start.
        runBlocking { env.appGlobalRepository.setGiftCode("CAMPAIGN") }
        val vm = homeViewModel()

        env.waitUntil { vm.currentViewState().snapCount == 8 }
        // A redeemed code is cleared from the repository.
        assertEquals("", runBlocking { env.appGlobalRepository.getGiftCode().first() })
        // Exactly one redemption followed by one quota fetch, in that order; ValidateReferralCode
        // is left out of the check.
        assertEquals(listOf("ConsumeSnapGiftCode", "UserQuotaV3"), env.graphqlRequests.filter { it != "ValidateReferralCode" })
    }

    /** Back on Home after the fifth solve: the feedback sheet opens once the refresh has stored that count. */
    @Test
    fun solutionFeedbackOpensAfterTheFifthSnap() {
        setQuota(UserTier.FREE, 5)
        // The refreshed answer reports snapCount 5 of snapLimit 5.
        env.graphql["UserQuotaV3"] = """{"data":{"userQuotaV3":{"tier":"FREE","planId":null,""" +
            """"snapQuota":{"snapCount":5,"snapLimit":5,"totalAdditionalSnapsRemaining":0,"dailySnapCount":0,"dailySnapLimit":0,"nextResetTimestamp":null},""" +
            """"messageQuota":{"messageCount":0,"messageLimit":10,"nextResetTimestamp":null},"monthlyUsage":[],""" +
            """"activeBoostExpiresAtTimestamp":null,"userCreatedAt":null}}}"""
        // The route arguments are those of a return from a solution: a feedback request, its lens
        // and solution id 42.
        val vm = homeViewModel(SavedStateHandle(mapOf("showSolutionFeedback" to true, "lens" to Lenses.MATH, "solutionId" to 42)))
        // Resuming triggers the refresh the sheet waits for.
        vm.onResume(ProcessLifecycleOwner.get())
        env.waitUntil { vm.currentViewState().bottomSheetsState.feedback is FeedbackBottomSheetState.Show }
    }

    @Test
    fun newSnapAwardOpensTheInviteFriendsAwardSheetOnce() {
        runBlocking { env.appGlobalPrefDataStore.isFirstFetchAdditionalSnapAwards() } // awards of the first fetch count as seen
        // One award of type REFERRAL_GIVEN, returned unchanged by both fetches.
        env.graphql["MyAdditionalSnapAwards"] = """{"data":{"myAdditionalSnapAwards":[""" +
            """{"snaps_remaining":3,"snaps_awarded":3,"award_type":"REFERRAL_GIVEN","created_at":"2026-12-16T08:00:00Z"}]}}"""
        val vm = homeViewModel()
        vm.fetchMyAdditionalSnapAwards() // Home resumed
        env.waitUntil { vm.currentViewState().bottomSheetsState.inviteReferralClaimed }
        // Dismissing the sheet marks the award seen.
        vm.onHomeBottomSheetsUiAction(HomeBottomSheetUiAction.OnDismissInviteFriendsAwardBottomSheet, env.context)

        vm.fetchMyAdditionalSnapAwards() // resumed again: the award was seen
        // The wait is on the request count, not on its result.
        env.waitUntil { env.graphqlRequests.count { it == "MyAdditionalSnapAwards" } == 2 }
        // Half a second for the second response to be handled before the sheet is checked to stay
        // closed.
        Screens.idle(500)
        assertFalse(vm.currentViewState().bottomSheetsState.inviteReferralClaimed)
    }

    /** Home composed with a math-only classroom: every page shows Math, and a picked image goes to crop with it. */
    @Test
    fun mathOnlyClassroomSolvesWithTheMathLens() {
        setQuota(UserTier.FREE, 5)
        // As the named arguments in the classroom test show, the third argument is isMathOnly.
        runBlocking { MyClassroomDataStore(env.context).setMyClassroom(MyClassroom("Stub Class", "Ms. Stub", true, false)) }
        val vm = homeViewModel()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.resources.configuration.hardKeyboardHidden = Configuration.HARDKEYBOARDHIDDEN_NO // laptop mode: the gallery button
        activity.setContent { HomeScreen(Lenses.MATH, {}, vm) }
        env.waitUntil { vm.currentViewState().isMathOnly }
        // One second of idling lets the composition settle before its semantics are read.
        Screens.idle(1000)

        // The content view's first child hosts the composition, and its own first child is the
        // Compose root whose semantics tree is searched.
        val home = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        (home.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("gallery") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The node described as gallery is clicked through its semantics action above; first
        // throws if no such node exists.
        val picked = File(env.context.cacheDir, "problem.png")
        // A real PNG file is written so the picked URI points at readable image data.
        picked.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The click started an activity for result; that intent is answered with RESULT_OK and the
        // file's URI, as a picker would.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Read at once: the pick navigates synchronously, and the screen's first navigation effect,
        // when a slow machine has not run it yet, clears the command on the next frame.
        assertEquals(Lenses.MATH, (vm.navigationCommand.value as HomeScreenNavigation.CropScreen).lens)
    }
}
