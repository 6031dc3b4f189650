/*
 * Runs the crop-and-solve screen: it loads the starting state from the navigation route and local
 * stores, keeps a socket open, uploads the cropped bitmap and follows socket messages until a
 * solution id arrives. It then opens a result screen chosen by lens. All screen data lives in
 * CropViewState and is changed through updateState, while the crop widget's own state sits in a
 * separate flow. Bottom-sheet and solve-view actions change that state and usually navigate.
 * Upload must clear and reconnect the socket before sending, and croppedImageUri must be set
 * before SolutionCreated is handled, or no result screen opens.
 */
package ai.cynotro.app.feature.camera.ui.crop

import ai.cynotro.app.core.datastore.MyClassroomDataStore
import ai.cynotro.app.core.datastore.PersonalTutorPrefDataStore
import ai.cynotro.app.core.model.domain.isFree
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.ui.cropify.CropifyState
import ai.cynotro.app.core.utilities.base.ScreenBaseViewModel
import ai.cynotro.app.core.utilities.navigation.PaywallSource
import ai.cynotro.app.data.remote.repository.LeaveClassroomRepository
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.data.utils.toFile
import ai.cynotro.app.feature.camera.domain.usecase.UpdateTranslationLanguageUseCase
import ai.cynotro.app.feature.camera.navigation.CameraScreenRoutes
import ai.cynotro.app.feature.camera.ui.crop.analytics.CropAnalyticsHelper
import ai.cynotro.app.feature.camera.ui.crop.usecase.LoadCropScreenInitialDataUseCase
import ai.cynotro.app.feature.camera.ui.crop.usecase.SwitchLensUseCase
import ai.cynotro.app.feature.camera.ui.crop.usecase.UploadCroppedImageUseCase
import ai.cynotro.app.feature.camera.ui.crop.view.bottomsheet.CropBottomSheetsState
import ai.cynotro.app.feature.camera.ui.crop.view.bottomsheet.CropBottomSheetsUiAction
import ai.cynotro.app.feature.camera.ui.crop.view.bottomsheet.UnavailableForThisClassBottomSheetState
import ai.cynotro.app.feature.camera.ui.crop.view.solve.SolveViewUiAction
import ai.cynotro.app.feature.camera.ui.home.analytics.FreeSolverBlockedFeatureAnalyticsHelper
import ai.cynotro.app.feature.camera.ui.home.analytics.FreeSolverBlockedPreviewFeatureType
import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.repository.SocketMessagesRepository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.util.Log

