/*
 * Signals a socket connection failure, optionally keeping the underlying cause.
 */
package ai.cynotro.app.socket.datasource

class WebSocketConnectionException(message: String, cause: Throwable? = null) : Exception(message, cause)
