package ai.cynotro.app.feature.camera.ui.classroom

import ai.cynotro.app.core.datastore.MyClassroomDataStore
import ai.cynotro.app.core.model.domain.MyClassroom
import ai.cynotro.app.data.remote.repository.JoinClassroomRepository
import ai.cynotro.app.data.remote.repository.LeaveClassroomRepository
import ai.cynotro.app.data.remote.repository.ValidateClassroomCodeRepository
import ai.cynotro.app.feature.camera.CameraTestEnv
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** For schools: a code is checked, then joined under a name, and the classroom can be left again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CynotroClassroomViewModelTest {
    private val env = CameraTestEnv()
    private val viewModel = CynotroClassroomViewModel(
        env.context, MyClassroomDataStore(env.context), ValidateClassroomCodeRepository(env.apollo),
        JoinClassroomRepository(env.apollo), LeaveClassroomRepository(env.apollo), ClassroomAnalyticsHelper(env.amplitude),
    )

    @Test
    fun codeIsValidatedThenJoinedAndLeft() {
        viewModel.updateState { copy(classroomCode = "WRONG") }
        env.graphql["ValidateClassroomCode"] = """{"data":{"validateClassroomCode":false}}"""
        viewModel.onClickJoinClassroom()
        env.waitUntil { viewModel.currentViewState().classroomCodeError.isNotEmpty() }
        assertEquals(JoinClassroomBottomSheetState.Hidden, viewModel.currentViewState().joinClassroomBottomSheetState)

        viewModel.updateState { copy(classroomCode = "MATH1", classroomCodeError = "") }
        env.graphql["ValidateClassroomCode"] = """{"data":{"validateClassroomCode":true}}"""
        viewModel.onClickJoinClassroom()
        env.waitUntil { viewModel.currentViewState().joinClassroomBottomSheetState == JoinClassroomBottomSheetState.Visible(inProgress = false) }

        env.graphql["JoinClassroom"] = """{"data":{"joinClassroom":{"success":true,"failureReason":null,"classroom":""" +
            """{"__typename":"Classroom","name":"Love Math","uuid":"c-1","school_name":"North","is_math_only":true,""" +
            """"is_tutor_mode_only":false,"classroom_teachers":[{"name":"Mrs. Doe"}]}}}}"""
        viewModel.onSubmitUsernameAndJoinClassroom("Ann")
        val joined = MyClassroom("Love Math", "Mrs. Doe", isMathOnly = true, isTutorModeOnly = false)
        env.waitUntil { viewModel.currentViewState().classroom == joined }
        assertEquals(WelcomeToClassroomBottomSheetState.Visible(joined), viewModel.currentViewState().welcomeToClassroomBottomSheetState)
        assertEquals(JoinClassroomBottomSheetState.Hidden, viewModel.currentViewState().joinClassroomBottomSheetState)

        env.graphql["LeaveMyClassroom"] = """{"data":{"leaveMyClassroom":{"success":true,"failureReason":null}}}"""
        viewModel.onClickLeaveClassroom()
        env.waitUntil { viewModel.navigationCommand.value == CynotroClassroomNavigation.Home }
        env.waitUntil { viewModel.currentViewState().classroom.let { it == null || it == MyClassroom.NONE } }
        assertTrue(env.graphqlRequests.containsAll(listOf("ValidateClassroomCode", "JoinClassroom", "LeaveMyClassroom")))
    }
}
