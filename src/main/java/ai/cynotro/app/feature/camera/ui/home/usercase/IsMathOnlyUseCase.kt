/*
 * Maps classroom settings to a math-only flag, emitting one flag per settings value.
 */
package ai.cynotro.app.feature.camera.ui.home.usercase

import ai.cynotro.app.core.datastore.ClassroomSettingsDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class IsMathOnlyUseCase @Inject constructor(
    private val classroomSettingsDataStore: ClassroomSettingsDataStore
) {
    fun build(): Flow<Boolean> {
        // Missing settings or a null flag both map to false.
        return classroomSettingsDataStore.getClassroomSettings()
            .map { settings -> settings?.isMathOnly == true }
    }
}
