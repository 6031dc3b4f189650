/*
 * Sealed result type: either Success wrapping data, or Error message.
 */
package ai.cynotro.app.data.remote.response

sealed class ApolloResponse<out T> {
    data class Success<out T>(val data: T) : ApolloResponse<T>()
    data class Error(val message: String) : ApolloResponse<Nothing>()
}
