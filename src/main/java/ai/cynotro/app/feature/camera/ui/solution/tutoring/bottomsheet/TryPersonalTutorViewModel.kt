/*
 * Records in the personal tutor preference store that the bottom sheet was shown, as soon as this
 * view model is created.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet

import ai.cynotro.app.core.datastore.PersonalTutorPrefDataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch

class TryPersonalTutorViewModel @Inject constructor(
    private val personalTutorPrefDataStore: PersonalTutorPrefDataStore,
) : ViewModel() {
    /**
     * The write starts from init, so creating the view model is enough to record the sheet as
     * shown, before any user action.
     */
    init {
        viewModelScope.launch {
            personalTutorPrefDataStore.setPersonalTutorBottomSheetShown()
        }
    }
}
