/*
 * Feeds raw JSON frames to SocketMessageConverter.convert and compares each result with the exact
 * SocketMessage it must become. The studd:event field chooses the frame family. messagesKey, or
 * chunkContext.messagesKey for indexed-content-chunk, then chooses the concrete type, so one
 * payload shape maps to different classes per key. For completion-chunk frames the text comes from
 * the chat event's choice delta content, and finish_reason "stop" sets isFinished. For v2 frames
 * the text comes from chunkContent and the number from chunkNumberForIndexPath. Index paths mixing
 * strings and numbers are kept element by element, in order.
 */
package ai.cynotro.app.socket.model

import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathElement.Number
import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathElement.StringValue
import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathTagValue
import ai.cynotro.app.core.model.solution.stem.Media
import ai.cynotro.app.socket.model.chat.ChatType
import org.junit.Assert.assertEquals
import org.junit.Test

/** Streamed content frames: completion chunks by messagesKey, v2 chunks and tags, chat tags. */
class SocketMessageConverterChunksTest {
    /**
     * A fresh converter per frame, so no assertion depends on state carried over from an earlier
     * frame.
     */
    private fun convert(frame: String) = SocketMessageConverter().convert(frame)

    @Test
    fun completionChunksAreDispatchedByMessagesKey() {
        // With snapSolution the frame becomes a non-STEM chunk of three fields: the delta's role
        // and the chatEvent id are not kept.
        assertEquals(
            SocketMessage.NonStemCompletionChunk(solutionId = 42, chunkNumber = 0, chunkContent = "The poem"),
            convert(
                """{"studd:event":"completion-chunk","messagesKey":"snapSolution","solutionId":42,"chunkNumber":0,""" +
                    """"chatEvent":{"id":"c-1","choices":[{"delta":{"role":"assistant","content":"The poem"}}]}}"""
            )
        )
        // With mathProblemDefinition, finish_reason "stop" gives isFinished = true. The values 42
        // and 1 come from the frame's solutionId and chunkNumber.
        assertEquals(
            SocketMessage.StemProblemDefinitionChunk(42, 1, "Solve 2x+3=7", isFinished = true),
            convert(
                """{"studd:event":"completion-chunk","messagesKey":"mathProblemDefinition","solutionId":42,"chunkNumber":1,""" +
                    """"chatEvent":{"choices":[{"delta":{"content":"Solve 2x+3=7"},"finish_reason":"stop"}]}}"""
            )
        )
        // easyHelpSingleQuestion keeps stepNumber 2, and its questionNum 1 matches the frame's
        // chunkNumber 1.
        assertEquals(
            SocketMessage.EasyHelpSingleQuestion(solutionId = 42, stepNumber = 2, questionNum = 1, content = "Why 3?"),
            convert(
                """{"studd:event":"completion-chunk","messagesKey":"easyHelpSingleQuestion","solutionId":42,""" +
                    """"stepNumber":2,"chunkNumber":1,"chatEvent":{"choices":[{"delta":{"content":"Why 3?"}}]}}"""
            )
        )
        // vocabTerm turns stepNumber 3 into termNumber and solutionId into vocabSolutionId. This
        // frame has no chunkNumber and still converts.
        assertEquals(
            SocketMessage.VocabTerm(vocabSolutionId = 42, termNumber = 3, term = "serene"),
            convert(
                """{"studd:event":"completion-chunk","messagesKey":"vocabTerm","solutionId":42,"stepNumber":3,""" +
                    """"chatEvent":{"choices":[{"delta":{"content":"serene"}}]}}"""
            )
        )
        // A finish-only chunk still ends the solution chat stream, under the chat event's id.
        assertEquals(
            SocketMessage.SolutionChatCompletionChunk(7, 42, 4, "", isFinished = true, streamUuid = "chat-9", role = ChatType.ASSISTANT),
            convert(
                """{"studd:event":"completion-chunk","messagesKey":"solutionMessages","snapId":7,"solutionId":42,""" +
                    """"chunkNumber":4,"chatEvent":{"id":"chat-9","choices":[{"delta":{},"finish_reason":"stop"}]}}"""
            )
        )
        // Without a key the chunk belongs to the home chat: solutionId 0.
        assertEquals(
            SocketMessage.ChatCompletionChunk(0, 2, "Hi", ChatType.ASSISTANT, isFinished = false, streamUuid = "home-1"),
            convert(
                """{"studd:event":"completion-chunk","chunkNumber":2,""" +
                    """"chatEvent":{"id":"home-1","choices":[{"delta":{"role":"assistant","content":"Hi"}}]}}"""
            )
        )
    }

