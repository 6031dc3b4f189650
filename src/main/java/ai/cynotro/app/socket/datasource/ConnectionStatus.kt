/*
 * Names the four states of a socket connection, two of them transitional.
 */
package ai.cynotro.app.socket.datasource

enum class ConnectionStatus {
    CONNECTED,
    CONNECTING,
    DISCONNECTED,
    DISCONNECTING
}
