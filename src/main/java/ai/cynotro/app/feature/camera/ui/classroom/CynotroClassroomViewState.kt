/*
 * Holds the classroom screen's state as one immutable value whose defaults describe an idle
 * screen: no code entered, nothing in progress, no classroom loaded, no errors, and every bottom
 * sheet hidden.
 */
package ai.cynotro.app.feature.camera.ui.classroom

import ai.cynotro.app.core.model.domain.MyClassroom
import ai.cynotro.app.core.utilities.viewstate.ViewState

data class CynotroClassroomViewState(
    val classroomCode: String = "",
    val inProgress: Boolean = false,
    val classroom: MyClassroom? = null,
    val joinClassroomBottomSheetState: JoinClassroomBottomSheetState = JoinClassroomBottomSheetState.Hidden,
    val welcomeToClassroomBottomSheetState: WelcomeToClassroomBottomSheetState = WelcomeToClassroomBottomSheetState.Hidden,
    val leaveClassroomBottomSheetState: LeaveClassroomBottomSheetState = LeaveClassroomBottomSheetState.Hidden,
    val error: String = "",
    val classroomCodeError: String = "",
) : ViewState
