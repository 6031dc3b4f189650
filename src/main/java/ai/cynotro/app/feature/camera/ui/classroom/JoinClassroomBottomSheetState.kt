/*
 * Join sheet state: hidden, or visible with an inProgress flag while shown.
 */
package ai.cynotro.app.feature.camera.ui.classroom

sealed class JoinClassroomBottomSheetState {
  data object Hidden : JoinClassroomBottomSheetState()
  data class Visible(val inProgress: Boolean) : JoinClassroomBottomSheetState()
}
