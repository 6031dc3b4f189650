/*
 * Builds a StemSolution from socket messages by adding STEM types to the shared handling. These
 * types are applied only when their solutionId equals the one passed to processMessage; the
 * context messages are not filtered this way. Content chunks accumulate in long-lived containers:
 * stemV2 for V2, and stemV3 for V3 and multimodal. After each chunk the item list is rebuilt from
 * its container, and the stored easy-help questions are put back onto their steps. Each update
 * publishes a new solution copy, so callers read solution again after every processMessage.
 */
package ai.cynotro.app.socket.solution

import ai.cynotro.app.core.model.solution.indexedcontent.ChunkedString
import ai.cynotro.app.core.model.solution.stem.StemV2
import ai.cynotro.app.core.model.solution.stem.StemV2Item
import ai.cynotro.app.core.model.solution.stem.StemV3
import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.model.SolutionErrorType

import javax.inject.Inject

class StemSolutionBuilder @Inject constructor():
    BaseSolutionBuilder<StemSolution>(StemSolution()) {

    // STEM-specific builder logic
    private val redefinedProblem = ChunkedString()
    private val stemV2 = StemV2()
    private val stemV3 = StemV3()
    /**
     * Maps step number to question number to text. It is kept here so that mapStepQuestions can
     * put the questions back after each rebuild from a chunk.
     */
    private val stepQuestions = mutableMapOf<Int, Map<Int, String>>()

    /**
     * True once stemV3's indexed content holds at least one item; only V3 and multimodal chunks
     * write into stemV3.
     */
    val isStemV3: Boolean get() = stemV3.indexedContent.items.size > 0

    override fun processMessage(message: SocketMessage, solutionId: Int) {
        super.processMessage(message, solutionId)
        when (message) {
            is SocketMessage.StemCompletionChunkV2 -> {
                if (message.solutionId == solutionId) {
                    processCompletionChunkV2(message)
                }
            }

            is SocketMessage.StemCompletionChunkV3 -> {
                if (message.solutionId == solutionId) {
                    processCompletionChunkV3(message)
                }
            }

            is SocketMessage.StemCompletionChunkMultiModal -> {
                if (message.solutionId == solutionId) {
                    processCompletionChunkMultiModal(message)
                }
            }

            is SocketMessage.StemCompletionTagV2 -> {
                if (message.solutionId == solutionId) {
                    processCompletionTagV2(message)
                }
            }

            is SocketMessage.StemProblemDefinitionChunk -> {
                if (message.solutionId == solutionId) {
                    processProblemChunk(message)
                }
            }

            is SocketMessage.EasyHelpSingleQuestion -> {
                if (message.solutionId == solutionId) {
                    processEasyHelpSingleQuestion(message)
                }
            }

            is SocketMessage.EasyHelpQuestionsStart -> {
                if (message.solutionId == solutionId) {
                    processEasyHelpQuestions(message.stepNumber, isStart = true)
                }
            }

            is SocketMessage.EasyHelpQuestionsEnd -> {
                if (message.solutionId == solutionId) {
                    processEasyHelpQuestions(message.stepNumber, isStart = false)
                }
            }

            is SocketMessage.ContextNeeded -> {
                // Unlike the other STEM messages, this is applied without checking solutionId.
                processContextNeeded()
            }

            is SocketMessage.ContextReceived -> {
                processContextReceived()
            }

            else -> {}
        }
    }

    /**
     * Sets isQuestionsLoading on the step whose num equals stepNumber: true on start, false on
     * end. For example, a start for step 2 marks only step 2 as loading. If no step has that
     * number, the content is unchanged.
     */
    private fun processEasyHelpQuestions(stepNumber: Int, isStart: Boolean) {
        val currentContent = solution.stemV2Content.map { item ->
            when(item){
                is StemV2Item.Step -> {
                    if (item.step.num == stepNumber) {
                        item.copy(isQuestionsLoading = isStart)
                    } else {
                        item
                    }
                }

                is StemV2Item.HighLevelOverview, is StemV2Item.HighLevelStep -> item
                is StemV2Item.Assumptions, is StemV2Item.Observations -> item
            }
        }

        solution = solution.copy(
            stemV2Content = currentContent,
            stepQuestions = stepQuestions
        )
    }

    /**
     * Stores one question under its step and number, replacing any earlier text for the same pair.
     * The inner map is copied to a mutable one first because stored entries are read-only Maps.
     */
    private fun processEasyHelpSingleQuestion(message: SocketMessage.EasyHelpSingleQuestion) {
        val currentQuestions = stepQuestions.getOrDefault(
            message.stepNumber,
            emptyMap<Int, String>()
        ).toMutableMap()
        currentQuestions[message.questionNum] = message.content
        stepQuestions[message.stepNumber] = currentQuestions
        val updatedContent = mapStepQuestions(solution.stemV2Content)
        solution = solution.copy(
            stemV2Content = updatedContent,
            stepQuestions = stepQuestions
        )

    }

    /**
     * The first copy is replaced at once by the second, which puts the questions back onto the
     * freshly rebuilt items.
     */
    private fun processCompletionChunkV2(message: SocketMessage.StemCompletionChunkV2){
        stemV2.indexedContent.addChunk(message.indexPath, message.chunkNumberForIndexPath, message.chunkContent)
        val solutionItems = stemV2.getItems()
        solution = solution.copy(
            stemV2Content = solutionItems
        )
        val updatedContent = mapStepQuestions(solution.stemV2Content)
        solution = solution.copy(
            stemV2Content = updatedContent,
            stepQuestions = stepQuestions
        )
    }

    /**
     * Same flow as the V2 handler, but on stemV3. The multimodal handler also writes there, so
     * both kinds of chunk extend one V3 item list.
     */
    private fun processCompletionChunkV3(message: SocketMessage.StemCompletionChunkV3){
        stemV3.indexedContent.addChunk(message.indexPath, message.chunkNumberForIndexPath, message.chunkContent)
        val solutionItems = stemV3.getItems()
        solution = solution.copy(
            stemV2Content = solutionItems
        )
        val updatedContent = mapStepQuestions(solution.stemV2Content)
        solution = solution.copy(
            stemV2Content = updatedContent,
            stepQuestions = stepQuestions
        )
    }

    private fun processCompletionChunkMultiModal(message: SocketMessage.StemCompletionChunkMultiModal){
        stemV3.indexedContent.addChunk(message.indexPath, message.chunkNumberForIndexPath, message.chunkContent)
        val solutionItems = stemV3.getItems()
        solution = solution.copy(
            stemV2Content = solutionItems
        )
        val updatedContent = mapStepQuestions(solution.stemV2Content)
        solution = solution.copy(
            stemV2Content = updatedContent,
            stepQuestions = stepQuestions
        )
    }

    /**
     * Gives every Step the questions for its number, sorted by question number, so {3: "c", 1:
     * "a"} becomes ["a", "c"]. A step with no stored questions gets an empty list. Because this
     * when has no else branch, a new StemV2Item subtype must be handled here.
     */
    private fun mapStepQuestions(stemV2Content: List<StemV2Item>): List<StemV2Item> {
        return stemV2Content.map { item ->
            when(item){
                is StemV2Item.Step -> {
                    val stepQuestion = stepQuestions.getOrDefault(item.step.num, mutableMapOf<Int, String>())
                    val orderedItems = stepQuestion.entries
                        .map { it.toPair() }
                        .sortedBy { it.first}
                        .map { it.second }
                    item.copy(
                        questions = orderedItems,
                    )
                }

                is StemV2Item.HighLevelOverview, is StemV2Item.HighLevelStep -> item

                is StemV2Item.Assumptions, is StemV2Item.Observations -> item
            }
        }
    }

    /**
     * Only the V2 container changes. Any effect on stemV2Content appears only when a later V2
     * chunk rebuilds the items.
     */
    private fun processCompletionTagV2(message: SocketMessage.StemCompletionTagV2){
        stemV2.indexedContent.addTag(message.indexPath, message.indexPathTags)
    }

    /**
     * Every chunk is stored, but problem is set only from the joined text once a chunk is flagged
     * finished. This overwrites any problem taken earlier from FileUploaded.
     */
    private fun processProblemChunk(message: SocketMessage.StemProblemDefinitionChunk){
        redefinedProblem.addChunk(message.chunkNumber, message.chunkContent)
        if(message.isFinished){
            processProblem(redefinedProblem.joined())
        }
    }

    private fun processContextNeeded(){
        solution = solution.copy(contextNeeded = true)
    }

    private fun processContextReceived(){
        solution = solution.copy(contextNeeded = false)
    }

    /**
     * Each hook below swaps in a copy with one field changed; this builder only ever sets
     * isFinished and profanityDetected to true.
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

    override fun processIsFinished() {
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
