/*
 * Drives the classroom screen: it mirrors the stored classroom into view state, validates an
 * entered code, joins with a username, and leaves. Each user action launches a coroutine in
 * viewModelScope that marks progress in state, calls one repository, then writes either an error
 * or the next bottom sheet state. Joining and leaving also write to MyClassroomDataStore, and the
 * collector started in init copies that store into state.classroom, so those actions never set
 * classroom themselves. Both validation and joining read classroomCode from current state, so the
 * username submit relies on the code that validation accepted still being there.
 */
package ai.cynotro.app.feature.camera.ui.classroom

import ai.cynotro.app.core.datastore.MyClassroomDataStore
import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.utilities.base.ScreenBaseViewModel
import ai.cynotro.app.data.remote.repository.JoinClassroomRepository
import ai.cynotro.app.data.remote.repository.LeaveClassroomRepository
import ai.cynotro.app.data.remote.repository.ValidateClassroomCodeRepository
import ai.cynotro.app.data.remote.response.ApiResponse
import ai.cynotro.app.data.remote.response.ApolloResponse

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class CynotroClassroomViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    val myClassroomDataStore: MyClassroomDataStore,
    val validateClassroomCodeRepository: ValidateClassroomCodeRepository,
    val joinClassroomRepository: JoinClassroomRepository,
    val leaveClassroomRepository: LeaveClassroomRepository,
    val classroomAnalyticsHelper: ClassroomAnalyticsHelper,
) : ScreenBaseViewModel<CynotroClassroomViewState>(), DefaultLifecycleObserver {

    companion object {
        private const val TAG = "CYNOTRO_CLASSROOM_VIEW_MODEL"
        /**
         * Join error message that lokaliseJoinClassroomError swaps for a localized string; any
         * other message is shown as received.
         */
        private const val ALREADY_STUDENT_OF_CLASSROOM_ERROR = "ALREADY_STUDENT_OF_CLASSROOM"
    }

    init {
        viewModelScope.launch {
            // distinctUntilChanged skips repeats of an equal classroom, and collectLatest cancels
            // an unfinished update when a newer value arrives; the collection lasts as long as
            // viewModelScope.
            myClassroomDataStore.myClassroom
                .distinctUntilChanged()
                .collectLatest { myClassroom ->
                    updateState { state -> state.copy(classroom = myClassroom) }
                }
        }
    }

    override fun defaultViewState(): CynotroClassroomViewState {
        return CynotroClassroomViewState()
    }

    /** Whenever the user taps on the "Join classroom" button of the sheet content */
    fun onClickJoinClassroom() {
        // Clearing both error fields before the request keeps a message from an earlier attempt
        // from showing while the new one runs.
        viewModelScope.launch {
            updateState { state ->
                state.copy(
                    inProgress = true,
                    // Clear any error
                    error = "",
                    classroomCodeError = ""
                )
            }

            // The code is read from state when the coroutine reaches this call, so whatever the
            // input holds at that moment is what gets validated.
            val response = validateClassroomCodeRepository.validate(
                classroomCode = currentViewState().classroomCode
            )

            when (response) {
                is ApiResponse.Success -> {
                    val isValid = response.data
                    when (isValid) {
                        // Display the next bottom sheet state: "join classroom as"
                        true -> updateState { state ->
                            state.copy(
                                inProgress = false,
                                joinClassroomBottomSheetState =
                                JoinClassroomBottomSheetState.Visible(inProgress = false)
                            )
                        }

                        // A successful reply of false is reported against the code field in
                        // classroomCodeError, leaving the general error empty.
                        false -> updateState { state ->
                            state.copy(
                                inProgress = false,
                                classroomCodeError = "The classroom code you entered was incorrect."
                            )
                        }
                    }
                }

                is ApiResponse.Error -> updateState { state ->
                    state.copy(inProgress = false, error = response.error)
                }
            }
        }
    }

    /** Whenever the user taps on the "Submit username" button */
    fun onSubmitUsernameAndJoinClassroom(username: String) {
        viewModelScope.launch {
            // Progress here lives inside the join sheet rather than in inProgress, so the sheet
            // stays open during the request and stays Visible with inProgress false on error.
            updateState { state ->
                state.copy(
                    joinClassroomBottomSheetState =
                    JoinClassroomBottomSheetState.Visible(inProgress = true)
                )
            }

            val response = joinClassroomRepository.join(
                classroomCode = currentViewState().classroomCode,
                username = username
            )

            when (response) {
                is ApolloResponse.Error -> updateState { state ->
                    state.copy(
                        joinClassroomBottomSheetState =
                        JoinClassroomBottomSheetState.Visible(inProgress = false),
                        error = lokaliseJoinClassroomError(
                            initialError = response.message
                        )
                    )
                }

                is ApolloResponse.Success -> {
                    // The store is written before the state update; the init collector then fills
                    // state.classroom, while the welcome sheet takes response.data directly.
                    myClassroomDataStore.setMyClassroom(response.data)
                    classroomAnalyticsHelper.trackJoinedClassroom()
                    updateState { state ->
                        state.copy(
                            joinClassroomBottomSheetState = JoinClassroomBottomSheetState.Hidden,
                            welcomeToClassroomBottomSheetState =
                            WelcomeToClassroomBottomSheetState.Visible(
                                classroom = response.data,
                            )
                        )
                    }
                }
            }
        }
    }

    /** Leaves the current classroom and navigates back home */
    fun onClickLeaveClassroom() {
        viewModelScope.launch {
            // Grab the current classroom, nothing to leave without one
            val myClassroom = currentViewState().classroom ?: return@launch
            updateState { state ->
                state.copy(
                    leaveClassroomBottomSheetState = LeaveClassroomBottomSheetState.Visible(
                        inProgress = true,
                        classroom = myClassroom
                    )
                )
            }

            // leave() takes no arguments; the classroom captured above only keeps the sheet
            // content filled during the request and after an error.
            val response = leaveClassroomRepository.leave()
            when (response) {
                is ApolloResponse.Error -> updateState { state ->
                    state.copy(
                        leaveClassroomBottomSheetState = LeaveClassroomBottomSheetState.Visible(
                            inProgress = false,
                            classroom = myClassroom
                        ),
                        error = response.message
                    )
                }

                is ApolloResponse.Success -> {
                    // Setting the store to null makes the init collector clear state.classroom as
                    // well.
                    myClassroomDataStore.setMyClassroom(null)
                    classroomAnalyticsHelper.trackLeftClassroom()
                    updateState { state ->
                        state.copy(
                            leaveClassroomBottomSheetState = LeaveClassroomBottomSheetState.Hidden
                        )
                    }
                    // Navigation happens only on success, after the sheet is hidden; on error the
                    // sheet stays open with the error set and the screen does not change.
                    navigate(CynotroClassroomNavigation.Home)
                }
            }

        }

    }

    /**
     * Maps by exact match: the message ALREADY_STUDENT_OF_CLASSROOM becomes the
     * classroom_join_error_already_student string from the application context, and every other
     * message, including an empty one, is returned unchanged.
     */
    private fun lokaliseJoinClassroomError(initialError: String): String {
        return when (initialError) {
            ALREADY_STUDENT_OF_CLASSROOM_ERROR -> context.getString(R.string.classroom_join_error_already_student)
            else -> initialError
        }
    }

}