    @Test
    fun v2ChunksAndTagsKeepTheirIndexPathPerSolutionKind() {
        // The path ["step",1] as typed elements: a StringValue followed by a Number.
        val step1 = listOf(StringValue("step"), Number(1))
        // mathSnapSolution v2 chunks become StemCompletionChunkV2, with chunkNumberForIndexPath 0
        // as the chunk number.
        assertEquals(
            SocketMessage.StemCompletionChunkV2(42, step1, 0, "Subtract 3"),
            convert(
                """{"studd:event":"completion-chunk-v2","messagesKey":"mathSnapSolution","solutionId":42,""" +
                    """"indexPath":["step",1],"chunkNumberForIndexPath":0,"chunkContent":"Subtract 3"}"""
            )
        )
        // The same frame shape with stemV3Solution gives the V3 type, so messagesKey alone
        // separates STEM v2 from v3.
        assertEquals(
            SocketMessage.StemCompletionChunkV3(42, listOf(StringValue("solution"), StringValue("solutionBody")), 0, "x = 2"),
            convert(
                """{"studd:event":"completion-chunk-v2","messagesKey":"stemV3Solution","solutionId":42,""" +
                    """"indexPath":["solution","solutionBody"],"chunkNumberForIndexPath":0,"chunkContent":"x = 2"}"""
            )
        )
        // tutoringSolution routes to TutoringCompletionChunk, the type TutoringSolutionBuilder
        // consumes.
        assertEquals(
            SocketMessage.TutoringCompletionChunk(42, listOf(StringValue("topic")), 0, "Linear equations"),
            convert(
                """{"studd:event":"completion-chunk-v2","messagesKey":"tutoringSolution","solutionId":42,""" +
                    """"indexPath":["topic"],"chunkNumberForIndexPath":0,"chunkContent":"Linear equations"}"""
            )
        )
        // Tag values keep their JSON kind: the number 1 under "level" becomes
        // IndexPathTagValue.Number(1).
        assertEquals(
            SocketMessage.StemCompletionTagV2(42, step1, mapOf("level" to IndexPathTagValue.Number(1))),
            convert(
                """{"studd:event":"completion-tag-v2","messagesKey":"mathSnapSolution","solutionId":42,""" +
                    """"indexPath":["step",1],"indexPathTags":{"level":1}}"""
            )
        )
        // A JSON boolean becomes IndexPathTagValue.Bool. The frame family is the same
        // completion-tag-v2, with the key choosing the tutoring tag type.
        assertEquals(
            SocketMessage.TutoringCompletionTag(42, listOf(StringValue("howToKnow")), mapOf("shown" to IndexPathTagValue.Bool(true))),
            convert(
                """{"studd:event":"completion-tag-v2","messagesKey":"tutoringSolution","solutionId":42,""" +
                    """"indexPath":["howToKnow"],"indexPathTags":{"shown":true}}"""
            )
        )
        // Multimodal chunks name their solution in chunkContext and carry media, not text.
        assertEquals(
            SocketMessage.StemCompletionChunkMultiModal(42, step1, 0, Media.Text("x + 3 = 7")),
            convert(
                """{"studd:event":"indexed-content-chunk","chunkContext":{"solutionId":42,"messagesKey":"stemV3Solution"},""" +
                    """"indexPath":["step",1],"chunkNumberForIndexPath":0,"media":{"type":"text","text":"x + 3 = 7"}}"""
            )
        )
    }

    @Test
    fun chatTagsReachTheTutoringChatEvenWithTagsAlone() {
        // The chat tag takes stepNumber and the chunkContent text straight from the frame. It
        // needs no messagesKey.
        assertEquals(
            SocketMessage.ChatTag(42, stepNumber = 2, content = "Correct!", tags = mapOf("is_correct" to IndexPathTagValue.Bool(true))),
            convert(
                """{"studd:event":"chat-tag","solutionId":42,"stepNumber":2,"chunkContent":"Correct!",""" +
                    """"tags":{"is_correct":true}}"""
            )
        )
        // With stepNumber and chunkContent absent, the fields default to 0 and "", so a frame with
        // only tags still yields a ChatTag rather than null.
        assertEquals(
            SocketMessage.ChatTag(42, stepNumber = 0, content = "", tags = mapOf("end_of_lesson" to IndexPathTagValue.Bool(true))),
            convert("""{"studd:event":"chat-tag","solutionId":42,"tags":{"end_of_lesson":true}}""")
        )
    }
}
