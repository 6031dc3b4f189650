package io.github.jan.supabase.gotrue

import kotlinx.coroutines.sync.Mutex

/**
 * A mutex that prevents multiple concurrent refresh attempts.
 */
internal object AuthRefreshSessionMutex {
    /**
     * Shared by every caller in the process, so session refresh checks run one at a time.
     */
    val mutex = Mutex()
}
