/*
 * Sends user feedback on a solution through the repository and exposes two flows: the chosen
 * option index and whether a request is running. onSendFeedback stores the selection right away.
 * It then posts in viewModelScope and sets the in-progress flag around the call. The flag is
 * cleared on both error and success.
 */
package ai.cynotro.app.feature.camera.ui.solution.bottomsheet.feedback

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.data.remote.repository.PostUserFeedbackRepository
import ai.cynotro.app.data.remote.repository.UserFeedbackType
import ai.cynotro.app.data.remote.response.ApiResponse
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FeedbackViewModel @Inject constructor(
    private val postUserFeedbackRepository: PostUserFeedbackRepository
) : ViewModel() {

    /**
     * String resource ids of the three answer options offered to the user.
     */
    val feedbackItems: List<Int> = listOf(
        R.string.tutor_i_loved_it,
        R.string.tutor_it_was_ok,
        R.string.general_no
    )

    /**
     * Starts at ITEM_NOT_SELECTED and holds the last index passed to onSendFeedback; no shown code
     * resets it.
     */
    private val _selectedItemMutableStateFlow = MutableStateFlow(ITEM_NOT_SELECTED)
    val selectedItemStateFlow = _selectedItemMutableStateFlow.asStateFlow()

    private val _inProgressMutableStateFlow = MutableStateFlow(false)
    val inProgressStateFlow = _inProgressMutableStateFlow.asStateFlow()

    fun onSendFeedback(
        selectedIndex: Int,
        solutionId: Int,
        content: String,
        explanation: String,
        userFeedbackType: UserFeedbackType,
        onSuccess: () -> Unit
    ) {
        // Set before the coroutine starts, so the selection is visible at once and stays even if
        // the post later fails.
        _selectedItemMutableStateFlow.value = selectedIndex
        viewModelScope.launch {
            _inProgressMutableStateFlow.value = true
            // The solution id is appended to the explanation; for example, explanation "Too long"
            // with solutionId 42 is sent as "Too long\n\nsolutionId 42".
            when (
                postUserFeedbackRepository.post(
                    "",
                    content,
                    explanation + "\n\n" + "solutionId $solutionId",
                    userFeedbackType
                )
            ) {
                is ApiResponse.Error -> {
                    // On error, no callback runs and the stored selection is kept, so the caller
                    // sees only the progress flag drop.
                    _inProgressMutableStateFlow.value = false
                }
                is ApiResponse.Success -> {
                    // The callback runs while the in-progress flag is still true; the flag clears
                    // only after it returns.
                    onSuccess()
                    _inProgressMutableStateFlow.value = false
                }
            }
        }
    }

    companion object {
        const val TAG = "FEEDBACK_VIEW_MODEL_TAG"
        /**
         * -1 can never be a list index, so it marks that no option has been chosen yet.
         */
        const val ITEM_NOT_SELECTED = -1
    }
}
