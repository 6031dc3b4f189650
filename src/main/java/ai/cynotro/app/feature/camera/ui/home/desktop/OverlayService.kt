/*
 * Lets the user mark a screen area. onStartCommand attaches one full-screen SelectionView as an
 * overlay window. Its callback detaches the window, stops the service and passes the rectangle on.
 * overlayView tracks the attached view, and both the callback and onDestroy detach it through
 * removeOverlay, so whichever runs second finds nothing to remove.
 */
package ai.cynotro.app.feature.camera.ui.home.desktop

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

/**
 * Covers the screen with a see-through window on which the user drags the area to capture; on
 * release the window goes away and the area, in screen coordinates, goes to
 * [ScreenCapturer.handleCropCoordinates].
 */
class OverlayService : Service() {

    /**
     * Non-null exactly while the overlay is attached; it keeps a repeated start from adding a
     * second window.
     */
    private var overlayView: View? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (overlayView == null) {
            val view = SelectionView(this) { area ->
                removeOverlay()
                stopSelf()
                ScreenCapturer.handleCropCoordinates(area)
            }
            // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission. TRANSLUCENT lets
            // the screen behind show through the dim layer.
            windowManager().addView(
                view,
                WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT,
                )
            )
            overlayView = view
        }
        // The system does not recreate this service after killing it.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        removeOverlay()
        super.onDestroy()
    }

    private fun windowManager() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private fun removeOverlay() {
        overlayView?.let { windowManager().removeView(it) }
        overlayView = null
    }

    /** Draws the dragged rectangle over a dimmed screen. */
    private class SelectionView(context: Context, private val onSelected: (Rect) -> Unit) : View(context) {
        private var startX = 0
        private var startY = 0
        private val area = Rect()
        private val paint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 4f
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Raw coordinates are relative to the screen, not the view, which is why the area
            // comes out in screen coordinates.
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startX = x
                    startY = y
                    area.set(x, y, x, y)
                }
                // min and max keep left <= right and top <= bottom in any drag direction. For
                // example, a drag from (300, 500) to (100, 200) gives Rect(100, 200, 300, 500).
                MotionEvent.ACTION_MOVE -> area.set(minOf(startX, x), minOf(startY, y), maxOf(startX, x), maxOf(startY, y))
                // The area from the last move is sent, copied so later touches cannot change it. A
                // tap without moving sends an empty rect at the tap point.
                MotionEvent.ACTION_UP -> onSelected(Rect(area))
            }
            invalidate()
            // Consuming every event, ACTION_DOWN included, keeps the move and up events coming to
            // this view.
            return true
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(0x40000000)
            canvas.drawRect(area, paint)
        }
    }
}
