/*
 * Emits whether the home screen should show its chat by reading the classroom settings flow and
 * emitting true unless teacher chat is enabled.
 */
package ai.cynotro.app.feature.camera.ui.home.usercase

import ai.cynotro.app.core.datastore.ClassroomSettingsDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ShouldShowHomeChatUseCase @Inject constructor(
    private val classroomSettingsDataStore: ClassroomSettingsDataStore
) {
    fun build(): Flow<Boolean> {
        return classroomSettingsDataStore
            .getClassroomSettings()
            .map {
                // Absent settings count as teacher chat being off, so the flow then emits true.
                it?.isTeacherChat ?: false
            }.map {
                !it
            }
    }
}
