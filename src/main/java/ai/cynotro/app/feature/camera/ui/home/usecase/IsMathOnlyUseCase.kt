/*
 * Turns the stored classroom flow into a flow of its isMathOnly flag, one Boolean per classroom
 * value.
 */
package ai.cynotro.app.feature.camera.ui.home.usecase

import ai.cynotro.app.core.datastore.MyClassroomDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class IsMathOnlyUseCase @Inject constructor(
    private val myClassroomDataStore: MyClassroomDataStore,
) {
    fun build(): Flow<Boolean> {
        return myClassroomDataStore.myClassroom.map {
            // A null classroom counts as not math-only, so it emits false.
            it?.isMathOnly ?: false
        }
    }
}
