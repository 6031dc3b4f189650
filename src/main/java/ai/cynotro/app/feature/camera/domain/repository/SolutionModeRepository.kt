/*
 * Passes solution mode reads and writes straight to its preference data store, where the mode is
 * kept as a plain string.
 */
package ai.cynotro.app.feature.camera.domain.repository

import ai.cynotro.app.core.datastore.SolutionModePrefDataStore
import javax.inject.Inject

class SolutionModeRepository @Inject constructor(
    private val dataStore: SolutionModePrefDataStore
) {
    suspend fun getSolutionMode() = dataStore.getSolutionMode()
    suspend fun setSolutionMode(value: String) = dataStore.setSolutionMode(value)
}
