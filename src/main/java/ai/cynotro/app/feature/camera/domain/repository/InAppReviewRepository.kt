/*
 * Thin repository that passes reads and writes of the in-app review displayed flag straight to its
 * preference data store.
 */
package ai.cynotro.app.feature.camera.domain.repository

import ai.cynotro.app.core.datastore.InAppReviewPrefDataStore
import javax.inject.Inject

class InAppReviewRepository @Inject constructor(
    private val dataStore: InAppReviewPrefDataStore
) {
    suspend fun hasInAppReviewDisplayed() = dataStore.hasInAppReviewDisplayed()

    suspend fun inAppReviewDisplayed() = dataStore.inAppReviewDisplayed()
}
