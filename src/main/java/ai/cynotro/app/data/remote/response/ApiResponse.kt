/*
 * Sealed result type: either Success wrapping data, or Error message.
 */
package ai.cynotro.app.data.remote.response

sealed class ApiResponse<out T> {
    data class Success<out T>(val data: T) : ApiResponse<T>()
    data class Error(val error: String) : ApiResponse<Nothing>()
}
