/*
 * Drives the tutoring chat view model and the mid-summary notes view model by emitting socket
 * frames into a FakeSocket, then waits with idleUntil until their state flows show the result. The
 * first test emits four frames: a user chunk, an is_correct tag, an assistant chunk, and an
 * end_of_lesson tag for solution 8. It checks that the user message is marked correct and that the
 * chat stays unfinished until an end_of_lesson tag arrives for solution 7. The second test checks
 * the request recorded through recordingSend, then feeds two tutoring completion chunks under the
 * tutoringMidSummary path and reads the two summary fields back.
 */
package ai.cynotro.app.feature.chat.ui.tutoringchat

import ai.cynotro.app.core.datastore.ChatPhotoPrefDataStore
import ai.cynotro.app.core.datastore.PersonalTutorPrefDataStore
import ai.cynotro.app.core.datastore.PlanInfoDataStore
import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathElement.StringValue
import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathTagValue
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.feature.chat.FakeSocket
import ai.cynotro.app.feature.chat.OfflineGraphQl
import ai.cynotro.app.feature.chat.domain.ChatMessageBuilder
import ai.cynotro.app.feature.chat.domain.usecase.UploadChatAudioUseCase
import ai.cynotro.app.feature.chat.domain.usecase.UploadChatImageUseCase
import ai.cynotro.app.feature.chat.idleUntil
import ai.cynotro.app.feature.chat.recordingSend
import ai.cynotro.app.feature.chat.ui.tutoringchat.bottomsheet.MidSummaryNotesViewModel
import ai.cynotro.app.feature.chat.ui.view.message.ChatMessageUiModel
import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.model.chat.ChatType
import ai.cynotro.app.socket.tutoring.TutoringSolutionBuilder
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The tutoring chat marks correct answers and the end of the lesson from chat-tag frames; the notes sheet shows the mid summary. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TutoringChatTagsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each test builds a view model on this one socket and emits into its chat or solution flow,
     * so frames only reach the view model built in the same test.
     */
    private val socket = FakeSocket()
    /**
     * Holds what recordingSend records. The mid-summary test expects exactly one entry, so no
     * other send may happen before that assertion.
     */
    private val sent = mutableListOf<String>()

    @Test
    fun isCorrectMarksTheUserAnswerAndEndOfLessonFinishesTheChat() {
        val net = OfflineGraphQl(context)
        val send = recordingSend(sent)
        // Solution id 7 comes in through SavedStateHandle. The tag for solution 8 below shows that
        // frames naming another id leave this chat's state alone.
        val viewModel = TutoringChatViewModel(
            SavedStateHandle(mapOf("solutionId" to 7)), socket, send, ChatMessageBuilder(),
            GetPlanInfoUseCase(PlanInfoDataStore(context)), PersonalTutorPrefDataStore(context),
            UploadChatImageUseCase(send, net.uploadUrls, net.uploads), UploadChatAudioUseCase(send, net.uploadUrls, net.uploads),
            ChatPhotoPrefDataStore(context), net.analytics,
        )
        // Builds a chat-tag frame with one boolean tag set to true. In the is_correct case the
        // content repeats the text of the user message that ends up marked.
        fun tag(solutionId: Int, content: String, name: String) =
            SocketMessage.ChatTag(solutionId, 0, content, mapOf(name to IndexPathTagValue.Bool(true)))
        // Order matters here. The is_correct tag follows the user chunk it marks, and the solution
        // 8 end_of_lesson tag is emitted last, so the assertions below show it had no effect.
        listOf(
            SocketMessage.ChatCompletionChunk(7, 1, "x = 4", ChatType.USER, false, "u1"),
            tag(7, "x = 4", "is_correct"),
            SocketMessage.ChatCompletionChunk(7, 1, "Well done!", ChatType.ASSISTANT, true, "a1"),
            tag(8, "", "end_of_lesson"),
        ).forEach { socket.chat.tryEmit(it) }
        // The user chunk and the final assistant chunk give one message each, so a size of 2 means
        // both have been folded in.
        idleUntil { viewModel.messagesStateFlow.value.messages.size == 2 }
        assertEquals(
            listOf(ChatMessageUiModel.User("x = 4", isCorrect = true), ChatMessageUiModel.Assistant("Well done!")),
            viewModel.messagesStateFlow.value.messages,
        )
        // Still false because the only end_of_lesson tag seen so far named solution 8.
        assertEquals(false, viewModel.messagesStateFlow.value.isTutoringChatFinished)

        // The same tag name, now carrying the view model's own solution id 7.
        socket.chat.tryEmit(tag(7, "", "end_of_lesson"))
        idleUntil { viewModel.messagesStateFlow.value.isTutoringChatFinished }
        assertTrue(viewModel.messagesStateFlow.value.isTutoringChatFinished)
    }

    @Test
    fun midSummaryNotesAreRequestedAndFoldedFromTutoringChunks() {
        // Uses the same solution id 7. TutoringSolutionBuilder folds the incoming completion
        // chunks into the notes state.
        val viewModel = MidSummaryNotesViewModel(SavedStateHandle(mapOf("solutionId" to 7)), socket, recordingSend(sent), TutoringSolutionBuilder())
        viewModel.requestTutoringMidSummary()
        // The recorder stores each request as its name followed by its argument list.
        assertEquals(listOf("requestTutoringMidSummary [7]"), sent)

        // Each chunk's index path is tutoringMidSummary followed by the field name. The work chunk
        // is emitted before encouragementCorner, which is the field the wait below watches.
        listOf("work" to "2x = 8", "encouragementCorner" to "Great step!").forEach { (part, text) ->
            socket.solution.tryEmit(SocketMessage.TutoringCompletionChunk(7, listOf(StringValue("tutoringMidSummary"), StringValue(part)), 0, text))
        }
        idleUntil { viewModel.midSummaryNotesStateFlow.value.midSummaryEncouragementCorner.isNotEmpty() }
        assertEquals("2x = 8", viewModel.midSummaryNotesStateFlow.value.midSummaryWork)
        assertEquals("Great step!", viewModel.midSummaryNotesStateFlow.value.midSummaryEncouragementCorner)
    }
}
