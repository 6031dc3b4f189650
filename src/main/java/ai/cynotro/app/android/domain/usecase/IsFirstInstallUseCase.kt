/*
 * Tracks the install event at most once by checking a stored flag, sending the event, and then
 * clearing the flag.
 */
package ai.cynotro.app.android.domain.usecase

import ai.cynotro.app.android.analytics.AppInstallAnalyticsHelper
import ai.cynotro.app.core.datastore.IsFirstInstallDataStore

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class IsFirstInstallUseCase @Inject constructor(
    private val dataStore: IsFirstInstallDataStore,
    private val analyticsHelper: AppInstallAnalyticsHelper,
) {
    suspend fun build() {
        // first() reads only the current stored value instead of collecting the flow.
        if (dataStore.isFirstInstall().first()) {
            analyticsHelper.trackApplicationInstalled()
            dataStore.applicationInstalled()
        }
    }
}
