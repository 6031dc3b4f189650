/*
 * Drives CynotroClassroomViewModel through one signed-in session: a rejected code, an accepted
 * one, joining under a name and leaving, each step awaited on its resulting state. Its
 * repositories use the Apollo client of StandInClients, so the graphql map of CameraTestEnv plays
 * no part. The environment gives only the context, the analytics client and waitUntil.
 */
package ai.cynotro.app.feature.camera.ui.classroom

import ai.cynotro.app.AppTestRunner
import ai.cynotro.app.core.datastore.MyClassroomDataStore
import ai.cynotro.app.core.model.domain.MyClassroom
import ai.cynotro.app.data.remote.repository.JoinClassroomRepository
import ai.cynotro.app.data.remote.repository.LeaveClassroomRepository
import ai.cynotro.app.data.remote.repository.StandInClients
import ai.cynotro.app.data.remote.repository.ValidateClassroomCodeRepository
import ai.cynotro.app.feature.camera.CameraTestEnv
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking

/** For schools, through the stand-in server: a code is checked, then joined under a name, and the classroom can be left again. */
@RunWith(AppTestRunner::class)
class CynotroClassroomViewModelTest {
    private val env = CameraTestEnv()
    private val clients = StandInClients()
    private val viewModel = CynotroClassroomViewModel(
        env.context, MyClassroomDataStore(env.context), ValidateClassroomCodeRepository(clients.apollo),
        JoinClassroomRepository(clients.apollo), LeaveClassroomRepository(clients.apollo), ClassroomAnalyticsHelper(env.amplitude),
    )

    @Test
    fun codeIsValidatedThenJoinedAndLeft() {
        // Sign-in finishes before any request is made.
        runBlocking { clients.signIn() }
        // A rejected code fills classroomCodeError and leaves the join sheet hidden.
        viewModel.updateState { copy(classroomCode = "WRONG") }
        viewModel.onClickJoinClassroom()
        env.waitUntil { viewModel.currentViewState().classroomCodeError.isNotEmpty() }
        assertEquals(JoinClassroomBottomSheetState.Hidden, viewModel.currentViewState().joinClassroomBottomSheetState)

        // The earlier error is cleared along with the new code, so the state starts as for a fresh
        // entry.
        viewModel.updateState { copy(classroomCode = "CLS42", classroomCodeError = "") }
        viewModel.onClickJoinClassroom()
        // Visible with inProgress false means validation has finished and the sheet waits for a
        // name.
        env.waitUntil { viewModel.currentViewState().joinClassroomBottomSheetState == JoinClassroomBottomSheetState.Visible(inProgress = false) }

        viewModel.onSubmitUsernameAndJoinClassroom("Ann")
        // The expected classroom is compared with == to what the state then holds.
        val joined = MyClassroom("Stub Class", "Ms. Stub", isMathOnly = false, isTutorModeOnly = false)
        // The stored classroom reaches the state through its collector, the welcome sheet after the store: wait for both.
        env.waitUntil { viewModel.currentViewState().let { it.classroom == joined && it.welcomeToClassroomBottomSheetState != WelcomeToClassroomBottomSheetState.Hidden } }
        assertEquals(WelcomeToClassroomBottomSheetState.Visible(joined), viewModel.currentViewState().welcomeToClassroomBottomSheetState)
        assertEquals(JoinClassroomBottomSheetState.Hidden, viewModel.currentViewState().joinClassroomBottomSheetState)

        viewModel.onClickLeaveClassroom()
        env.waitUntil { viewModel.navigationCommand.value == CynotroClassroomNavigation.Home }
        // Either null or MyClassroom.NONE counts as no classroom once left.
        env.waitUntil { viewModel.currentViewState().classroom.let { it == null || it == MyClassroom.NONE } }
    }
}
