/*
 * Drives the crop step for one image URI, using state and commands from CropViewModel. CropScreen
 * collects the view state, cropify state and navigation command, and passes them to
 * CropScreenContent for drawing and to Navigation for one-shot commands. For the SUMMARY lens the
 * whole image is shown and uploaded uncropped. Every other lens shows the Cropify cropper, whose
 * finished crop goes back to the view model through uploadCroppedImage. After each navigation
 * command has been handled, Navigation reports it done so the view model can clear it.
 */
package ai.cynotro.app.feature.camera.ui.crop

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.button.CloseButton
import ai.cynotro.app.core.ui.component.ErrorDialog
import ai.cynotro.app.core.ui.component.GrayMask
import ai.cynotro.app.core.ui.component.findActivity
import ai.cynotro.app.core.ui.cropify.Cropify
import ai.cynotro.app.core.ui.cropify.CropifyOption
import ai.cynotro.app.core.ui.cropify.CropifyState
import ai.cynotro.app.core.ui.cropify.rememberCropifyState
import ai.cynotro.app.core.ui.mapper.toColor
import ai.cynotro.app.core.ui.mapper.toShadeColor
import ai.cynotro.app.core.utilities.base.NavigationDestination
import ai.cynotro.app.feature.camera.ui.crop.mapper.toCropLabel
import ai.cynotro.app.feature.camera.ui.crop.view.ImageWithMask
import ai.cynotro.app.feature.camera.ui.crop.view.ProgressView
import ai.cynotro.app.feature.camera.ui.crop.view.bottomsheet.CropBottomSheets
import ai.cynotro.app.feature.camera.ui.crop.view.solve.SolveView
import ai.cynotro.app.feature.camera.ui.crop.view.solve.SolveViewUiAction

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.view.WindowManager

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun CropScreen(
    uri: String,
    isScreenshot: Boolean,
    onNavigateToNextScreen: (CropScreenNavigation) -> Unit,
    viewModel: CropViewModel = hiltViewModel<CropViewModel>()
) {
    val context = LocalContext.current
    // Three sources feed this screen. The view state drives the UI, the cropify flow seeds the
    // crop state, and the navigation command triggers the one-shot actions in Navigation.
    val viewState by viewModel.viewState.collectAsState()
    val cropifyState = rememberCropifyState(viewModel.cropifyStateFlow.collectAsStateWithLifecycle().value)
    // This runs on every recomposition of CropScreen, so the screenshot flag is applied again each
    // time, not just once.
    cropifyState.setScreenshot(isScreenshot)
    val destination by viewModel.navigationCommand.collectAsState()

    // System back does not pop this screen itself. Like the close button, it only calls
    // closeWebSocket, and leaving the screen is left to the view model's navigation command.
    BackHandler {
        viewModel.closeWebSocket()
    }

    // The Scaffold padding is used only to keep the close button and the progress view clear of
    // the system bars.
    Scaffold(modifier = Modifier.fillMaxSize()) { padding ->
        CropScreenContent(
            uri = uri,
            viewState = viewState,
            cropifyState = cropifyState,
            padding = padding,
            onNavigateBack = {
                viewModel.closeWebSocket()
            },
            onUploadCroppedImage = { bitmap ->
                viewModel.uploadCroppedImage(
                    context = context,
                    croppedImage = bitmap,
                )

            },
            onSolveViewUiAction = { action ->
                viewModel.onSolveViewUiAction(
                    uiAction = action,
                    context = context,
                    uri = uri
                )
            }
        )
    }

    // The dialog stays up as long as the error string is non-empty. Clearing it is left to
    // onErrorDialogDismissed.
    if (viewState.error.isNotEmpty()) {
        ErrorDialog(
            error = viewState.error,
            onDismiss = {
                viewModel.onErrorDialogDismissed()
            }
        )
    }

    Navigation(
        destination = destination,
        onNavigationDone = {
            viewModel.onNavigationDone()
        }, cropImage = {
            if (viewState.selectedLens == Lenses.SUMMARY) {
                val bitmap = ImageDecoder.decodeBitmap(
                    ImageDecoder.createSource(context.contentResolver, Uri.parse(uri))
                )
                viewModel.uploadCroppedImage(
                    context = context,
                    croppedImage = bitmap,
                )
            } else {
                // This upload is not direct. The cropped result comes back through onCropComplete
                // in CropScreenContent, which calls onUploadCroppedImage.
                cropifyState.crop()
            }

        }, onNavigateToNextScreen = { navigation ->
            viewModel.updateCropifyState(cropifyState)
            // Home and the paywall do not keep the display awake, so it may sleep again there. Coming
            // back to this screen starts it again, which sets the flag anew.
            if (navigation is CropScreenNavigation.NavigateBack || navigation is CropScreenNavigation.Paywall) {
                context.findActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            onNavigateToNextScreen(navigation)
        }
    )

    CropBottomSheets(
        viewState = viewState,
        bottomSheetsState = viewState.bottomSheetsState,
        onUiAction = {
            viewModel.onBottomSheetsUiAction(
                uiAction = it
            )
        },
    )
}

/**
 * Draws the image area, the close button, and either SolveView or a progress bar. It holds no
 * state of its own beyond the remembered crop option.
 */
@Composable
private fun CropScreenContent(
    uri: String,
    viewState: CropViewState,
    cropifyState: CropifyState = rememberCropifyState(CropifyState()),
    padding: PaddingValues,
    onNavigateBack: () -> Unit,
    onUploadCroppedImage: (Bitmap) -> Unit,
    onSolveViewUiAction: (SolveViewUiAction) -> Unit
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val selectedLens = viewState.selectedLens
    // There is no remember key, so the label and frame colour come from the lens at first
    // composition. A later change of selectedLens does not update cropOption.
    val cropOption = remember {
        mutableStateOf(
            value = CropifyOption(
                label = context.getString(selectedLens.toCropLabel()),
                frameColor = selectedLens.toColor()
            )
        )
    }

    val screenLifecycleOwner = LocalLifecycleOwner.current
    // The lifecycle state is collected as Compose state, so each change restarts the effect below
    // with the new value.
    val screenLifecycleState by screenLifecycleOwner.lifecycle.currentStateFlow.collectAsState()

    // Keeps the display awake while the screen is started
    LaunchedEffect(screenLifecycleState) {
        val window = context.findActivity()?.window
        // Only STARTED adds the flag. The screen leaves composition before DESTROYED can be seen,
        // so the exits to Home and the paywall clear it. CREATED and RESUMED leave it unchanged.
        // With no activity, the window is null and nothing happens.
        when (screenLifecycleState) {
            Lifecycle.State.DESTROYED -> {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

            Lifecycle.State.STARTED -> {
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

            else -> {}
        }
    }

    // This is called on every recomposition while an error is set, so the crop state is reset
    // again until the error is cleared.
    if (viewState.error.isNotEmpty()) {
        cropifyState.reset()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // A tap anywhere on the screen clears focus, for example from a text field.
                detectTapGestures(onTap = {
                    focusManager.clearFocus()
                })
            }
    ) {
        if (selectedLens == Lenses.SUMMARY) {
            ImageWithMask(
                uri = uri,
                isLoading = viewState.isLoading
            )
        } else {
            Cropify(
                src = Uri.parse(uri),
                state = cropifyState,
                onCropComplete = { imageBitmap, _ ->
                    imageBitmap?.let {
                        onUploadCroppedImage(it.asAndroidBitmap())
                    }
                },
                onImageLoadFailure = {},
                modifier = Modifier.fillMaxSize(), option = cropOption.value
            )
            val isImeVisible = WindowInsets.isImeVisible
            // A gray mask covers the cropper while the soft keyboard is shown.
            if (isImeVisible) {
                GrayMask()
            }
        }

        CloseButton(
            onClick = {
                onNavigateBack()
            },
            modifier = Modifier
                .padding(padding)
                .padding(
                    horizontal = CynotroSpacing.large,
                    vertical = CynotroSpacing.small
                )
        )

        // SolveView appears only when no crop is pending and nothing is loading. If shouldCrop is
        // true or isLoading is true, the progress view takes its place.
        if (cropifyState.shouldCrop.not() && viewState.isLoading.not()) {
            SolveView(
                modifier = Modifier.align(Alignment.BottomCenter),
                selectedLens = selectedLens,
                selectedLanguage = viewState.selectedLanguage,
                enabled = selectedLens == Lenses.SUMMARY || cropifyState.isReady(),
                userTier = viewState.planInfo.userTier,
                shouldDisplayTutorBadge = viewState.isPersonalTutorOpened.not(),
                onUiAction = onSolveViewUiAction
            )
        } else {
            ProgressView(
                modifier = Modifier
                    .padding(padding)
                    .align(Alignment.BottomCenter)
                    .padding(bottom = CynotroSpacing.extraLarge),
                color = selectedLens.toColor(),
                shadeColor = selectedLens.toShadeColor()
            )
        }
    }

}


/**
 * Turns a NavigationDestination into one-shot actions, either a crop or a navigation passed up to
 * the caller.
 */
@Composable
private fun Navigation(
    destination: NavigationDestination,
    onNavigationDone: () -> Unit,
    cropImage: () -> Unit,
    onNavigateToNextScreen: (CropScreenNavigation) -> Unit,
) {
    // The effect is keyed on destination, so each distinct destination runs once. A destination
    // equal to the previous one does not run again unless onNavigationDone has changed it in
    // between.
    LaunchedEffect(destination) {
        // CropImage is matched before the general CropScreenNavigation branch, so it triggers a
        // crop instead of being forwarded. Any destination that is not a CropScreenNavigation does
        // nothing here.
        when (destination) {
            is CropScreenNavigation.CropImage -> {
                cropImage()
            }

            is CropScreenNavigation -> {
                onNavigateToNextScreen(destination)
            }
        }
        // This is called after either branch, and also for unmatched destinations.
        onNavigationDone()
    }
}

/**
 * This relies on CropScreenContent's default cropifyState, a freshly remembered CropifyState,
 * because no view model is involved.
 */
@Composable
fun CropScreenContentPreview() {
    CropScreenContent(
        uri = "",
        viewState = CropViewState(),
        padding = PaddingValues(),
        onNavigateBack = {},
        onUploadCroppedImage = { _ -> },
        onSolveViewUiAction = {}
    )
}
