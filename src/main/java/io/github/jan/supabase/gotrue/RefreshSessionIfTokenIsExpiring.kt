/*
 * Refreshes the current auth session when its token expires within 15 seconds, letting only one
 * caller at a time check and refresh through a shared mutex.
 */
package io.github.jan.supabase.gotrue

import io.github.jan.supabase.auth.Auth
import kotlinx.coroutines.sync.withLock
import kotlin.time.Clock

suspend fun Auth.refreshSessionIfTokenIsExpiring() {
    // refresh the token only if it expires in less than 15 seconds
    val INTERVAL_BEFORE_EXPIRES_AT = 15L
    AuthRefreshSessionMutex.mutex.withLock {
        currentSessionOrNull()?.let { session ->
            if((session.expiresAt - Clock.System.now()).inWholeSeconds < INTERVAL_BEFORE_EXPIRES_AT) {
                // Refresh errors are caught and dropped, so a failed refresh leaves the session as
                // it was.
                runCatching {
                    refreshCurrentSession()
                }
            }
        }
    }
}
