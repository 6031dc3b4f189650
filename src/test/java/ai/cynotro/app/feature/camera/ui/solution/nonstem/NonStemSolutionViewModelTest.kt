/*
 * Checks that NonStemSolutionViewModel and ReadingSolutionViewModel show an answer whose socket
 * messages arrived before either view model existed. replay pushes three messages into the
 * connected socket: an upload, a solution creation and one finished answer chunk for solution 42.
 * Each test then builds its view model with solutionId 42 in the saved state and waits for the
 * chunk's text to reach solutionUpdatesStateFlow. The small factory helpers build fresh
 * dependencies over the shared environment, so the two view models are wired the same way except
 * for the lens.
 */
package ai.cynotro.app.feature.camera.ui.solution.nonstem

import ai.cynotro.app.core.datastore.FeedbackPrefDataStore
import ai.cynotro.app.core.datastore.InAppReviewPrefDataStore
import ai.cynotro.app.core.datastore.PlanInfoDataStore
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.data.remote.mapper.RefreshSubscriptionUserQuotaMapper
import ai.cynotro.app.data.remote.mapper.UserQuotaMapper
import ai.cynotro.app.data.remote.repository.CreateSolutionShareRepository
import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.feature.camera.CameraTestEnv
import ai.cynotro.app.feature.camera.domain.repository.InAppReviewRepository
import ai.cynotro.app.feature.camera.domain.usecase.CreateSolutionShareUseCase
import ai.cynotro.app.feature.camera.ui.home.analytics.FreeSolverBlockedFeatureAnalyticsHelper
import ai.cynotro.app.feature.camera.ui.solution.analytics.SolutionAnalyticsHelper
import ai.cynotro.app.feature.camera.ui.solution.nonstem.mapper.NonStemSolutionBuilder
import ai.cynotro.app.feature.camera.ui.solution.reading.ReadingSolutionViewModel
import ai.cynotro.app.socket.repository.SendMessagesRepositoryImp
import ai.cynotro.app.socket.repository.SocketMessagesRepositoryImpl
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An answer streamed before the screen opens (the socket replays it) shows on the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NonStemSolutionViewModelTest {
    private val env = CameraTestEnv()

    @Test
    fun theReplayedAnswerIsNotWipedByItsUpload() {
        // The messages go in before the view model is built, so it can only receive them through
        // the socket's replay.
        replay()
        val viewModel = NonStemSolutionViewModel(state(Lenses.MAGIC), sender(), share(), plan(), review(), FeedbackPrefDataStore(env.context),
            SocketMessagesRepositoryImpl(env.socket), NonStemSolutionBuilder(), SolutionAnalyticsHelper(env.amplitude), quota(), blocked())
        // The solution text must end up as the chunk's content, and the file-uploaded message that
        // came first must not reset it.
        env.waitUntil { viewModel.solutionUpdatesStateFlow.value.solution == "x = 2" }
    }

    /** The same for a translation (translate and summary lenses). */
    @Test
    fun theReplayedTranslationIsNotWipedByItsUpload() {
        replay()
        val viewModel = ReadingSolutionViewModel(state(Lenses.TRANSLATE), sender(), share(), plan(), review(), FeedbackPrefDataStore(env.context),
            SocketMessagesRepositoryImpl(env.socket), NonStemSolutionBuilder(), SolutionAnalyticsHelper(env.amplitude), quota(), blocked())
        env.waitUntil { viewModel.solutionUpdatesStateFlow.value.solution == "x = 2" }
    }

    /**
     * Sends three messages in order: the upload of snap 7 with its extracted text, the creation of
     * solution 42 for snap 7, then chunk 0 of solution 42 under messagesKey snapSolution with
     * finish_reason stop.
     */
    private fun replay() {
        runBlocking { env.socket.connect(this@NonStemSolutionViewModelTest) }
        env.receive("""{"studd:event":"file-uploaded","extractedText":"2x + 3 = 7","snapId":7}""")
        env.receive("""{"studd:event":"solution-created","solutionId":42,"snapId":7}""")
        env.receive("""{"studd:event":"completion-chunk","messagesKey":"snapSolution","solutionId":42,"chunkNumber":0,""" +
            """"chatEvent":{"id":"s","choices":[{"delta":{"role":"assistant","content":"x = 2"},"finish_reason":"stop"}]}}""")
    }

    /**
     * solutionId 42 matches the replayed messages, so the chunk belongs to the solution this
     * screen opens.
     */
    private fun state(lens: Lenses) =
        SavedStateHandle(mapOf("lens" to lens, "additionalInstructions" to "", "imageUri" to "", "solutionId" to 42))
    private fun sender() = SendMessagesRepositoryImp(env.context, env.socket)
    private fun share() = CreateSolutionShareUseCase(CreateSolutionShareRepository(env.apollo))
    private fun plan() = GetPlanInfoUseCase(PlanInfoDataStore(env.context))
    private fun review() = InAppReviewRepository(InAppReviewPrefDataStore(env.context))
    /**
     * Each helper creates new objects on every call, including separate PlanInfoDataStore
     * instances over the same context.
     */
    private fun quota() = UserQuotaRepository(env.apollo, env.supabase, PlanInfoDataStore(env.context), UserQuotaMapper(), RefreshSubscriptionUserQuotaMapper())
    private fun blocked() = FreeSolverBlockedFeatureAnalyticsHelper(env.amplitude)
}
