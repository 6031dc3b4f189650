/*
 * Builds the camera home screen, which puts a lens pager, a side drawer, a top bar, bottom sheets
 * and a capture carousel over either a live camera preview or a desktop background. The view
 * model's viewState drives what is shown, and each user action calls back into the view model. The
 * one pager state, lensesCarouselState, is shared by the carousel, the top bar, the bottom sheets
 * and the gallery result. Capture, screen capture, gallery pick and the Cynotro button all read
 * the current lens from it through selectedLens(). Navigation commands flow from the view model
 * into Navigation, which passes them to the caller and then reports them done.
 */
package ai.cynotro.app.feature.camera.ui.home

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.ui.camera.CameraView
import ai.cynotro.app.core.ui.mapper.selectedLens
import ai.cynotro.app.core.ui.util.isLaptopMode
import ai.cynotro.app.core.utilities.base.NavigationDestination
import ai.cynotro.app.feature.camera.ui.home.contract.GetMediaActivityResultContract
import ai.cynotro.app.feature.camera.ui.home.desktop.DesktopModeBackground
import ai.cynotro.app.feature.camera.ui.home.view.BottomCarousel
import ai.cynotro.app.feature.camera.ui.home.view.homebottomsheets.HomeBottomSheets
import ai.cynotro.app.feature.camera.ui.home.view.homedrawer.HomeDrawer
import ai.cynotro.app.feature.camera.ui.home.view.topbar.HomeTopBar

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.zIndex
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The lens argument only sets the first pager page when math-only mode is off.
 * onNavigateToNextScreen is called directly for the history button and through Navigation for
 * commands coming from the view model.
 */
