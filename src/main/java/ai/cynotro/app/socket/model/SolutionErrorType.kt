/*
 * Lists the kinds of failure a solution flow can report, from upload errors to socket disconnects.
 */
package ai.cynotro.app.socket.model

enum class SolutionErrorType {
    UPLOAD_RECEIVER_ERROR,
    NO_EXTRACTED_TEXT,
    SOLUTION_ERROR,
    SOCKET_EVENT_RECEIVER_ERROR,
    DISCONNECTED
}
