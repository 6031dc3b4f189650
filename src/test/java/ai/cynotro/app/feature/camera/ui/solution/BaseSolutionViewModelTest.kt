/*
 * Tests BaseSolutionViewModel through an anonymous subclass that supplies only a default
 * SolutionViewState and an empty socket-disconnect hook, built on real repositories over the test
 * environment. The saved state holds the route arguments lens, solutionId and imageUri. The tests
 * read these back through the view state, the share request and the feedback frame. The share test
 * scripts the CreateSolutionShare answer and counts calls through env.graphqlRequests. The
 * feedback test connects the socket, then watches the sent frames and two preference stores.
 */
package ai.cynotro.app.feature.camera.ui.solution

import ai.cynotro.app.core.datastore.FeedbackPrefDataStore
import ai.cynotro.app.core.datastore.InAppReviewPrefDataStore
import ai.cynotro.app.core.datastore.PlanInfoDataStore
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.data.remote.repository.CreateSolutionShareRepository
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.feature.camera.CameraTestEnv
import ai.cynotro.app.feature.camera.domain.repository.InAppReviewRepository
import ai.cynotro.app.feature.camera.domain.usecase.CreateSolutionShareUseCase
import ai.cynotro.app.feature.camera.ui.solution.analytics.SolutionAnalyticsHelper
import ai.cynotro.app.feature.camera.ui.solution.navigation.BaseSolutionNavigation
import ai.cynotro.app.socket.repository.SendMessagesRepositoryImp
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every solution screen shares its link and takes thumbs feedback through BaseSolutionViewModel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseSolutionViewModelTest {
    private val env = CameraTestEnv()
    private val feedbackStore = FeedbackPrefDataStore(env.context)
    private val inAppReview = InAppReviewRepository(InAppReviewPrefDataStore(env.context))
    /**
     * solutionId 42 is the value the feedback frame is later expected to carry.
     */
    private val viewModel = object : BaseSolutionViewModel(
        SavedStateHandle(mapOf("lens" to Lenses.CHEMISTRY, "solutionId" to 42, "imageUri" to "")),
        SendMessagesRepositoryImp(env.context, env.socket),
        CreateSolutionShareUseCase(CreateSolutionShareRepository(env.apollo)),
        GetPlanInfoUseCase(PlanInfoDataStore(env.context)), inAppReview, SolutionAnalyticsHelper(env.amplitude), feedbackStore,
    ) {
        override fun defaultViewState() = SolutionViewState()
        override fun onDisconnectSocket() = Unit
    }

    /** The route's lens replaces the state's default (math). */
    @Test
    fun theScreenTakesTheRoutesLens() {
        assertEquals(Lenses.CHEMISTRY, viewModel.currentViewState().selectedLens)
    }

    @Test
    fun shareLinkIsFetchedOnceThenReused() {
        env.graphql["CreateSolutionShare"] = """{"data":{"createSolutionShare":{"url":"https://share.test/s/42"}}}"""
        viewModel.onClickShareSolution()
        // The link arrives asynchronously, so the test waits for the navigation command instead of
        // asserting right after the click.
        env.waitUntil { viewModel.navigationCommand.value == BaseSolutionNavigation.ShareSolution("https://share.test/s/42") }
        // Marks the first navigation as handled, so the second click has to issue the command
        // again on its own.
        viewModel.onNavigationDone()

        // The second click is checked without waiting, and only one CreateSolutionShare request
        // may be recorded, so the link must come from what the first call kept.
        viewModel.onClickShareSolution()
        assertEquals(BaseSolutionNavigation.ShareSolution("https://share.test/s/42"), viewModel.navigationCommand.value)
        assertEquals(listOf("CreateSolutionShare"), env.graphqlRequests)
    }

    @Test
    fun thumbsUpIsSentThenThePlayReviewIsAskedOnceAndAfterwardsTheRateUsCountGrows() {
        // The socket is connected before any feedback is sent, and the test then expects exactly
        // one sent frame.
        runBlocking { env.socket.connect(this@BaseSolutionViewModelTest) }
        viewModel.onSendPositiveFeedback(true, env.context)
        assertTrue(viewModel.currentViewState().isFeedbackSent)
        assertTrue(env.sentFrames.single().let { "feedbackReceiver" in it && "\"feedbackPositive\":true" in it && "\"solutionId\":42" in it })
        // The in-app review flag is written asynchronously after the first thumbs-up, so the test
        // waits for it to be set.
        env.waitUntil { runBlocking { inAppReview.hasInAppReviewDisplayed() } }
        // The baseline is taken after the review has been shown. The second thumbs-up must then
        // raise the rate-us count by exactly one instead of asking for the review again.
        val shownBefore = runBlocking { feedbackStore.getCustomRateUsShownCount() }

        viewModel.onSendPositiveFeedback(true, env.context)
        env.waitUntil { runBlocking { feedbackStore.getCustomRateUsShownCount() } == shownBefore + 1 }
    }
}