@Composable
fun HomeScreen(
    lens: Lenses,
    onNavigateToNextScreen: (HomeScreenNavigation) -> Unit,
    viewModel: HomeViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val feedback = LocalHapticFeedback.current
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val configuration = context.resources.configuration
    // The collected lifecycle state recomposes the screen on every lifecycle transition and serves
    // as the key of the award-fetching effect below.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()

    val viewState by viewModel.viewState.collectAsState()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // The initial page is used only on first composition. In math-only mode the pager starts on
    // the Math page, otherwise on the passed lens. Every lens entry is always a page.
    val lensesCarouselState = rememberPagerState(
        initialPage = if (viewState.isMathOnly) Lenses.MATH.ordinal else lens.ordinal,
        pageCount = { Lenses.entries.size })
    // isLaptopMode is recomputed from the configuration on each recomposition. It chooses between
    // the desktop background and CameraView, and it decides whether the camera is unbound or
    // bound.
    val isLaptopMode = isLaptopMode(configuration)

    // forward lifecycle events to the viewModel
    viewModel.observeLifecycleEvents(lifecycleOwner.lifecycle)

    // bind camera in all lifecycles except for desktop mode
    LaunchedEffect(configuration) {
        // The effect is keyed on the configuration, so a change of configuration runs it again and
        // switches between unbinding and rebinding the camera.
        if (isLaptopMode) {
            viewModel.unbindCameraController()
        } else {
            viewModel.updateCameraSelector(context, lifecycleOwner)
        }
    }

    // set correct lens when math-only mode changes
    LaunchedEffect(viewState.isMathOnly) {
        if (viewState.isMathOnly) {
            /** in math mode, pager should always be scrolled to the Math page */
            lensesCarouselState.scrollToPage(Lenses.MATH.ordinal)
        } else {
            // The effect also runs on first composition. When math-only mode is off, it waits 100
            // ms and then scrolls to the page the pager already reports as current, so the pager
            // settles on that page rather than moving elsewhere.
            delay(100)
            lensesCarouselState.scrollToPage(lensesCarouselState.currentPage)
        }
    }

    // launcher for media picker
    val getMediaResultLauncher =
        rememberLauncherForActivityResult(contract = GetMediaActivityResultContract(),
            onResult = {
                viewModel.onImagePickedFromGallery(context, it, lensesCarouselState.selectedLens())
            })

    // we are fetching awards everytime user returns to this screen
    LaunchedEffect(lifecycleState) {
        // Only the transition into RESUMED fetches. For example, returning from the history screen
        // moves the state from STARTED to RESUMED and triggers one fetch, while pausing changes
        // the key without fetching.
        if (lifecycleState == Lifecycle.State.RESUMED) {
            viewModel.fetchMyAdditionalSnapAwards()
        }
    }

    ModalNavigationDrawer(
        drawerContent = {
            HomeDrawer(
                userName = viewState.userName,
                userTier = viewState.planInfo.userTier,
                onUiAction = { action ->
                    scope.launch { drawerState.close() }
                        .invokeOnCompletion {
                            // invokeOnCompletion runs once the close coroutine ends, whether it
                            // finished or was cancelled. The menu action is therefore handled only
                            // after the drawer stops animating.
                            viewModel.onHomeDrawerMenuItemAction(action = action)
                        }
                }
            )
        }, drawerState = drawerState,
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
        ) { paddings ->
            Box(Modifier.fillMaxSize().background(Color.Black)) {
                // The top bar gets the scaffold padding and a zIndex of 10 so that it draws above
                // the camera preview and the carousel in the same Box.
                HomeTopBar(
                    onClickMenu = {
                        scope.launch {
                            // open() suspends until the drawer has finished opening. Tracking
                            // therefore happens after the drawer is fully open and is skipped if
                            // the open is cancelled.
                            drawerState.open()
                            viewModel.trackDrawerMenuClicked()
                        }
                    },
                    onClickCynotro = {
                        viewModel.onClickCynotroButton(selectedLens = lensesCarouselState.selectedLens())
                    },
                    onClickHistory = {
                        onNavigateToNextScreen(HomeScreenNavigation.HistoryScreen)
                    },
                    lens = lensesCarouselState.selectedLens(),
                    modifier = Modifier
                        .padding(paddings)
                        .zIndex(10f)
                        .align(Alignment.TopCenter)
                )

                // In laptop mode the static background replaces the preview, which matches the
                // camera being unbound in the configuration effect.
                if (isLaptopMode) {
                    DesktopModeBackground()
                } else {
                    CameraView(
                        cameraController = viewModel.cameraController,
                        isPaywallVisible = viewState.shouldShowPaywall,
                        lifecycleOwner = lifecycleOwner
                    )
                }

                BottomCarousel(
                    isLaptopMode = isLaptopMode,
                    mathOnly = viewState.isMathOnly,
                    onClickCapture = {
                        viewModel.onClickCapture(
                            context,
                            feedback,
                            lensesCarouselState.selectedLens()
                        )
                    },
                    onClickSelectFromGallery = {
                        viewModel.onClickSelectFromGallery { getMediaResultLauncher.launch("*/*") }
                    },
                    onClickScreenCapture = {
                        viewModel.onClickScreenCapture(
                            context,
                            lensesCarouselState.selectedLens()
                        )
                    },
                    modifier = Modifier
                        .padding(bottom = paddings.calculateBottomPadding())
                        .align(Alignment.BottomCenter),
                    state = lensesCarouselState
                )
            }

            // scrollToSelectedLens scrolls the pager to the page index it is given.
            HomeBottomSheets(
                state = viewState.bottomSheetsState,
                onUiAction = { action ->
                    viewModel.onHomeBottomSheetsUiAction(action, context)
                },
                scrollToSelectedLens = {
                    scope.launch { lensesCarouselState.scrollToPage(it) }
                }
            )

            // The command is collected as state, so each new value from the view model recomposes
            // Navigation with that destination.
            val navigationCommand by viewModel.navigationCommand.collectAsState()
            Navigation(
                navigationCommand,
                viewModel::onNavigationDone,
                onNavigateToNextScreen
            )
        }
    }
}

@Composable
private fun Navigation(
    navigationCommand: NavigationDestination,
    onNavigationDone: () -> Unit,
    onNavigateToNextScreen: (HomeScreenNavigation) -> Unit
) {
    // The effect is keyed on the command, so a value equal to the previous one does not run it
    // again. Only HomeScreenNavigation destinations are forwarded, and other destination types are
    // ignored.
    LaunchedEffect(navigationCommand) {
        when (navigationCommand) {
            is HomeScreenNavigation -> {
                onNavigateToNextScreen(navigationCommand)
            }
        }
        // onNavigationDone is called after every command, including commands that were not
        // forwarded.
        onNavigationDone()
    }
}
