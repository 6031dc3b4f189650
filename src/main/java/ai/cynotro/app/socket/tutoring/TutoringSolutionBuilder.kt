/*
 * Assembles a TutoringSolution step by step from streamed socket messages for one solution id.
 * processMessage passes each message to the base class first, then routes chunk, tag and
 * problem-definition messages whose solutionId matches to private handlers. Completion chunks and
 * tags collect in a single TutoringV1 whose content is re-read after every chunk, and each section
 * it can report is copied into solution; problem text collects separately in a ChunkedString until
 * its final chunk. Because solution is reassigned rather than changed in place, every step yields
 * a new immutable snapshot, while the collected content persists across calls for the life of this
 * builder.
 */
package ai.cynotro.app.socket.tutoring

import ai.cynotro.app.core.model.solution.indexedcontent.ChunkedString
import ai.cynotro.app.core.model.solution.tutor.TutoringEndSummaryNote
import ai.cynotro.app.core.model.solution.tutor.TutoringEndSummaryStep
import ai.cynotro.app.core.model.solution.tutor.TutoringV1
import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.model.SolutionErrorType
import ai.cynotro.app.socket.solution.BaseSolutionBuilder

import android.util.Log

import javax.inject.Inject

/**
 * Starts from an all-default TutoringSolution, which the handlers below replace with copies
 * through solution.
 */
