/*
 * Forwards every member of the socket repository to the injected data source without adding logic.
 * Connection handling, caching and message emission therefore all happen there. The three flows
 * are the data source's own properties returned as they are, so every collector of a given flow
 * sees the same emissions.
 */
package ai.cynotro.app.socket.repository

import ai.cynotro.app.socket.datasource.SocketMessagesDataSource
import ai.cynotro.app.socket.model.SocketMessage

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.SharedFlow

@Singleton
class SocketMessagesRepositoryImpl @Inject constructor(private val dataSource: SocketMessagesDataSource) :
    SocketMessagesRepository {

    override fun clearCache() {
        dataSource.clearCache()

    }

    override suspend fun connect(consumer: Any?) = dataSource.connect(consumer)

    override fun sendSolutionExited(solutionId: Int) {
        dataSource.sendSolutionExited(solutionId)
    }

    override fun disconnect(consumer: Any) = dataSource.disconnect(consumer)

    /**
     * Marked suspend only because the interface declares it so. It just returns the property.
     */
    override suspend fun fetchSocketMessage(): SharedFlow<SocketMessage> = dataSource.messagesFlow
    override fun fetchSolutionMessages(): SharedFlow<SocketMessage> = dataSource.solutionMessagesFlow
    override fun fetchChatMessages(): SharedFlow<SocketMessage> = dataSource.chatMessagesFlow

    companion object {
        const val TAG = "SOCKET_MESSAGE_REPOSITORY"
    }

}
