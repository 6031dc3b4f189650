/*
 * Turns socket messages into an updated solution. processMessage sends each shared message type to
 * an abstract hook, and a subclass implements each hook by replacing solution with a changed copy.
 * Subclasses that override processMessage call this version first and then handle their own types.
 * Unlisted types do nothing here.
 */
package ai.cynotro.app.socket.solution

import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.model.SolutionErrorType

abstract class BaseSolutionBuilder<T: BaseSolution>(
    var solution: T
) {
    open fun processMessage(message: SocketMessage, solutionId: Int) {
        when (message) {
            is SocketMessage.FileUploaded -> {
                processProblem(message.extractedText)
            }
            is SocketMessage.IncorrectLensChoice -> {
                processSuggestedLens(message.lensSlug)
                processSnapId(message.snapId)
            }
            is SocketMessage.SnapCreated -> {
                processSnapId(message.snapId)
            }
            is SocketMessage.SolutionCreated -> {
                processId(message.solutionId)
            }
            is SocketMessage.AnsweringEnd -> {
                // The message id is compared with the id stored by an earlier SolutionCreated, not
                // with the solutionId argument.
                if (message.solutionId == solution.id) {
                    processIsFinished()
                }
            }
            is SocketMessage.ProfanityDetected -> {
                processProfanityDetected()
            }
            is SocketMessage.ServerError -> {
                processSolutionError(message.errorType)
            }
            else -> {}
        }
    }

    protected abstract fun processId(id: Int?)
    protected abstract fun processSnapId(snapId: Int?)
    protected abstract fun processProblem(problem: String?)
    protected abstract fun processIsFinished()
    protected abstract fun processSuggestedLens(lens: String?)
    protected abstract fun processProfanityDetected()
    protected abstract fun processSolutionError(error: SolutionErrorType?)
}
