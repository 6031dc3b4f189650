/*
 * Runs a foreground service that turns a media-projection consent into a mirrored virtual display
 * feeding an ImageReader, and hands single frames as bitmaps to ScreenCapturer on request.
 * onStartCommand acts only when both extras are present: it posts the foreground notification,
 * then obtains the projection, registers the stop callback and builds the reader sized to the real
 * display. Clients bind to get the instance and call takeScreenshot, which pulls the newest frame
 * after a short delay, converts it and forwards it. When the projection stops, ScreenCapturer
 * forgets the consent and the service stops itself, and onDestroy releases the projection and
 * reader.
 */
package ai.cynotro.app.feature.camera.ui.home.desktop

import ai.cynotro.app.feature.camera.R
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.media.Image
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import java.nio.ByteBuffer

class ScreenCaptureService : Service() {

    companion object {
        /**
         * Keys written by ScreenCapturer.startCapturing and read by onStartCommand; if either is
         * missing the start command sets nothing up.
         */
        const val EXTRA_RESULT_CODE = "EXTRA_RESULT_CODE"
        const val EXTRA_DATA = "EXTRA_DATA"
    }


    /**
     * Assigned in startProjection; onDestroy reads it when unregistering.
     */
    private lateinit var projectionCallback: MediaProjection.Callback
    private var mediaProjection: MediaProjection? = null
    /**
     * Stays null until a projection starts, and takeScreenshot returns early while it is null.
     */
    private var imageReader: ImageReader? = null

    private val binder = ScreenCaptureBinder()

    inner class ScreenCaptureBinder : Binder() {
        // Lets a bound client reach the running instance and call takeScreenshot on it directly.
        fun getService(): ScreenCaptureService = this@ScreenCaptureService
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            if (it.hasExtra(EXTRA_RESULT_CODE) && it.hasExtra(EXTRA_DATA)) {
                val resultCode = it.getIntExtra(EXTRA_RESULT_CODE, -1)
                val data = it.getParcelableExtra<Intent>(EXTRA_DATA)!!
                // Foreground status is set before the projection is requested, which newer Android
                // releases require for media projection.
                startForegroundService()
                startProjection(resultCode, data)
            }
        }
        // A sticky restart after the process is killed delivers a null intent, so no projection is
        // set up on that path.
        return START_STICKY
    }

    private fun startForegroundService() {
        val channelId = "screen_capture_service_channel"
        val channelName = "Screen Capture Service"
        // Low importance keeps the ongoing notification silent, and re-creating a channel with an
        // existing id has no effect.
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
        val manager = getSystemService(NotificationManager::class.java)
        manager?.createNotificationChannel(channel)

        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle("Screen Capture")
            .setContentText("Screen capture in progress")
            .setSmallIcon(R.drawable.ic_cynotro_06)
            .build()

        // Reusing id 1 on every start replaces the same notification rather than adding another.
        startForeground(1, notification)
    }

    private fun startProjection(resultCode: Int, data: Intent) {
        val projectionManager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        mediaProjection = projectionManager.getMediaProjection(resultCode, data)
        // Ending the projection from the system side clears ScreenCapturer's cached consent and
        // stops this service, which then runs onDestroy.
        projectionCallback = object : MediaProjection.Callback() {
            override fun onStop() {
                ScreenCapturer.onProjectionStopped()
                stopSelf()
            }
        }

        // The callback runs on the main looper, the same thread takeScreenshot posts its capture
        // to.
        mediaProjection?.registerCallback(projectionCallback, Handler(Looper.getMainLooper()))
        initializeImageReader()
    }

    private fun initializeImageReader() {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        // Real metrics include the system bars, so frames cover the whole physical screen.
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        val density = displayMetrics.densityDpi

        // RGBA_8888 has the same byte order that an ARGB_8888 bitmap copies from; at most 2 frames
        // are held at once.
        imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2)

        // Auto-mirror makes the virtual display show the default display's content, rendered into
        // the reader's surface.
        mediaProjection?.createVirtualDisplay(
            "ScreenCapture",
            width, height, density,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
            imageReader!!.surface, null, null
        )

    }


    private fun processImage(image: Image) {
        val width = image.width
        val height = image.height
        val planes = image.planes
        val buffer: ByteBuffer = planes[0].buffer
        val pixelStride = planes[0].pixelStride
        val rowStride = planes[0].rowStride
        // Rows can be wider than their pixels; e.g. width 1080, pixelStride 4 and rowStride 4352
        // give 4352 - 4320 = 32 bytes of padding.
        val rowPadding = rowStride - pixelStride * width

        // Widening by padding/pixelStride (32/4 = 8, so 1088 columns) lets copyPixelsFromBuffer
        // take the buffer row for row; the extra columns sit at the right edge.
        val bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(buffer)

        ScreenCapturer.onScreenshotTaken(bitmap)
    }

    override fun onDestroy() {
        println("XXX onDestroy")
        super.onDestroy()
        // Unregistering before stop keeps onStop from calling ScreenCapturer and stopSelf again
        // during teardown.
        mediaProjection?.unregisterCallback(projectionCallback)
        mediaProjection?.stop()
        imageReader?.setOnImageAvailableListener(null, null)
        imageReader?.close()
    }

    /**
     * Reached through the bound instance from ScreenCapturer.requestScreenshot.
     */
    fun takeScreenshot() {
        val reader = imageReader ?: return
        // Delay the capture slightly
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.postDelayed({
            // Returns the newest queued frame and drops older ones, or null if none has arrived,
            // in which case nothing is delivered.
            val image = reader.acquireLatestImage()
            image?.let {
                try {
                    // Process the image
                        processImage(it)

                } finally {
                    // Closing hands the buffer back; with only 2 slots, unclosed images would
                    // block later acquisitions.
                    it.close()
                }
            }
        }, 100)
    }

}
