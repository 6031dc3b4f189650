/*
 * The welcome sheet is either hidden or visible, and only the visible case carries a classroom.
 */
package ai.cynotro.app.feature.camera.ui.classroom

import ai.cynotro.app.core.model.domain.MyClassroom

sealed class WelcomeToClassroomBottomSheetState {
    data object Hidden : WelcomeToClassroomBottomSheetState()
    data class Visible(val classroom: MyClassroom) : WelcomeToClassroomBottomSheetState()
}
