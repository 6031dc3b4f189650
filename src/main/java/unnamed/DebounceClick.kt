/*
 * Adds a click handler that ignores taps arriving within intervalMillis of the last accepted one,
 * and keeps that last time in remembered state.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

@Composable
fun Modifier.debounceClick(
    intervalMillis: Long = 1000,
    onClick: () -> Unit,
): Modifier {
    var lastClickTime by remember { mutableLongStateOf(0L) }

    return this.clickable {
        val currentTime = System.currentTimeMillis()
        // The check is strictly greater: with 1000 ms, a tap exactly 1000 ms later is dropped.
        if (currentTime - lastClickTime > intervalMillis) {
            lastClickTime = currentTime
            onClick()
        }
    }
}
