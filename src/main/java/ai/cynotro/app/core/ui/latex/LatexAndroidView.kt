/*
 * Renders LaTeX with MTMathView, either inside Compose through AndroidView or off-screen into a
 * Bitmap. The composable creates the view once with its font and mode, then sets the latex on
 * every update and blanks the view if parsing fails. The snapshot function sets up a detached
 * view, measures it without limits, lays it out at that size and draws it onto a canvas.
 */
package ai.cynotro.app.core.ui.latex

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import com.agog.mathdisplay.MTFontManager
import com.agog.mathdisplay.MTMathView
import com.agog.mathdisplay.parse.MTParseErrors
import io.sentry.Sentry

/**
 * The font and mode are fixed in the factory, so changing isInline or fontSize later does not
 * reconfigure an existing view; only content is reapplied in update.
 */
@Composable
fun LatexAndroidView(content:String, isInline:Boolean, modifier:Modifier = Modifier, fontSize: Float = 18F){
    AndroidView(
        factory = {
            MTMathView(it).apply {
                setDisplayErrorInline(false)
                setFont(MTFontManager.xitsFontWithSize(MTMathView.convertDpToPixel(fontSize)));
                labelMode = when(isInline) {
                    true -> MTMathView.MTMathViewMode.KMTMathViewModeText
                    false -> MTMathView.MTMathViewMode.KMTMathViewModeDisplay
                }
            }
        }, modifier = modifier,
        update = {
            try {
                it.latex = content
                // A parse failure can surface through lastError rather than an exception; the view
                // is then reset to empty latex and the error cleared.
                if (it.lastError.errorcode != MTParseErrors.ErrorNone){
                    it.latex = ""
                    it.lastError.clear()
                }
            } catch (e: Exception){
                // Thrown errors also blank the view, then are logged and sent to Sentry twice,
                // once as a message with the content and once as the exception.
                it.latex = ""
                it.lastError.clear()
                val logMessage = "Error parsing latex: $content \ncaused by : ${e.message}"
                Log.e("LatexAndroidView", logMessage)
                Sentry.captureMessage(logMessage)
                Sentry.captureException(e)
            }
        }
    )
}

/**
 * Returns a bitmap sized to the rendered formula in inline text mode.
 */
fun getLatexBitmapSnapshot(latex:String, fontSize: Float = 18F, context: Context, textColor: Color):Bitmap{
    val mtMathView = MTMathView(context).apply{
        setDisplayErrorInline(false)
        setLatex(latex)
        this.textColor = textColor.toArgb()
        setFont(MTFontManager.xitsFontWithSize(MTMathView.convertDpToPixel(fontSize)));
        labelMode = MTMathView.MTMathViewMode.KMTMathViewModeText
        layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        /* Do the layout if you have not laid it out as yet. */
        val measureWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val measureHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // UNSPECIFIED specs let the view report its natural size, which layout then uses.
        measure(measureWidth, measureHeight)
        layout(0, 0, measuredWidth, measuredHeight)
    }



    // createBitmap throws if the width or height is 0, so each is kept at least 1.
    val b = Bitmap.createBitmap(mtMathView.width.coerceAtLeast(1), mtMathView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val c = Canvas(b)
    mtMathView.draw(c)
    return b
}
