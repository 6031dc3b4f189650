/*
 * Sends the user's chosen tutoring intro question through the messages repository, tagged with the
 * solution id taken from the Tutoring navigation route.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet

import ai.cynotro.app.feature.camera.navigation.CameraScreenRoutes
import ai.cynotro.app.socket.repository.SendMessagesRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import javax.inject.Inject

/**
 * ViewModel for handling the logic behind the "Where We Should Start" Bottom Sheet.
 */
class WhereWeShouldStartViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sendMessagesRepository: SendMessagesRepository,
) : ViewModel() {

    companion object {
        private const val TAG = "WHERE_WE_SHOULD_START_VIEW_MODEL_TAG"
    }

    /**
     * The id is decoded from the Tutoring route arguments in the saved state on first access, and
     * every later click reuses it.
     */
    val solutionId: Int by lazy {
        savedStateHandle.toRoute<CameraScreenRoutes.Tutoring>().solutionId
    }

    /**
     * The slug and the question text go to the repository unchanged, together with solutionId.
     */
    fun onClickQuestion(slug:String,question:String){
        sendMessagesRepository.requestTutoringIntroQuestion(solutionId=solutionId, tutoringIntroRequestSlug = slug, question = question)
    }
}
