/*
 * Turns socket messages into an observable, continually rebuilt solution. On construction, a
 * coroutine in the given scope collects the session's messages on the default dispatcher. It
 * passes each message to the builder with the current solution id, then republishes the builder's
 * solution as state.
 */
package ai.cynotro.app.feature.developer.demo.domain.solver

import ai.cynotro.app.feature.developer.demo.domain.SocketSession
import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.solution.BaseSolution
import ai.cynotro.app.socket.solution.BaseSolutionBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class Solver<T : BaseSolution>(
    private val socket: SocketSession,
    private val builder: BaseSolutionBuilder<T>,
    scope: CoroutineScope
) {
    private var solutionId = 0

    /**
     * Seeded with the builder's initial solution, so collectors get a value before any message
     * arrives.
     */
    private val _solutionUpdates = MutableStateFlow<T>(builder.solution)
    val solutionUpdates: StateFlow<T> = _solutionUpdates.asStateFlow()

    // Feeds every socket message into the builder and publishes the rebuilt solution
    private var job: Job = scope.launch {
        withContext(Dispatchers.Default) {
            socket.messages.collect { message ->
                if (message is SocketMessage.SolutionCreated) {
                    // The id is set before processing, so this message and later ones carry it;
                    // before the first SolutionCreated, 0 is passed.
                    solutionId = message.solutionId
                }
                builder.processMessage(message, solutionId)
                _solutionUpdates.value = builder.solution
            }
        }
    }

}
