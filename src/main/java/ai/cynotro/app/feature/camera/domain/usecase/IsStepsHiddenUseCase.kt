/*
 * Answers whether solution steps should be hidden by reading the stored classroom setting rather
 * than the network, which the repository's refresh keeps updated.
 */
package ai.cynotro.app.feature.camera.domain.usecase

import ai.cynotro.app.core.datastore.ClassroomSettingsDataStore
import javax.inject.Inject

class IsStepsHiddenUseCase @Inject constructor(
    private val classroomSettingsDataStore: ClassroomSettingsDataStore
) {
    suspend fun build(): Boolean {
        return classroomSettingsDataStore.readIsStepsHidden()
    }
}
