package ai.cynotro.app.android

import ai.cynotro.app.AppTestRunner
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.provider.Settings
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app under Robolectric as the Android host would: the stand-in servers, then the
 * manifest's LAUNCHER activity with the real CynotroApplication. Writes a PNG of the windows and
 * prints the texts on screen after the start and after each step of `-Dapp.steps`, e.g.
 * `tap:Let's start;wait:1000;type:hello;back`. Does what the device does: launches the app's own
 * activities and hands their results back, answers the photo picker, grants the permissions
 * asked for, records from its [Microphone] and prints what is sent to other apps. `-Dapp.link` (and a step `open:LINK`, which closes the
 * app first) opens it from a link, `invite` being a friend's invite link. Not a test (its name): see the README.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [Desktop.Frames::class, Microphone::class])
class LaunchApp {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<Pair<ActivityController<out Activity>, Intent>>()
    private var picker: Intent? = null
    private var asked: Any? = null
    private var clip: String? = null
    private val top get() = stack.last().first.get()

    @Test
    fun launch() {
        if (System.getProperty("app.keyboard") == "exposed") Desktop.setUp()
        // Animations end at once, as on a device set up for UI tests.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        ValueAnimator.setDurationScale(0f)
        start(launcher(System.getProperty("app.link")))
        show("start")
        System.getProperty("app.steps").orEmpty().split(';').filter { it.isNotBlank() }.forEach { step ->
            val argument = step.substringAfter(':', "")
            val refused = when (step.substringBefore(':').trim()) {
                "tap" -> Screens.tap(top, argument)
                "icon" -> Screens.tap(top, argument, byDescription = true)
                "at", "swipe" -> argument.split(',').map { it.trim().toFloat() }.let { p -> Screens.tapAt(top, p[0], p[1], p.getOrElse(2) { p[0] }, p.getOrElse(3) { p[1] }) }.let { null }
                "type" -> Screens.type(top, argument)
                "back" -> Screens.back(top).let { null }
                "wait" -> if (argument.toLongOrNull() == null) waitFor(argument) else Screens.idle(argument.toLong()).let { null }
                "photo" -> pick(argument)
                "allow" -> allow()
                "select" -> Desktop.select(argument)
                "open" -> close().let { start(launcher(argument)) }.let { null }
                else -> error("unknown step \"$step\" (tap:TEXT, icon:DESCRIPTION, at:X,Y, swipe:X,Y,TOX,TOY, type:TEXT, back, wait:MILLIS, wait:TEXT, photo[:FILE], allow, select:L,T,R,B, open:LINK)")
            }
            refused?.let { println("LaunchApp refused $step: $it") }
            Screens.idle()
            show(step)
        }
        close()
    }

    private fun close() {
        stack.reversed().forEach { it.first.pause().stop().destroy() }
        stack.clear()
    }

    /** The LAUNCHER activity's intent, opened from [link] (`invite`: a friend's invite link) when given. */
    private fun launcher(link: String?): Intent {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = requireNotNull(app.packageManager.resolveActivity(intent, 0)) { "no LAUNCHER activity" }.activityInfo
        val data = link?.let { if (it == "invite") InviteLink.ofFriend() else it }?.also { println("LaunchApp opens $it") }
        return intent.setClassName(app, info.name).setData(data?.let(Uri::parse))
    }

    private fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
        stack.lastOrNull()?.first?.pause()
        stack += Robolectric.buildActivity(activityClass, intent).setup() to intent
        stack.getOrNull(stack.size - 2)?.first?.stop()
        if (stack.size == 1) Screens.idle(System.getProperty("app.millis", "3000").toLong())
    }

    /** What the device does between steps: activities started and finished, the clipboard, permissions asked. */
    private fun host() {
        Desktop.runServices()
        while (true) {
            val sent = shadowOf(app).nextStartedActivity ?: break
            val inner = sent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: sent
            when {
                sent.action == "android.content.pm.action.REQUEST_PERMISSIONS" -> Unit
                sent.component?.packageName == app.packageName -> start(sent)
                sent.action in setOf(Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK, "android.provider.action.PICK_IMAGES") -> {
                    picker = sent
                    println("LaunchApp: the photo picker waits for a photo (photo[:FILE])")
                }
                else -> println("LaunchApp sent to another app: ${sent.action} ${inner.action} ${inner.dataString.orEmpty()} " +
                    "${inner.extras?.let { b -> b.keySet().associateWith { @Suppress("DEPRECATION") b.get(it).let { v -> (v as? Array<*>)?.toList() ?: v } } }.orEmpty()}")
            }
            Screens.idle()
        }
        while (stack.size > 1 && top.isFinishing) {
            val (child, request) = stack.removeAt(stack.size - 1)
            val result = shadowOf(child.get())
            child.pause()
            runCatching { shadowOf(top).receiveResult(request, result.resultCode, result.resultIntent) }
            stack.last().first.restart().resume()
            child.stop().destroy()
            Screens.idle()
        }
        top.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text?.toString()?.takeIf { it != clip }?.let {
            clip = it
            println("LaunchApp: the clipboard holds \"$it\"")
        }
        shadowOf(top).lastRequestedPermission?.takeIf { it !== asked }?.let {
            println("LaunchApp: the app asks for ${it.requestedPermissions.toList()} (allow)")
        }
    }

    /** Lets time pass until [label] shows as a text or an icon's description, for up to a minute. */
    private fun waitFor(label: String): String? {
        repeat(120) {
            if (label in Screens.texts(top) + Screens.texts(top, icons = true)) return null
            Screens.idle()
        }
        return "no \"$label\" on screen after a minute"
    }

    /** Answers the waiting photo picker with [path], or with a picture of a math problem. */
    private fun pick(path: String): String? {
        val request = picker ?: return "no photo picker waits"
        val file = File(app.cacheDir, "picked.png")
        if (path.isNotBlank()) File(path).copyTo(file, overwrite = true) else {
            val bitmap = Bitmap.createBitmap(640, 320, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).apply {
                drawColor(Color.WHITE)
                drawText("2x + 3 = 7", 60f, 190f, Paint().apply { textSize = 96f; color = Color.BLACK; isAntiAlias = true })
            }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        picker = null
        shadowOf(top).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return null
    }

    /** Taps Allow on the permission dialog the app opened, or else allows the screen it opened for a result (desktop mode). */
    private fun allow(): String? {
        val request = shadowOf(top).lastRequestedPermission?.takeIf { it !== asked } ?: return runCatching { Desktop.allow(top) }.exceptionOrNull()?.message
        asked = request
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // The permission dialog pauses the activity; its answer arrives before the activity resumes.
        stack.last().first.pause()
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        stack.last().first.resume()
        return null
    }

    private fun show(after: String) {
        host()
        val out = File(System.getProperty("app.shot", "app.png"))
        Screens.screenshot(top, out)
        println("LaunchApp after $after: ${Screens.texts(top)} icons: ${Screens.texts(top, icons = true)} (screenshot: ${out.absolutePath})")
    }
}
