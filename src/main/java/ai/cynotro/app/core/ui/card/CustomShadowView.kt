/*
 * Draws a rounded rectangle with a fully transparent fill, so only its black shadow layer shows.
 * The view keeps a software layer for that shadow, and updateParams rebuilds the paint and
 * triggers a redraw.
 */
package ai.cynotro.app.core.ui.card

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

class CustomShadowView(context: Context): View(context) {
    private var cornerRadius: Float = 0f
    private var paint: Paint = Paint()

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }
    fun updateParams(cornerRadius: Float, blur: Float, opacity: Float) {
        this.cornerRadius = cornerRadius
        this.paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(0,0,0,0)
            // A dy of -blur shifts the shadow upward. The opacity float is the alpha, from 0 to 1.
            setShadowLayer(
                blur,
                0f,
                -blur,
                Color.argb((opacity), 0f,0f,0f)
            )
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            cornerRadius,
            cornerRadius,
            paint
        )

    }
}
