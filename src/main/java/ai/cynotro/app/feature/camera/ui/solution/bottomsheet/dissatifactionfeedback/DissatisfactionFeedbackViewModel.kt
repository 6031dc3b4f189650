/*
 * Drives a negative-feedback sheet. The UI picks a reason by its index in a fixed list of six
 * string resources, and sending forwards the feedback to the socket repository, then records an
 * analytics event. Two state flows hold the state: the selected index, which starts unset, and a
 * flag saying a written explanation is needed. Picking the last option raises that flag, either on
 * selection or on the first send. A send with that option only goes through once the flag is
 * already true.
 */
package ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.feature.camera.ui.crop.model.SolutionMode
import ai.cynotro.app.feature.camera.ui.solution.analytics.SolutionAnalyticsHelper
import ai.cynotro.app.socket.repository.SendMessagesRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DissatisfactionFeedbackViewModel @Inject constructor(
    private val sendMessagesRepository: SendMessagesRepository,
    private val analyticsHelper: SolutionAnalyticsHelper,
    private val getPlanInfoUseCase: GetPlanInfoUseCase
) : ViewModel() {

    companion object {
        const val TAG = "FEEDBACK_VIEW_MODEL_TAG"
        /**
         * Marks "nothing selected". The list is indexed directly, so a real position in the range
         * 0 to 5 must be set before a send.
         */
        const val ITEM_NOT_SELECTED = -1
    }

    val whatWentWrongList = listOf(
        R.string.dissatisfaction_opiton_0,
        R.string.dissatisfaction_opiton_1,
        R.string.dissatisfaction_opiton_2,
        R.string.dissatisfaction_opiton_3,
        R.string.dissatisfaction_opiton_4,
        R.string.dissatisfaction_opiton_5
    )

    private val _moreFeedbackIsNeededMutableStateFlow = MutableStateFlow(false)
    val moreFeedbackIsNeededStateFlow: StateFlow<Boolean> = _moreFeedbackIsNeededMutableStateFlow.asStateFlow()

    private val _selectedItemMutableStateFlow = MutableStateFlow(ITEM_NOT_SELECTED)
    val selectedItemStateFlow: StateFlow<Int> = _selectedItemMutableStateFlow.asStateFlow()


    fun onItemSelected(position: Int) {
        _selectedItemMutableStateFlow.value = position
        // Only the last option raises the flag. Nothing here lowers it, so choosing another item
        // afterwards leaves it true.
        if (whatWentWrongList[selectedItemStateFlow.value] == R.string.dissatisfaction_opiton_5) {
            viewModelScope.launch {
                _moreFeedbackIsNeededMutableStateFlow.emit(true)
            }
        }
    }

    fun onSendFeedback(
        solutionId: Int,
        feedback: String? = null,
        selectedLens: Lenses,
        solutionMode: SolutionMode?,
        feedbackSent: () -> Unit,
        reason: String
    ) {
        // The last option asks for a written explanation before the feedback is sent
        if (whatWentWrongList[selectedItemStateFlow.value] == R.string.dissatisfaction_opiton_5 && !moreFeedbackIsNeededStateFlow.value) {
            // A first send with the last option only raises the flag and returns. The next send
            // passes because the flag is now true.
            viewModelScope.launch {
                _moreFeedbackIsNeededMutableStateFlow.emit(true)
            }
            return
        }

        sendMessagesRepository.sendFeedbackMessage(solutionId, false, reason, feedback)
        // The callback runs before analytics. The event is launched in a coroutine, so it does not
        // delay the callback.
        feedbackSent()
        // Analytics gets the selected reason, the same one sent to the repository.
        trackFeedBackSubmitted(solutionId, selectedLens, solutionMode, reason)
    }

    private fun trackFeedBackSubmitted(
        solutionId: Int,
        selectedLens: Lenses,
        solutionMode: SolutionMode?,
        reason: String?
    ) {
        viewModelScope.launch {
            // Takes the first emitted plan info and stops collecting.
            val planName = getPlanInfoUseCase.build().first()

            analyticsHelper.trackSolutionFeedbackSubmitted(
                planInfo = planName,
                solutionId = solutionId,
                sentiment = "negative",
                lens = selectedLens.backendTag,
                mode = getMode(selectedLens, solutionMode),
                sentimentReason = reason
            )
        }

    }

    /**
     * The math-like check comes first. For example, a math-like lens in step mode gives
     * "stepbystep", SUMMARY gives "reading", and any other lens gives null.
     */
    private fun getMode(selectedLens: Lenses, solutionMode: SolutionMode?): String? {
        return when {
            selectedLens.isMathLike() -> getSolutionModeTrackLabel(solutionMode)
            selectedLens == Lenses.SUMMARY -> "reading"
            else -> null
        }
    }

    private fun getSolutionModeTrackLabel(solutionMode: SolutionMode?): String {
        // A null mode fails this check and is reported as "rocket".
        return if (solutionMode?.isStepMode() == true) {
            "stepbystep"
        } else {
            "rocket"
        }
    }


}
