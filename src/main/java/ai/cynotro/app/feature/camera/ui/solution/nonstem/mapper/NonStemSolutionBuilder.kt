/*
 * Builds a NonStemSolution step by step from socket messages. Each override replaces the held
 * immutable solution with an updated copy. Completion chunks for the requested solution id are
 * gathered in one buffer, and the whole solution text is rebuilt from that buffer after every
 * chunk.
 */
package ai.cynotro.app.feature.camera.ui.solution.nonstem.mapper

import ai.cynotro.app.core.model.solution.indexedcontent.ChunkedString
import ai.cynotro.app.feature.camera.ui.solution.nonstem.model.NonStemSolution
import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.model.SolutionErrorType
import ai.cynotro.app.socket.solution.BaseSolutionBuilder
import javax.inject.Inject

class NonStemSolutionBuilder @Inject constructor() :
    BaseSolutionBuilder<NonStemSolution>(NonStemSolution()) {
    /**
     * Holds all chunks for the life of this builder, keyed by each message's chunkNumber.
     */
    private val solutionChunks = ChunkedString()

    override fun processMessage(message: SocketMessage, solutionId: Int) {
        // The base handling runs first for every message; only completion chunks get extra
        // handling here.
        super.processMessage(message, solutionId)
        when (message) {
            is SocketMessage.NonStemCompletionChunk -> {
                // Chunks for any other solution id are ignored, so a stale stream cannot mix into
                // this text.
                if (message.solutionId == solutionId) {
                    processCompletionChunk(message)
                }
            }

            else -> {}
        }
    }

    private fun processCompletionChunk(message: SocketMessage.NonStemCompletionChunk) {
        solutionChunks.addChunk(message.chunkNumber, message.chunkContent)
        // The text is rebuilt from every chunk received so far, not just appended to.
        solution = solution.copy(solution = solutionChunks.joined())
    }

    override fun processId(id: Int?) {
        solution = solution.copy(id = id)
    }

    override fun processSnapId(snapId: Int?) {
        solution = solution.copy(snapId = snapId)
    }

    override fun processProblem(problem: String?) {
        solution = solution.copy(problem = problem)
    }

    override fun processIsFinished() {
        // This flag is only ever set to true here and is never cleared.
        solution = solution.copy(isFinished = true)
    }

    override fun processSuggestedLens(lens: String?) {
        solution = solution.copy(suggestedLens = lens)
    }

    override fun processProfanityDetected() {
        solution = solution.copy(profanityDetected = true)
    }

    override fun processSolutionError(error: SolutionErrorType?) {
        solution = solution.copy(solutionError = error)
    }
}