class TutoringSolutionBuilder @Inject constructor() : BaseSolutionBuilder<TutoringSolution>(
    solution = TutoringSolution()
) {

    /**
     * Collects problem-definition chunks by chunk number until the message marked finished
     * arrives.
     */
    private val redefinedProblem = ChunkedString()
    /**
     * Holds all completion content and tags for this builder; the section getters read from it, so
     * it must outlive single messages.
     */
    private val tutoringV1 = TutoringV1()

    /**
     * Messages for another solutionId are ignored by these branches, though super.processMessage
     * still receives every message first.
     */
    override fun processMessage(message: SocketMessage, solutionId: Int) {
        super.processMessage(message, solutionId)
        if (message is SocketMessage.StemCompletionChunkV2) {
            if (message.solutionId == solutionId) {
                processCompletionChunkV2(message)
            }
        } else if (message is SocketMessage.StemCompletionTagV2) {
            if (message.solutionId == solutionId) {
                processCompletionTagV2(message)
            }
        } else if (message is SocketMessage.TutoringCompletionChunk) {
            if (message.solutionId == solutionId) {
                processTutoringCompletionChunk(message)
            }
        } else if (message is SocketMessage.StemProblemDefinitionChunk) {
            if (message.solutionId == solutionId) {
                processProblemChunk(message)
            }
        }
        //Multi-modal
        else if (message is SocketMessage.StemCompletionChunkMultiModal){
            if (message.solutionId == solutionId){
                processTutoringCompletionChunk(message)
            }
        }
    }

    //private function to process chunk for completion but for Completion V2
    private fun processCompletionChunkV2(message: SocketMessage.StemCompletionChunkV2){

        // Stores this chunk under its index path at its chunk position; the section getters below
        // then read the merged content, so any section's value can change after any chunk.
        tutoringV1.indexedContent.addChunk(
            indexPath = message.indexPath,
            chunkNumberForIndexPath = message.chunkNumberForIndexPath,
            content = message.chunkContent
        )

        // Update end summary notes if they are present
        val endSummaryNotes: List<TutoringEndSummaryNote>? = tutoringV1.getEndSummaryNotes()
        // A null getter result means the section is not available yet; skipping it keeps the value
        // already in solution instead of clearing it.
        if (endSummaryNotes != null) {
            // Each present section gets its own copy of solution, so one chunk can publish up to
            // six successive copies.
            solution = solution.copy(endSummaryNotes = endSummaryNotes)
        }

        // Update end summary steps if they are present
        val endSummarySteps: List<TutoringEndSummaryStep>? = tutoringV1.getEndSummarySteps()
        if (endSummarySteps != null) {
            solution = solution.copy(endSummarySteps = endSummarySteps)
        }

        // Update mid summary work if it is present
        val midSummaryWork: String? = tutoringV1.getMidSummaryWork()
        if (midSummaryWork != null) {
            solution = solution.copy(midSummaryWork = midSummaryWork)
        }

        // Update mid summary encouragement corner if it is present
        val midSummaryEncouragementCorner: String? = tutoringV1.getMidSummaryEncouragementCorner()
        if (midSummaryEncouragementCorner != null) {
            solution = solution.copy(midSummaryEncouragementCorner = midSummaryEncouragementCorner)
        }

        // Update topic description if it is present
        val topicDescription: String? = tutoringV1.getTopicDescription()
        // Example: if a chunk yields only a topic description, only topicDescription changes and
        // the five other section fields keep their earlier values.
        if (topicDescription != null) {
            solution = solution.copy(topicDescription = topicDescription)
        }

        // Update topic "how to know" if it is present
        val topicHowToKnow: String? = tutoringV1.getTopicHowToKnow()
        if (topicHowToKnow != null) {
            solution = solution.copy(topicHowToKnow = topicHowToKnow)
        }


    }

    /**
     * Tags are only stored; no section is re-read here, so solution stays the same until the next
     * completion chunk.
     */
    private fun processCompletionTagV2(message: SocketMessage.StemCompletionTagV2){
        tutoringV1.indexedContent.addTag(
            indexPath = message.indexPath,
            tags = message.indexPathTags
        )
    }
    /**
     * Handles multi-modal chunks with the same merge-and-publish steps as the
     * TutoringCompletionChunk overload, plus a debug log of the whole message.
     */
    private fun processTutoringCompletionChunk(message: SocketMessage.StemCompletionChunkMultiModal) {
        // Log the incoming message with a specific tag
        Log.d("TUTORING_SOLUTION_BUILDER", message.toString())

        // Add the chunk to the indexed content
        tutoringV1.indexedContent.addChunk(
            indexPath = message.indexPath,
            chunkNumberForIndexPath = message.chunkNumberForIndexPath,
            content = message.chunkContent
        )

        // Update everything in the tutoringV1 that is present
        val endSummaryNotes: List<TutoringEndSummaryNote>? = tutoringV1.getEndSummaryNotes()
        if (endSummaryNotes != null) {
            solution = solution.copy(endSummaryNotes = endSummaryNotes)
        }

        val endSummarySteps: List<TutoringEndSummaryStep>? = tutoringV1.getEndSummarySteps()
        if (endSummarySteps != null) {
            solution = solution.copy(endSummarySteps = endSummarySteps)
        }

        val midSummaryWork: String? = tutoringV1.getMidSummaryWork()
        if (midSummaryWork != null) {
            solution = solution.copy(midSummaryWork = midSummaryWork)
        }

        val midSummaryEncouragementCorner: String? = tutoringV1.getMidSummaryEncouragementCorner()
        if (midSummaryEncouragementCorner != null) {
            solution = solution.copy(midSummaryEncouragementCorner = midSummaryEncouragementCorner)
        }

        val topicDescription: String? = tutoringV1.getTopicDescription()
        if (topicDescription != null) {
            solution = solution.copy(topicDescription = topicDescription)
        }

        val topicHowToKnow: String? = tutoringV1.getTopicHowToKnow()
        if (topicHowToKnow != null) {
            solution = solution.copy(topicHowToKnow = topicHowToKnow)
        }
    }

    /**
     * All three chunk kinds write into the same tutoringV1, so the sections read here reflect
     * content from every chunk seen so far.
     */
    private fun processTutoringCompletionChunk(message: SocketMessage.TutoringCompletionChunk) {
        // Add the chunk to the indexed content
        tutoringV1.indexedContent.addChunk(
            indexPath = message.indexPath,
            chunkNumberForIndexPath = message.chunkNumberForIndexPath,
            content = message.chunkContent
        )

        // Update everything in the tutoringV1 that is present
        val endSummaryNotes: List<TutoringEndSummaryNote>? = tutoringV1.getEndSummaryNotes()
        if (endSummaryNotes != null) {
            solution = solution.copy(endSummaryNotes = endSummaryNotes)
        }

        val endSummarySteps: List<TutoringEndSummaryStep>? = tutoringV1.getEndSummarySteps()
        if (endSummarySteps != null) {
            solution = solution.copy(endSummarySteps = endSummarySteps)
        }

        val midSummaryWork: String? = tutoringV1.getMidSummaryWork()
        if (midSummaryWork != null) {
            solution = solution.copy(midSummaryWork = midSummaryWork)
        }

        val midSummaryEncouragementCorner: String? = tutoringV1.getMidSummaryEncouragementCorner()
        if (midSummaryEncouragementCorner != null) {
            solution = solution.copy(midSummaryEncouragementCorner = midSummaryEncouragementCorner)
        }

        val topicDescription: String? = tutoringV1.getTopicDescription()
        if (topicDescription != null) {
            solution = solution.copy(topicDescription = topicDescription)
        }

        val topicHowToKnow: String? = tutoringV1.getTopicHowToKnow()
        if (topicHowToKnow != null) {
            solution = solution.copy(topicHowToKnow = topicHowToKnow)
        }
    }
    /**
     * Problem text is published once: when a chunk with isFinished arrives, the joined chunks
     * replace problem; earlier chunks leave problem unchanged.
     */
    private fun processProblemChunk(message: SocketMessage.StemProblemDefinitionChunk) {
        redefinedProblem.addChunk(
            chunkIndex = message.chunkNumber,
            content = message.chunkContent
        )
        if (message.isFinished) {
            processProblem(redefinedProblem.joined())
        }
    }
    /**
     * Each override below swaps one field into a new copy of solution, leaving the other fields as
     * they were.
     */
    override fun processId(id: Int?) {
        solution = solution.copy(id = id)
    }

    override fun processSnapId(snapId: Int?) {
        solution = solution.copy(snapId = snapId)
    }

    override fun processProblem(problem: String?) {
        solution = solution.copy(problem = problem)
    }

    /**
     * isFinished and profanityDetected are only set to true; no method in this builder sets them
     * back to false.
     */
    override fun processIsFinished() {
        solution = solution.copy(isFinished = true)
    }

    override fun processSuggestedLens(lens: String?) {
        solution = solution.copy(suggestedLens = lens)
    }

    override fun processProfanityDetected() {
        solution = solution.copy(profanityDetected = true)
    }

    /**
     * A null error replaces any earlier error, since the argument is copied as given.
     */
    override fun processSolutionError(error: SolutionErrorType?) {
        solution = solution.copy(solutionError = error)
    }
}
