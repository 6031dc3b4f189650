package ai.cynotro.app.core.ui.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * Composable function to request multiple permissions when the component is started.
 *
 * @param permissions List of permissions to request.
 * @param onPermissionResult Composable lambda invoked with the multiple permissions state.
 * @param lifeCycleOwner LifecycleOwner instance managing the component's lifecycle.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestMultiplePermissionOnStartComponent(
    permissions: List<String>,
    onPermissionResult: @Composable (MultiplePermissionsState) -> Unit = {},
    lifeCycleOwner: LifecycleOwner = LocalLifecycleOwner.current
) {
    // The caller gets this same state on every recomposition, so onPermissionResult sees grants
    // change, not a single result.
    val multiplePermissionState = rememberMultiplePermissionsState(
        permissions = permissions
    )

    // Effect for starting the permission request when the lifecycle reaches ON_START
    DisposableEffect(lifeCycleOwner) {
        // Runs on every ON_START, so the request relaunches each time the owner returns to the
        // foreground.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                // Adding the observer to an already-started lifecycle replays ON_START at once, so
                // the request fires immediately.
                multiplePermissionState.launchMultiplePermissionRequest()
            }
        }

        // Add the observer to the lifecycle
        lifeCycleOwner.lifecycle.addObserver(observer)

        // Cleanup and remove the observer on disposal
        onDispose { lifeCycleOwner.lifecycle.removeObserver(observer) }
    }

    // Pass the permissions state to the caller
    onPermissionResult(multiplePermissionState)
}
