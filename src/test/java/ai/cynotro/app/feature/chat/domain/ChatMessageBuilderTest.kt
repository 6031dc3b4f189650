/*
 * Feeds ChatMessageBuilder the chunk sequence of one exchange and checks holder.messages after
 * each stage. The sequence is a user chunk, an IN_PROGRESS chunk, then two assistant chunks that
 * share uuid a1. The placeholder must disappear once assistant text arrives, and chunks with the
 * same uuid must be joined in order. Only the chunk flagged done may finish the holder.
 */
package ai.cynotro.app.feature.chat.domain

import ai.cynotro.app.feature.chat.ui.view.message.ChatMessageUiModel
import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.model.chat.ChatType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The chat screens show the holder the builder folds from the user echo, the placeholder and the streamed reply. */
class ChatMessageBuilderTest {
    /**
     * Every chunk passes 0 as the first constructor argument; only the number, text, role, done
     * flag and uuid vary.
     */
    private fun chunk(number: Int, text: String, role: ChatType, uuid: String, done: Boolean = false) =
        SocketMessage.ChatCompletionChunk(0, number, text, role, done, uuid)

    @Test
    fun streamedAssistantChunksReplaceTheProgressPlaceholderAndFinishTheHolder() {
        val builder = ChatMessageBuilder()
        val user = ChatMessageUiModel.User("What is 2+2?")
        builder.processMessage(chunk(1, "What is 2+2?", ChatType.USER, "1000"))
        builder.processMessage(chunk(1, "", ChatType.IN_PROGRESS, "IN_PROGRESS1000"))
        assertEquals(listOf(user, ChatMessageUiModel.InProgress), builder.holder.messages)

        builder.processMessage(chunk(1, "It is ", ChatType.ASSISTANT, "a1"))
        assertEquals(listOf(user, ChatMessageUiModel.Assistant("It is ")), builder.holder.messages)
        assertFalse(builder.holder.isFinished)

        builder.processMessage(chunk(2, "4.", ChatType.ASSISTANT, "a1", done = true))
        assertEquals(listOf(user, ChatMessageUiModel.Assistant("It is 4.")), builder.holder.messages)
        assertTrue(builder.holder.isFinished)
    }
}
