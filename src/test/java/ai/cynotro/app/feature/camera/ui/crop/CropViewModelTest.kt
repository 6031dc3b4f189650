/*
 * Builds a CropViewModel on the wiring of CameraTestEnv, with the route arguments in a
 * SavedStateHandle, and drives the solve of an 8 by 8 bitmap. The seeded CreateUploadUrlV3 answer
 * supplies the URL the image is PUT to. The solver request then goes out as a socket frame, and
 * server events are fed back with env.receive. Sending and receiving share env.socket, so frames
 * from the upload and the lens switch are both recorded in sentFrames.
 */
package ai.cynotro.app.feature.camera.ui.crop

import ai.cynotro.app.core.datastore.MyClassroomDataStore
import ai.cynotro.app.core.datastore.PersonalTutorPrefDataStore
import ai.cynotro.app.core.datastore.PlanInfoDataStore
import ai.cynotro.app.core.datastore.TranslationLanguagePrefDataStore
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.data.remote.repository.CreateUploadUrlRepository
import ai.cynotro.app.data.remote.repository.LeaveClassroomRepository
import ai.cynotro.app.data.remote.repository.UploadImageRepository
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase
import ai.cynotro.app.feature.camera.CameraTestEnv
import ai.cynotro.app.feature.camera.domain.repository.TranslationLanguageRepository
import ai.cynotro.app.feature.camera.domain.usecase.GetTranslationLanguageUseCase
import ai.cynotro.app.feature.camera.domain.usecase.UpdateTranslationLanguageUseCase
import ai.cynotro.app.feature.camera.ui.crop.analytics.CropAnalyticsHelper
import ai.cynotro.app.feature.camera.ui.crop.usecase.LoadCropScreenInitialDataUseCase
import ai.cynotro.app.feature.camera.ui.crop.usecase.SwitchLensUseCase
import ai.cynotro.app.feature.camera.ui.crop.usecase.UploadCroppedImageUseCase
import ai.cynotro.app.feature.camera.ui.crop.view.bottomsheet.CropBottomSheetsUiAction
import ai.cynotro.app.feature.camera.ui.home.analytics.FreeSolverBlockedFeatureAnalyticsHelper
import ai.cynotro.app.socket.repository.SendMessagesRepositoryImp
import ai.cynotro.app.socket.repository.SocketMessagesRepositoryImpl
import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Crop: the image is uploaded and solved over the socket; the solution opens the lens's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CropViewModelTest {
    /**
     * JUnit builds the class anew for each test, so each test starts with empty recorded lists and
     * answers.
     */
    private val env = CameraTestEnv()

    /**
     * The translation repository and the tutor store are each one instance shared by the use cases
     * and the view model, and send serves both the upload and the lens switch.
     */
    private fun cropViewModel(lens: Lenses): CropViewModel {
        val translation = TranslationLanguageRepository(TranslationLanguagePrefDataStore(env.context))
        val tutorStore = PersonalTutorPrefDataStore(env.context)
        val send = SendMessagesRepositoryImp(env.context, env.socket)
        return CropViewModel(
            SavedStateHandle(mapOf("imageUri" to "file:///photo.jpg", "lens" to lens, "fillHeight" to false)),
            LoadCropScreenInitialDataUseCase(GetPlanInfoUseCase(PlanInfoDataStore(env.context)), GetTranslationLanguageUseCase(translation), tutorStore),
            SocketMessagesRepositoryImpl(env.socket),
            UploadCroppedImageUseCase(CreateUploadUrlRepository(env.apollo, env.signOutUseCase), UploadImageRepository(env.apiService), send, GetTranslationLanguageUseCase(translation)),
            UpdateTranslationLanguageUseCase(translation), SwitchLensUseCase(send), tutorStore, MyClassroomDataStore(env.context),
            LeaveClassroomRepository(env.apollo), CropAnalyticsHelper(env.amplitude), FreeSolverBlockedFeatureAnalyticsHelper(env.amplitude),
        )
    }

    @Test
    fun wrongLensOpensTheSwitchSheetAndTheSolutionOpensTheScreenOfTheChosenLens() {
        // The URL in this answer is where the image is PUT, which the interceptor records in
        // env.uploads.
        env.graphql["CreateUploadUrlV3"] =
            """{"data":{"createUploadUrlV3":{"url":"https://uploads.test/snap.jpg","fileUploadId":5,"snapQuota":null}}}"""
        val vm = cropViewModel(Lenses.MATH)
        // Waits for the initial data to load with the lens taken from the route.
        env.waitUntil { vm.currentViewState().selectedLens == Lenses.MATH }

        vm.uploadCroppedImage(env.context, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        // The frame with "solver" goes out after the upload, so by then the PUT checked next has
        // been recorded.
        env.waitUntil { env.sentFrames.any { "\"solver\"" in it } }
        assertEquals(listOf("https://uploads.test/snap.jpg"), env.uploads)
        // Still loading: no server event has arrived yet.
        assertTrue(vm.currentViewState().isLoading)

        // snap-created supplies the solver task id task-1, which the later lens confirmation must
        // carry.
        env.receive("""{"studd:event":"snap-created","snapId":7,"solverTaskId":"task-1"}""")
        // An incorrect lens choice puts the suggested slug into the state, which is what opens the
        // switch sheet.
        env.receive("""{"studd:event":"incorrect-lens-choice","snapId":7,"lensSlug":"biology"}""")
        env.waitUntil { vm.currentViewState().lensSlug == "biology" }

        vm.onBottomSheetsUiAction(CropBottomSheetsUiAction.OnSwitchLens("biology"))
        // Switching selects the lens for the slug and clears the slug.
        env.waitUntil { vm.currentViewState().selectedLens == Lenses.BIOLOGY && vm.currentViewState().lensSlug.isEmpty() }
        assertTrue(env.sentFrames.any { "confirmLensChoice2" in it && "task-1" in it })

        env.receive("""{"studd:event":"solution-created","solutionId":42}""")
        env.waitUntil { vm.navigationCommand.value is CropScreenNavigation.ToNonStemSolutionScreen }
        val navigation = vm.navigationCommand.value as CropScreenNavigation.ToNonStemSolutionScreen
        // The solution navigates with the lens chosen in the switch, BIOLOGY, and the id 42.
        assertEquals(Lenses.BIOLOGY to 42, navigation.lens to navigation.solutionId)
    }

    @Test
    fun tutorModeAsksForATutoringSolution() {
        env.graphql["CreateUploadUrlV3"] =
            """{"data":{"createUploadUrlV3":{"url":"https://uploads.test/snap.jpg","fileUploadId":5,"snapQuota":null}}}"""
        val vm = cropViewModel(Lenses.MATH)
        env.waitUntil { vm.currentViewState().selectedLens == Lenses.MATH }

        // Tutor mode is chosen before the upload, so the upload-URL request carries it.
        vm.onBottomSheetsUiAction(CropBottomSheetsUiAction.OnClickTryPersonalTutor(env.context))
        vm.uploadCroppedImage(env.context, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        env.waitUntil { env.sentFrames.any { "\"solver\"" in it } }
        // single throws unless exactly one CreateUploadUrlV3 request was made, and its body must
        // name tutoringV1.
        assertTrue(env.graphqlBodies.single { "CreateUploadUrlV3" in it }.contains("\"tutoringV1\""))

        env.receive("""{"studd:event":"solution-created","solutionId":42}""")
        // With tutor mode on, the same solution event leads to the tutor-mode screen instead.
        env.waitUntil { vm.navigationCommand.value is CropScreenNavigation.ToTutorModeScreen }
    }
}
