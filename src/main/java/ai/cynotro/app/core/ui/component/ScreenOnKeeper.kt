/*
 * Pairs the keep-screen-on composable with a Context extension that walks ContextWrapper layers to
 * reach the hosting Activity, whose window carries the flag.
 */
package ai.cynotro.app.core.ui.component

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

/**
 * **防止锁屏的副作用处理器**
 *
 * 通过 [DisposableEffect] 在 Composable 进入组合时向当前 Activity 的 Window 添加
 * FLAG_KEEP_SCREEN_ON 标志，离开时清除，使其在组合期间保持亮屏。
 *
 * @see DisposableEffect
 * @see WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
 */
@Composable
fun ScreenOnKeeper() {
    val context = LocalContext.current
    // Keying on Unit runs the effect once per entry into composition, so recompositions neither
    // re-add nor clear the flag.
    DisposableEffect(Unit) {
        // If no Activity is found, window stays null and both the add and the clear calls become
        // no-ops.
        val activity = context.findActivity()
        val window = activity?.window
        @Suppress("DEPRECATION")
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            @Suppress("DEPRECATION")
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
