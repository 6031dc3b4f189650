package ai.cynotro.app.android

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.Image
import android.media.ImageReader
import android.media.projection.IMediaProjection
import android.media.projection.IMediaProjectionCallback
import android.os.Binder
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.WindowManager
import android.view.WindowManagerGlobal
import java.lang.reflect.Proxy
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowNativeImageReader
import org.robolectric.shadows.ShadowSettings

/**
 * The host's side of desktop (laptop) mode: a hardware keyboard exposed, the user's answers to the
 * screen-capture consent and the overlay permission, the app's own services run as the system
 * runs them, a drag on the overlay window, and the screen frames the capture reads ([Frames]).
 */
object Desktop {
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    private var starts = 0
    private var binds = 0

    /** Before the activity starts: a hardware keyboard exposed, and the app's services ready to bind. */
    fun setUp() {
        RuntimeEnvironment.setQualifiers("+keysexposed-qwerty")
        val app = RuntimeEnvironment.getApplication()
        val res = app.resources
        // Robolectric's qualifiers leave hardKeyboardHidden undefined; a device sets it from the keyboard.
        res.updateConfiguration(Configuration(res.configuration).apply { hardKeyboardHidden = Configuration.HARDKEYBOARDHIDDEN_NO }, res.displayMetrics)
        println("LaunchApp host: hardware keyboard exposed")
        // One instance per service of the manifest, answering bindService and receiving startService.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services.orEmpty()
            .filter { it.enabled }.forEach { info ->
                @Suppress("UNCHECKED_CAST")
                val controller = Robolectric.buildService(Class.forName(info.name) as Class<Service>).create()
                services[info.name] = controller
                val component = ComponentName(app, info.name)
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    Intent().setComponent(component), component, controller.get().onBind(Intent().setComponent(component)))
            }
    }

    /** Delivers the app's startService calls to its services (onStartCommand). */
    fun runServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Robolectric lists each bindService call among the started services too (the app binds
        // before it starts); a bind gets no onStartCommand.
        var skip = app.boundServiceConnections.size - binds
        binds += skip
        while (true) {
            val intent = app.nextStartedService ?: break
            if (skip-- > 0) continue
            val controller = services[intent.component?.className] ?: continue
            controller.withIntent(intent).startCommand(0, ++starts)
            val foreground = shadowOf(controller.get()).lastForegroundNotification
                ?.let { " (foreground: \"${it.extras.getCharSequence("android.title")}\")" }.orEmpty()
            println("LaunchApp host: started ${controller.get().javaClass.simpleName}$foreground")
        }
    }

    /** Answers the screen the app started for a result as a user allowing it would. */
    fun allow(activity: Activity) {
        val request = requireNotNull(shadowOf(activity).nextStartedActivityForResult) { "no screen waits for an answer" }.intent
        if (request.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION) {
            // The user turns the switch on and goes back: the settings screen sets no result.
            ShadowSettings.setCanDrawOverlays(true)
            shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null)
            println("LaunchApp host: overlay permission allowed")
        } else {
            require("MediaProjectionPermission" in request.component?.className.orEmpty()) { "no answer for $request" }
            val token = Bundle().apply { putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", projection()) }
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtras(token))
            println("LaunchApp host: screen capture consent allowed")
        }
        Screens.idle()
        runServices()
    }

    /** The system's media projection handed with the consent: started and stopped by the app, always valid. */
    private fun projection(): Binder {
        val binder = Binder()
        var callback: IMediaProjectionCallback? = null
        val projection = Proxy.newProxyInstance(IMediaProjection::class.java.classLoader, arrayOf(IMediaProjection::class.java)) { _, method, args ->
            when (method.name) {
                "asBinder" -> binder
                "start", "registerCallback" -> { callback = args!![0] as IMediaProjectionCallback; null }
                "stop" -> { callback?.onStop(); null }
                "isValid", "canProjectVideo" -> true
                "applyVirtualDisplayFlags" -> args!![0]
                else -> when (method.returnType) { Boolean::class.javaPrimitiveType -> false; Int::class.javaPrimitiveType -> -1; else -> null }
            }
        } as IMediaProjection
        binder.attachInterface(projection, "android.media.projection.IMediaProjection")
        return binder
    }

    /**
     * Drags from one corner of [area] ("left,top,right,bottom" in pixels) to the other on the overlay
     * window; with no overlay window on screen, returns why nothing was dragged.
     */
    fun select(area: String): String? {
        val (left, top, right, bottom) = area.split(',').map { it.trim().toFloat() }
        val global = WindowManagerGlobal.getInstance()
        val overlay = global.viewRootNames.map { global.getRootView(it) }.firstOrNull {
            (it.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } ?: return "no overlay window on screen: not selected"
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to (left to top), MotionEvent.ACTION_MOVE to (right to bottom), MotionEvent.ACTION_UP to (right to bottom))
            .forEach { (action, at) -> overlay.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.first, at.second, 0)) }
        println("LaunchApp host: selected $left,$top-$right,$bottom on the overlay window")
        Screens.idle()
        runServices()
        return null
    }

    /**
     * The screen frames a capture reads. Robolectric's ImageReader hands out blank buffers without
     * end, so acquireLatestImage never returns; here it returns one buffer holding the host's frame:
     * a solid image of the reader's size (the window's size for a mirror of the screen).
     */
    @Implements(value = ImageReader::class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
    class Frames : ShadowNativeImageReader() {
        @RealObject
        private lateinit var reader: ImageReader

        @Implementation
        protected fun acquireLatestImage(): Image? = reader.acquireNextImage()?.also { image ->
            val buffer = image.planes[0].buffer
            while (buffer.remaining() >= 4) FRAME_RGBA.forEach { buffer.put(it.toByte()) }
            buffer.rewind()
        }
    }

    /**
     * The stand-in frame's colour, as the RGBA_8888 bytes R, G, B, A: a green with red = blue, as
     * Robolectric's Skia reads the buffer in the host's BGRA order.
     */
    val FRAME_RGBA = listOf(0x55, 0xAA, 0x55, 0xFF)
}
