/*
 * Loads startup data by running three fetches at the same time (app globals, user settings and a
 * classroom refresh) and returns only after all have finished. build hands the three fetch
 * functions to awaitAll, which starts each as a child coroutine. If one fetch throws, its siblings
 * are cancelled and the exception comes out of build.
 */
package ai.cynotro.app.android.domain.usecase

import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.data.remote.repository.AppGlobalRepository
import ai.cynotro.app.data.remote.repository.MyClassroomRepository
import ai.cynotro.app.data.usecase.GetUserSettingsUseCase
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class LoadAppGlobalUseCase @Inject constructor(
    private val appGlobalsRepository: AppGlobalRepository,
    private val getUserSettingsUseCase: GetUserSettingsUseCase,
    private val myClassroomRepository: MyClassroomRepository,
) {

    suspend fun build() {
        coroutineScope {
            awaitAll(
                ::fetchAppGlobal,
                ::fetchUserSettings,
                ::fetchMyClassroom,
            )
        }
    }

    // Launches every block concurrently and returns once all of them have finished.
    private suspend fun awaitAll(vararg blocks: suspend () -> Unit) {
        // This scope holds the call open until every launched child completes.
        coroutineScope {
            blocks.forEach {
                launch { it() }
            }
        }
    }

    private suspend fun fetchAppGlobal() {
        appGlobalsRepository.fetch()
    }

    private suspend fun fetchUserSettings() {
        getUserSettingsUseCase.build()
    }

    private suspend fun fetchMyClassroom() {
        // Returning early here counts as a finished task for awaitAll.
        if (BrandingUtil.isManabie()) {
            return
        }
        myClassroomRepository.refresh()
    }
}
