/*
 * Replays a JSON sample through the SocketSession message flow, with optional pauses that mimic
 * live traffic.
 */
package ai.cynotro.app.feature.developer.demo.domain.mock

import ai.cynotro.app.feature.developer.demo.domain.SocketSession
import ai.cynotro.app.socket.model.SocketMessage

import kotlin.random.Random

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SocketSessionMock : SocketSession {

    /**
     * The flow has no replay or buffer, so emit waits for current collectors and drops messages
     * sent while nothing collects.
     */
    private val _messages: MutableSharedFlow<SocketMessage> = MutableSharedFlow()
    override val messages: SharedFlow<SocketMessage> = _messages.asSharedFlow()

    /**
     * Запустить сбор данных на основе JSON.
     */
    suspend fun runSampleData(data: String, instant: Boolean = false) {
        val socketMessages = SampleSocketData(data).socketMessages

        if (!instant) {
            delay(1000)
        }

        socketMessages.forEach { message ->
            _messages.emit(message)
            if (!instant) {
                // This pause of 25 to 299 ms follows each message, the last one included.
                delay(Random.nextLong(25, 300))
            }
        }
    }
}