import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CropViewModel @Inject constructor(
  private val savedStateHandle: SavedStateHandle,
  private val loadCropScreenInitialDataUseCase: LoadCropScreenInitialDataUseCase,
  private val socketMessagesRepository: SocketMessagesRepository,
  private val uploadCroppedImageUseCase: UploadCroppedImageUseCase,
  private val updateTranslationLanguageUseCase: UpdateTranslationLanguageUseCase,
  private val switchLensUseCase: SwitchLensUseCase,
  private val personalTutorPrefDataStore: PersonalTutorPrefDataStore,
  private val myClassroomDataStore: MyClassroomDataStore,
  private val leaveClassroomRepository: LeaveClassroomRepository,
  private val analyticsHelper: CropAnalyticsHelper,
  private val freeSolverBlockedFeatureAnalyticsHelper: FreeSolverBlockedFeatureAnalyticsHelper,
) : ScreenBaseViewModel<CropViewState>() {
  /**
   * Set from the file saved during upload and read when SolutionCreated arrives; it stays null if
   * toFile returns null, and then the solution id is stored but no navigation happens.
   */
  private var croppedImageUri: Uri? = null
  private var additionalInstruction: String? = ""
  /**
   * Holds the crop widget's state apart from CropViewState; only updateCropifyState writes it.
   */
  private val _cropifyStateFlow = MutableStateFlow(CropifyState())
  val cropifyStateFlow: StateFlow<CropifyState> = _cropifyStateFlow.asStateFlow()
  /**
   * Read through to the current view state on every access, so it reflects later changes made by
   * switchLens or initState instead of a value captured at construction.
   */
  private val selectedLens: Lenses
    get() = currentViewState().selectedLens

  /**
   * The socket cache is cleared before the collector starts and before connecting; the collector
   * is started before connect is called.
   */
  init {
    initState()
    socketMessagesRepository.clearCache()
    collectSocketMessages()
    connectToSocket()
    trackCropScreenViewedEvent()
  }

  /**
   * MATH is only the placeholder lens until initState copies the lens from the route arguments.
   */
  override fun defaultViewState(): CropViewState = CropViewState(selectedLens = Lenses.MATH)

  /**
   * Waits for the use case's data, reads the lens from the CropRoute arguments and the tutor-only
   * flag from the classroom store, then applies everything in one update that also resets every
   * bottom sheet to its defaults.
   */
  private fun initState(): Unit = with(viewModelScope) {
    launch {
      val cropScreenInitialData = loadCropScreenInitialDataUseCase.build()

      val route = savedStateHandle.toRoute<CameraScreenRoutes.CropRoute>()
      val selectedLens = route.lens
      val isTutorModeOnlyClassroom = myClassroomDataStore.isTutorModeOnly()
      updateState {
        copy(
          selectedLens = selectedLens,
          selectedLanguage = cropScreenInitialData.selectedLanguage,
          planInfo = cropScreenInitialData.planInfo,
          isPersonalTutorOpened = cropScreenInitialData.isPersonalTutorOpened,
          saveButtonClickCount = cropScreenInitialData.solveButtonCountClick,
          isTutorModeOnlyClassroom = isTutorModeOnlyClassroom,
          bottomSheetsState = CropBottomSheetsState(),
        )
      }
    }
  }

  /**
   * A failed connect here is swallowed with no state change; the screen only shows DISCONNECTED
   * when the reconnect inside uploadCroppedImage fails.
   */
  private fun connectToSocket(): Unit = with(viewModelScope) {
    launch {
      try {
        socketMessagesRepository.connect(this)
      } catch (_: Exception) {
      }
    }
  }

  /**
   * Runs for the lifetime of viewModelScope, and handleReceivedMessage launches each message into
   * its own coroutine.
   */
  private fun collectSocketMessages(): Unit = with(viewModelScope) {
    launch {
      socketMessagesRepository.fetchSocketMessage().collect {
        handleReceivedMessage(it)
      }
    }
  }

  /**
   * Maps each socket message type to a state change; only SolutionCreated leads to navigation, and
   * the else branch just logs anything not listed.
   */
  private fun handleReceivedMessage(event: SocketMessage): Job =
      viewModelScope.launch {
        when (event) {
          is SocketMessage.FileUploaded -> Unit
          is SocketMessage.SnapCreated -> {
            // The solverTaskId stored here is what switchLens and OnContinueWithSameLens later
            // send with the lens choice.
            Log.d(TAG, "Snap created ${event.snapId} ${event.solverTaskId}")
            updateState {
              copy(
                snapId = event.snapId,
                solverTaskId = event.solverTaskId,
              )
            }
          }

          is SocketMessage.IncorrectLensChoice -> {
            // The non-empty lensSlug set here is reset to an empty string by switchLens and by
            // OnContinueWithSameLens.
            Log.d(TAG, "Switch Lens: Incorrect lens choice ${event.lensSlug}")
            updateState {
              copy(
                snapId = event.snapId,
                isLoading = false,
                lensSlug = event.lensSlug,
              )
            }
          }

          is SocketMessage.SnapAccepted -> Log.d(TAG, "Snap accepted")
          is SocketMessage.ServerError -> {
            // Server errors are ignored once a solution id has been stored, so a late error cannot
            // replace a result that already arrived.
            if (viewState.value.solutionId == null) {
              Log.d(TAG, "ServerError ${event.errorType.name}")
              updateState {
                copy(
                  isLoading = false,
                  error = event.errorType.name,
                )
              }
            }
          }

          is SocketMessage.ProfanityDetected -> {
            Log.d(TAG, "ProfanityDetected")
            updateState {
              copy(
                isLoading = false,
                error = "Oops, profanity detected.",
              )
            }
          }

          is SocketMessage.SolutionCreated -> {
            // isLoading is cleared before navigating, and the navigation target depends on
            // selectedLens at the moment the message is handled.
            updateState {
              copy(
                solutionId = event.solutionId,
                isLoading = false,
              )
            }
            croppedImageUri?.let {
              navigateToNextScreen(
                uri = it,
                solutionId = event.solutionId,
              )
            }
          }

          else -> Log.d(TAG, "event $event")
        }
      }

  /**
   * Groups lenses into four routes: MATH, CHEMISTRY and PHYSICS open tutor mode or the STEM
   * solution, TRANSLATE and SUMMARY open the reading solution, and MAGIC and BIOLOGY open the
   * non-STEM solution with the additional instructions.
   */
  private fun navigateToNextScreen(uri: Uri, solutionId: Int) {
    when (selectedLens) {
      Lenses.MATH,
      Lenses.CHEMISTRY,
      Lenses.PHYSICS,
      -> {
        val currentViewState = currentViewState()
        if (currentViewState.isTutorMode) {
          navigate(
            CropScreenNavigation.ToTutorModeScreen(
              lens = selectedLens,
              solutionId = solutionId,
              imageUri = uri,
            ),
          )
          // The preference write is launched after navigation starts and is not awaited, and the
          // same applies to the solve-click increment in the other branch.
          viewModelScope.launch {
            personalTutorPrefDataStore.setPersonalTutorOpened()
          }
        } else {
          navigate(
            CropScreenNavigation.ToStemSolutionScreen(
              lens = selectedLens,
              solutionId = solutionId,
              imageUri = uri,
            ),
          )
          viewModelScope.launch {
            personalTutorPrefDataStore.incrementSolveButtonClick()
          }
        }
      }
      Lenses.TRANSLATE,
      Lenses.SUMMARY,
      -> {
        navigate(
          CropScreenNavigation.ToReadingSolutionScreen(
            lens = selectedLens,
            solutionId = solutionId,
            imageUri = uri,
          ),
        )
      }
      Lenses.MAGIC,
      Lenses.BIOLOGY,
      -> {
        navigate(
          CropScreenNavigation.ToNonStemSolutionScreen(
            lens = selectedLens,
            solutionId = solutionId,
            imageUri = uri,
            additionalInstruction = currentViewState().additionalInstructions,
          ),
        )
      }
    }
  }

  /**
   * If no SnapCreated has arrived yet, an empty solverTaskId is sent; after the call the local
   * lens comes from toSelectedLens on the same slug, and the pending lensSlug is reset to empty.
   */
  fun switchLens(lensSlug: String) {
    viewModelScope.launch {
      switchLensUseCase.build(
        solverTaskId = currentViewState().solverTaskId.orEmpty(),
        lensSlug = lensSlug,
      )
      updateState {
        copy(
          selectedLens = lensSlug.toSelectedLens(),
          lensSlug = "",
        )
      }
    }
  }

  /**
   * An empty error string is what this view model writes to clear an error.
   */
  fun onErrorDialogDismissed() = updateState {
    copy(
      isLoading = false,
      error = "",
    )
  }

  /**
   * The CTA analytics event fires synchronously with the current plan, lens and instructions
   * before any network work starts.
   */
  fun uploadCroppedImage(context: Context, croppedImage: Bitmap) {
    val currentViewState = currentViewState()
    analyticsHelper.trackCropScreenCtaClicked(
      planInfo = currentViewState.planInfo,
      lens = selectedLens.backendTag,
      additionalInstructions = currentViewState.additionalInstructions,
    )
    viewModelScope.launch {
      // Clears cached messages and reconnects, so the collector started in init receives messages
      // for this upload; if connecting throws, DISCONNECTED is shown and nothing is uploaded.
      try {
        socketMessagesRepository.clearCache()
        socketMessagesRepository.connect(this)
      } catch (e: Exception) {
        updateState { copy(isLoading = false, error = "DISCONNECTED") }
        return@launch
      }

      // The bitmap is saved to a file only to obtain the URI later handed to the result screen;
      // the use case receives the bitmap itself.
      val file = croppedImage.toFile(context)
      croppedImageUri = file?.toUri()
      // Loading starts only after the file step, and lens, tutor mode and instructions are read
      // again here, so any changes made while reconnecting are used.
      updateState { copy(isLoading = true) }
      val response =
        uploadCroppedImageUseCase.invoke(
          context = context,
          croppedImage = croppedImage,
          selectedLens = selectedLens,
          isTutorMode = currentViewState().isTutorMode,
          additionalInstructions = currentViewState().additionalInstructions,
        )
      // Success changes nothing: isLoading stays true until a socket message such as
      // SolutionCreated, ServerError or ProfanityDetected clears it.
      when (response) {
        is ApolloResponse.Success -> Unit
        is ApolloResponse.Error -> updateState {
          copy(isLoading = false, error = "UPLOAD_RECEIVER_ERROR")
        }
      }
    }
  }

  /**
   * Tells the server the solution was left, but only if a solution id was received, then
   * disconnects and navigates back.
   */
  fun closeWebSocket() {
    currentViewState().solutionId?.let {
      socketMessagesRepository.sendSolutionExited(it)
    }
    socketMessagesRepository.disconnect(this)
    navigate(CropScreenNavigation.NavigateBack)
  }

  /**
   * The view state and bottom-sheet state are captured once at entry, so branches that suspend
   * (leaving the classroom, continuing with the same lens) build their updates from this snapshot
   * and not from state changed in the meantime.
   */
  fun onBottomSheetsUiAction(uiAction: CropBottomSheetsUiAction): Unit = with(viewModelScope) {
    val currentViewState = currentViewState()
    val currentBottomSheetsState = currentViewState.bottomSheetsState
    when (uiAction) {
      is CropBottomSheetsUiAction.OnSelectLanguage ->
        onSelectLanguage(uiAction.selectedLanguage)
      is CropBottomSheetsUiAction.OnSwitchLens -> {
        switchLens(uiAction.lensSlug)
      }
      is CropBottomSheetsUiAction.OnClickTryPersonalTutor ->
        updateState {
          copy(
            isTutorMode = true,
            bottomSheetsState = currentBottomSheetsState.copy(
              showPersonalTutorFromSolve = false,
            ),
          )
        }.also {
          navigate(CropScreenNavigation.CropImage)
        }
      // Shows the unavailable-classroom sheet in progress while the leave request runs.
      CropBottomSheetsUiAction.OnClickLeaveClassroom -> launch {
        updateBottomSheetState(
          currentBottomSheetsState.copy(
            unavailableForThisClassBottomSheetState = UnavailableForThisClassBottomSheetState.Visible(
              inProgress = true,
            ),
          ),
        )
        val response = leaveClassroomRepository.leave()
        when (response) {
          is ApolloResponse.Error -> {
            currentBottomSheetsState.copy(
              unavailableForThisClassBottomSheetState = UnavailableForThisClassBottomSheetState.Visible(
                inProgress = false,
              ),
            )
            // On failure the error message is shown and the bottom sheets go back to the state
            // captured before the click.
            updateState {
              copy(
                error = response.message,
                bottomSheetsState = currentBottomSheetsState,
              )
            }
          }
          is ApolloResponse.Success -> {
            // On success the stored classroom is cleared and the tutor-only restriction is lifted
            // before navigating back.
            myClassroomDataStore.setMyClassroom(null)
            updateState {
              copy(
                isTutorModeOnlyClassroom = false,
                bottomSheetsState = currentBottomSheetsState.copy(
                  unavailableForThisClassBottomSheetState = UnavailableForThisClassBottomSheetState.Hidden,
                ),
              )
            }
            navigate(CropScreenNavigation.NavigateBack)
          }
        }
      }
      CropBottomSheetsUiAction.OnDismissLanguageSelectionBottomSheet -> updateBottomSheetState(
        currentBottomSheetsState.copy(
          showLanguageSelection = false,
        ),
      )
      CropBottomSheetsUiAction.OnDismissTryPersonalTutorBottomSheet -> updateBottomSheetState(
        currentBottomSheetsState.copy(
          showTryPersonalTutor = false,
        ),
      )
      // Confirms the lens already selected by sending its backend tag, then clears lensSlug so the
      // lens prompt goes away.
      CropBottomSheetsUiAction.OnContinueWithSameLens -> launch {
        switchLensUseCase.build(
          solverTaskId = currentViewState.solverTaskId.orEmpty(),
          lensSlug = selectedLens.backendTag,
        )
        updateState { copy(lensSlug = "") }
      }
      is CropBottomSheetsUiAction.OnDismissTryPersonalTutorFromSolve -> {
        updateState {
          copy(
            isTutorMode = false,
            bottomSheetsState = currentBottomSheetsState.copy(
              showPersonalTutorFromSolve = false,
            ),
          )
        }
        navigate(CropScreenNavigation.CropImage)
      }
      CropBottomSheetsUiAction.OnDismissUnavailableClassroom -> {
        updateBottomSheetState(
          currentBottomSheetsState.copy(
            unavailableForThisClassBottomSheetState = UnavailableForThisClassBottomSheetState.Hidden,
          ),
        )
      }
      // Hides the tutor paywall sheet and opens the full paywall with the solver source.
      CropBottomSheetsUiAction.OnClickPowerCynotro -> {
        updateBottomSheetState(
          currentBottomSheetsState.copy(
            showPersonalTutorPaywall = false,
          ),
        )
        navigate(CropScreenNavigation.Paywall(PaywallSource.solver))
      }
      CropBottomSheetsUiAction.OnDismissPersonalTutorPaywall -> updateBottomSheetState(
        currentBottomSheetsState.copy(
          showPersonalTutorPaywall = false,
        ),
      )
    }
  }

  /**
   * The uri argument is used only by the translate action, which skips manual cropping.
   */
  fun onSolveViewUiAction(
    uiAction: SolveViewUiAction,
    context: Context,
    uri: String,
  ): Unit = with(viewModelScope) {
    val currentViewState = currentViewState()
    val currentBottomSheetsState = currentViewState.bottomSheetsState
    when (uiAction) {
      SolveViewUiAction.OnClickSelectLanguage ->
        updateBottomSheetState(
          currentBottomSheetsState.copy(
            showLanguageSelection = true,
          ),
        )
      is SolveViewUiAction.OnClickSolveAnythingLens -> {
        updateState {
          copy(additionalInstructions = uiAction.additionalInstruction)
        }
        navigate(CropScreenNavigation.CropImage)
      }
      SolveViewUiAction.OnClickSolveButton -> {
        // In a tutor-only classroom a plain solve is blocked, and the unavailable sheet is shown
        // without a progress indicator.
        if (currentViewState.isTutorModeOnlyClassroom) {
          updateBottomSheetState(
            currentBottomSheetsState.copy(
              unavailableForThisClassBottomSheetState = UnavailableForThisClassBottomSheetState.Visible(
                inProgress = false,
              ),
            ),
          )
        } else {
          updateState {
            copy(isTutorMode = false)
          }
          navigate(CropScreenNavigation.CropImage)
        }
      }
      // Decodes the image at uri on the calling thread, stores it as the cropped bitmap and
      // uploads it directly without any crop step.
      SolveViewUiAction.OnClickTranslateButton -> {
        ImageDecoder.createSource(
          context.contentResolver,
          uri.toUri(),
        ).let { ImageDecoder.decodeBitmap(it) }.also { bitmap ->
          updateState { copy(croppedBitmap = bitmap) }
          uploadCroppedImage(context, bitmap)
        }
      }
      SolveViewUiAction.OnClickTutorButton -> {
        // Free-tier users see the tutor paywall sheet and a blocked-feature event is tracked,
        // while other tiers enter tutor mode and go on to cropping.
        val isFreePlan = currentViewState().planInfo.userTier.isFree

        if (isFreePlan) {
          updateBottomSheetState(
            currentBottomSheetsState.copy(
              showPersonalTutorPaywall = true,
            ),
          )
          freeSolverBlockedFeatureAnalyticsHelper.trackFreeSolverFeatureBlockedDrawer(
            blockedFeatureType = FreeSolverBlockedPreviewFeatureType.Tutor,
            planInfo = currentViewState().planInfo,
          )
        } else {
          updateState {
            copy(isTutorMode = true)
          }
          navigate(CropScreenNavigation.CropImage)
        }
      }
    }
  }

  /**
   * Replaces the whole crop widget state; nothing merges it with the previous value.
   */
  fun updateCropifyState(state: CropifyState) {
    _cropifyStateFlow.value = state
  }

  /**
   * Reads planInfo and selectedLens from whatever view state exists at the moment of the call.
   */
  private fun trackCropScreenViewedEvent() {
    analyticsHelper.trackCropScreenViewed(
      planInfo = currentViewState().planInfo,
      lens = selectedLens.backendTag,
    )
  }

  /**
   * Saves the language through the use case first, then updates the state using the bottom-sheet
   * state current at update time rather than a snapshot; selectedLens is written back unchanged.
   */
  private fun onSelectLanguage(selectedLanguage: String) {
    viewModelScope.launch {
      updateTranslationLanguageUseCase.build(selectedLanguage)
      updateState {
        copy(
          selectedLens = this@CropViewModel.selectedLens,
          selectedLanguage = selectedLanguage,
          bottomSheetsState = bottomSheetsState.copy(
            showLanguageSelection = false,
          ),
        )
      }
    }
  }

  /**
   * Replaces the whole bottom-sheet state, so callers pass a copy of the current one with only the
   * flag they change.
   */
  private fun updateBottomSheetState(bottomSheetsState: CropBottomSheetsState) {
    updateState { copy(bottomSheetsState = bottomSheetsState) }
  }

  companion object {
    /**
     * Tag used for every debug log line written by this view model.
     */
    const val TAG = "CROP_VIEW_MODEL_TAG"
  }
}
