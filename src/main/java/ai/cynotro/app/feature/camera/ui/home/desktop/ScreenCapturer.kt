/*
 * Drives the capture flow from an activity: it obtains projection consent, checks overlay
 * permission, starts OverlayService, and binds and starts ScreenCaptureService with the consent
 * intent. The activity must forward its activity results to handleActivityResult, since both
 * permission steps return through startActivityForResult. Once bound, handleCropCoordinates stores
 * a rectangle and asks the service for a frame, and the service calls onScreenshotTaken, which
 * crops the frame and delivers it once to the callback from startScreenCapture. All state lives in
 * this single object, so one capture flow is tracked at a time.
 */
package ai.cynotro.app.feature.camera.ui.home.desktop

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.IBinder
import android.provider.Settings

object ScreenCapturer {

    /**
     * Replaced by each startScreenCapture and cleared after one delivery, so each start yields at
     * most one bitmap.
     */
    private var callback: ((Bitmap) -> Unit)? = null
    private var cropArea: Rect? = null
    /**
     * While non-null, a new start skips the consent dialog and only runs the overlay check;
     * startCapturing is not called on that path.
     */
    private var projectionIntent: Intent? = null
    /**
     * Non-null only while bound, so requestScreenshot does nothing before the connection arrives.
     */
    private var screenCaptureService: ScreenCaptureService?= null
    private var serviceBound = false

    private const val REQUEST_CODE_SCREEN_CAPTURE = 1001
    private const val REQUEST_CODE_OVERLAY_PERMISSION = 1002

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // The cast only holds for the binder returned by ScreenCaptureService.onBind.
            val binder = service as ScreenCaptureService.ScreenCaptureBinder
            screenCaptureService = binder.getService()
            serviceBound = true
        }

        override fun onServiceDisconnected(className: ComponentName?) {
            screenCaptureService = null
            serviceBound = false
        }
    }


    fun startScreenCapture(activity: Activity, callback: (Bitmap) -> Unit) {

        this.callback = callback
        if (projectionIntent == null) {
            obtainProjectionPermission(activity)
        } else {
            requestOverlayPermission(activity)
        }
    }

    /** Drops the cached consent once its projection has ended, so the next start asks again. */
    fun onProjectionStopped() {
        projectionIntent = null
    }

    fun handleCropCoordinates(rect: Rect) {
        cropArea = rect
        requestScreenshot()
    }

    private fun requestScreenshot() {
        screenCaptureService?.takeScreenshot()
    }

    fun onScreenshotTaken(bitmap: Bitmap) {
        cropArea?.let { crop ->
            if (crop.width() < 20 || crop.height() < 20)
                return

            val croppedBitmap = Bitmap.createBitmap(
                crop.width(),
                crop.height(),
                bitmap.config!!
            )
            val canvas = Canvas(croppedBitmap)
            val paint = Paint()
            // Negative offsets move the crop corner to the origin; e.g. crop (100,200)-(400,500)
            // gives a 300x300 bitmap of source pixels 100..399 by 200..499.
            canvas.drawBitmap(bitmap, -crop.left.toFloat(), -crop.top.toFloat(), paint)
            callback?.invoke(croppedBitmap)
            this.callback = null
        }
    }

    // Call this method to request permission from the user
    private fun obtainProjectionPermission(activity: Activity) {
        val projectionManager =
            activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val permissionIntent = projectionManager.createScreenCaptureIntent()
        // The result comes back to the activity with code 1001 and must be passed on to
        // handleActivityResult.
        activity.startActivityForResult(permissionIntent, REQUEST_CODE_SCREEN_CAPTURE)
    }

    private fun requestOverlayPermission(activity: Activity) {
        if (!Settings.canDrawOverlays(activity)) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${activity.packageName}")
            )
            activity.startActivityForResult(intent, REQUEST_CODE_OVERLAY_PERMISSION)
        } else {
            startOverlay(activity)
        }
    }

    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        context: Context
    ) {

        // Other request codes are ignored.
        when (requestCode) {
            REQUEST_CODE_SCREEN_CAPTURE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    projectionIntent = data
                    // Requires the context to be an Activity; the overlay request and the service
                    // start both happen here without waiting for the overlay outcome.
                    requestOverlayPermission(context as Activity)
                    projectionIntent?.let { startCapturing(it, context) }
                }
            }

            REQUEST_CODE_OVERLAY_PERMISSION -> {
                // Either a success code or an already granted permission is enough, so a cancelled
                // result with permission granted still starts the overlay.
                if (resultCode == Activity.RESULT_OK || Settings.canDrawOverlays(context)) {
                    startOverlay(context)
                }
            }
        }
    }

    fun startOverlay(context: Context) {
        val serviceIntent = Intent(context, OverlayService::class.java)
        context.startService(serviceIntent)
    }

    private fun startCapturing(intent: Intent, context: Context) {
        val serviceIntent = Intent(context, ScreenCaptureService::class.java).apply {
            // RESULT_OK is written directly because this path only runs after a successful consent
            // result.
            putExtra(ScreenCaptureService.EXTRA_RESULT_CODE, Activity.RESULT_OK)
            putExtra(ScreenCaptureService.EXTRA_DATA, intent)
        }
        // Binding creates the service and delivers the instance, but only startForegroundService
        // reaches onStartCommand, which calls startForeground and sets up the projection.
        context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        context.startForegroundService(serviceIntent)
    }
}
