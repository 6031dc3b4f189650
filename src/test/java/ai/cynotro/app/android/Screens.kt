package ai.cynotro.app.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** The host's side of a screen under Robolectric: frames, texts, taps, typing, pictures. */
object Screens {
    /**
     * Lets the given time pass: on the main looper's clock (Compose frames are Choreographer
     * callbacks) and on the wall clock (coroutine delays off the main thread use real time). Runs
     * the due tasks one by one and stops at the deadline, even while an endless animation or a
     * popup's position polling keeps posting work.
     */
    fun idle(millis: Long = 500) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowSystemClock.advanceBy(Duration.ofMillis(10))
            while (!looper.isIdle && System.currentTimeMillis() < end) looper.runOneTask()
        }
    }

    /** The activity's window and the windows over it (dialogs, sheets, popups), bottom first. */
    fun windows(activity: Activity): List<View> {
        val roots = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.map { g.getRootView(it) } }
        return roots.drop(roots.indexOf(activity.window.decorView).coerceAtLeast(0)).filter { it.isShown }
    }

    /** The nodes of the activity's window and of the windows over it (laid out), in that order or [topFirst]. */
    private fun nodes(activity: Activity, topFirst: Boolean = false): List<SemanticsNode> =
        nodes(windows(activity).let { if (topFirst) it.reversed() else it })

    private fun nodes(windows: List<View>): List<SemanticsNode> {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        windows.mapNotNull(::find)
            .forEach { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    /** The texts on screen, or the [icons]' content descriptions. */
    fun texts(activity: Activity, icons: Boolean = false): List<String> = nodes(activity)
        .mapNotNull { if (icons) it.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString() else it.text() }.filter { it.isNotBlank() }

    /**
     * Taps the clickable element of the top window showing [label] as its text (or, [byDescription], in its content
     * description), or the nearest clickable element holding it. Returns why it did not: nothing
     * shows [label], nothing holding it is clickable, or the control is disabled, which a user can't press.
     */
    fun tap(activity: Activity, label: String, byDescription: Boolean = false): String? {
        val found = nodes(activity, topFirst = true).filter {
            if (byDescription) it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true else it.text() == label
        }
        if (found.isEmpty()) return "no \"$label\" on screen"
        val targets = found.mapNotNull { n -> generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
        if (targets.isEmpty()) return "\"$label\" is not clickable: not tapped"
        val node = targets.firstOrNull { SemanticsProperties.Disabled !in it.config } ?: return "\"$label\" is disabled: not tapped"
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        return null
    }

    /** Touches the top window under the point ([x], [y]) of the PNG, as a finger does, and drags to ([toX], [toY]). */
    fun tapAt(activity: Activity, x: Float, y: Float, toX: Float = x, toY: Float = y) {
        val window = windows(activity).last { v -> origin(v).let { (l, t) -> x >= l && y >= t && x < l + v.width && y < t + v.height } }
        val (l, t) = origin(window)
        val time = SystemClock.uptimeMillis()
        fun send(action: Int, f: Float) {
            val event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x + (toX - x) * f - l, y + (toY - y) * f - t, 0)
            window.dispatchTouchEvent(event.also { it.source = android.view.InputDevice.SOURCE_TOUCHSCREEN })
            idle(50)
        }
        send(MotionEvent.ACTION_DOWN, 0f)
        if (toX != x || toY != y) (1..10).forEach { send(MotionEvent.ACTION_MOVE, it / 10f) }
        send(MotionEvent.ACTION_UP, 1f)
        idle()
    }

    /** Presses the back key on the top window: a dialog, sheet or popup before the activity. */
    fun back(activity: Activity) {
        val top = windows(activity).last()
        if (top == activity.window.decorView) (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        else listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        idle()
    }

    /**
     * Types into the focused text field of the top window that has one (a sheet before the screen), or else its first.
     * Returns why it did not: no window shows a text field.
     */
    fun type(activity: Activity, text: String): String? {
        val fields = windows(activity).reversed().map { w -> nodes(listOf(w)).filter { SemanticsActions.SetText in it.config } }
            .firstOrNull { it.isNotEmpty() } ?: return "no text field on screen: not typed"
        val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.first()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
        return null
    }

    /** Where a window's top left corner is in the activity's window, from its layout. */
    private fun origin(v: View): Pair<Int, Int> = IntArray(2).also { v.getLocationOnScreen(it) }.let { it[0] to it[1] }

    /** Draws the activity's window and the windows over it into a PNG (needs @GraphicsMode(NATIVE)). */
    fun screenshot(activity: Activity, out: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows(activity).forEach { v ->
            val params = v.layoutParams as? WindowManager.LayoutParams
            if (v != view && params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val (l, t) = origin(v)
            canvas.save(); canvas.translate(l.toFloat(), t.toFloat()); v.draw(canvas); canvas.restore()
        }
        out.absoluteFile.parentFile?.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
