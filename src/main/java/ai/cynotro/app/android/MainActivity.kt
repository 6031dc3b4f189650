/*
 * Hosts the app's Compose UI: MainViewModel's three state flows feed MainScreen inside
 * CynotroTheme. The view model observes this activity's lifecycle and is also told of each resume.
 * Branch sessions start in onStart with the intent's data and re-initialise when a new intent
 * arrives. Link properties from either path go to handleDeeplink. Activity results are forwarded
 * to ScreenCapturer.
 */
package ai.cynotro.app.android

import ai.cynotro.app.android.ui.main.MainScreen
import ai.cynotro.app.android.ui.main.MainViewModel
import ai.cynotro.app.core.theme.CynotroTheme
import ai.cynotro.app.core.utilities.experiment.DarklyExperimentProvider
import ai.cynotro.app.feature.camera.ui.home.desktop.ScreenCapturer
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import dagger.hilt.android.AndroidEntryPoint
import io.branch.referral.Branch
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var experimentProvider: DarklyExperimentProvider

    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash stays until the view model knows whether the user is signed in.
        installSplashScreen().setKeepOnScreenCondition { viewModel.keepShowingSplashStateFlow.value }
        super.onCreate(savedInstanceState)
        // After this registration, the view model receives this activity's lifecycle events.
        lifecycle.addObserver(viewModel)
        setContent {
            // collectAsState recomposes the content whenever any of the three flows emits a new
            // value.
            val isLoggedIn by viewModel.isUserLoggedInStateFlow.collectAsState()
            val shouldSkipValidation by viewModel.shouldSkipValidationStateFlow.collectAsState()
            val isOnBoardingDone by viewModel.isOnBoardingDoneStateFlow.collectAsState()
            CynotroTheme {
                MainScreen(isLoggedIn, shouldSkipValidation, isOnBoardingDone)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The session runs on every onStart with the current intent's data, so a link that
        // launched or reopened the activity reaches branchListener.
        Branch.sessionBuilder(this).withCallback(branchListener).withData(intent?.data).init()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces what intent returns, so the next onStart passes the new link's data
        // instead of the original launch data.
        setIntent(intent)
        Branch.sessionBuilder(this).withCallback(branchListener).reInit()
    }

    /** The screen-capture consent and overlay-permission screens answer here. */
    @Deprecated("Deprecated in ComponentActivity")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ScreenCapturer.handleActivityResult(requestCode, resultCode, data, this)
    }

    /** A Branch link's parameters (referral code, campaign) reach the view model. */
    private val branchListener = Branch.BranchUniversalReferralInitListener { _, linkProperties, _ ->
        linkProperties?.let(viewModel::handleDeeplink)
    }
}
