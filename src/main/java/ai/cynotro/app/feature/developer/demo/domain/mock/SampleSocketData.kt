/*
 * Decodes a JSON sample holding raw socket strings and converts each one into a SocketMessage
 * once, when the object is created.
 */
package ai.cynotro.app.feature.developer.demo.domain.mock

import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.model.SocketMessageConverter

import kotlinx.serialization.json.Json

/**
 * Пример сообщений сессии на сокетах.
 */
data class SampleSocketData(
    val data: String
) {

    /**
     * Распарсенные [SocketMessage] из [data].
     */
    val socketMessages: List<SocketMessage> = with(
        Json.decodeFromString<SampleSocketJson>(data)
    ) {
        val converter = SocketMessageConverter()
        // Strings the converter maps to null are dropped, so this list can be shorter than
        // messages.
        messages.mapNotNull { converter.convert(it) }
    }
}
