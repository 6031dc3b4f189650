package ai.cynotro.app.feature.developer.demo.domain

import ai.cynotro.app.socket.model.SocketMessage

import kotlinx.coroutines.flow.SharedFlow

/**
 * Демо сессия с сервером.
 */
interface SocketSession {

    /**
     * Получаемые сообщения.
     */
    val messages: SharedFlow<SocketMessage>
}
