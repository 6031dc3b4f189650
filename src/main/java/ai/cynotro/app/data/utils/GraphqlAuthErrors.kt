/*
 * Reports whether any GraphQL error message contains either of two auth markers, ignoring case.
 */
package ai.cynotro.app.data.utils

import com.apollographql.apollo.api.Error

fun List<Error>.containsAuthorizationErrors(): Boolean {
    // An empty list gives false.
    return isNotEmpty() && any {
        it.message.contains("INVALID_AUTH_TOKEN", ignoreCase = true) ||
                it.message.contains("Unauthorized", ignoreCase = true)
    }
}
