/*
 * Ties a LifecycleObserver's registration to the calling composable: it is added when the effect
 * enters composition and removed when the effect is disposed.
 */
package ai.cynotro.app.feature.camera.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

@Composable
fun <T : LifecycleObserver> T.observeLifecycleEvents(
    lifecycle: Lifecycle,
) {
    // Keyed on lifecycle, so passing a different lifecycle removes the observer from the old one
    // and adds it to the new one.
    DisposableEffect(lifecycle) {
        lifecycle.addObserver(this@observeLifecycleEvents)
        onDispose {
            lifecycle.removeObserver(this@observeLifecycleEvents)
        }
    }
}
