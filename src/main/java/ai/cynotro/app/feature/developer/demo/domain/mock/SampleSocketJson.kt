package ai.cynotro.app.feature.developer.demo.domain.mock

import kotlinx.serialization.Serializable

/**
 * Пример обработки сообщений с сокета.
 */
@Serializable
internal data class SampleSocketJson(
    /**
     * Все сообщения сокета в сыром виде.
     */
    val messages: List<String>
)
