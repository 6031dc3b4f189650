/*
 * Declares socket access for consumers: connecting and disconnecting per consumer, clearing the
 * cache, reporting a solution exit, and reading incoming messages as three shared flows.
 */
package ai.cynotro.app.socket.repository

import ai.cynotro.app.socket.model.SocketMessage

import kotlinx.coroutines.flow.SharedFlow

interface SocketMessagesRepository {

    //socket Lifecycle
    suspend fun connect(consumer: Any?)
    fun disconnect(consumer: Any)

    fun clearCache()

    suspend fun fetchSocketMessage(): SharedFlow<SocketMessage>

    fun fetchChatMessages(): SharedFlow<SocketMessage>

    fun fetchSolutionMessages(): SharedFlow<SocketMessage>

    fun sendSolutionExited(solutionId: Int)
}
