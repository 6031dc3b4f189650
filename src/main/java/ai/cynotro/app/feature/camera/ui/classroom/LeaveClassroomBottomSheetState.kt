/*
 * Leave sheet state: hidden, or visible holding the MyClassroom it shows and an inProgress flag.
 */
package ai.cynotro.app.feature.camera.ui.classroom

import ai.cynotro.app.core.model.domain.MyClassroom

sealed class LeaveClassroomBottomSheetState {
  data object Hidden : LeaveClassroomBottomSheetState()
  data class Visible(val inProgress: Boolean, val classroom: MyClassroom)
    : LeaveClassroomBottomSheetState()
}
