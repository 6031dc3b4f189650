package ai.cynotro.app.android

import ai.cynotro.app.AppTestRunner
import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app under Robolectric as the Android host would: the stand-in servers, then the
 * manifest's LAUNCHER activity with the real CynotroApplication. Writes a PNG of the window and
 * prints the texts on screen after the start and after each step of `-Dapp.steps`, e.g.
 * `tap:Let's start;wait:1000;type:hello;back`; `-Dapp.link` (and a step `open:LINK`, which closes the
 * app first) opens it from a link, `invite` being a friend's invite link. Not a test (its name): see the README.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = requireNotNull(app.packageManager.resolveActivity(intent, 0)) { "no LAUNCHER activity" }.activityInfo
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(info.name) as Class<out Activity>
        // The app opened from a link (-Dapp.link, or a step open:LINK): the link is the intent's data.
        fun start(link: String?): ActivityController<out Activity> {
            val data = link?.let { if (it == "invite") InviteLink.ofFriend() else it }?.also { println("LaunchApp opens $it") }
            return Robolectric.buildActivity(activityClass, Intent(intent).setClassName(app, info.name).setData(data?.let(Uri::parse)))
                .setup().also { Screens.idle(System.getProperty("app.millis", "3000").toLong()) }
        }
        var controller = start(System.getProperty("app.link"))
        try {
            var activity = controller.get()
            show(activity, "start")
            System.getProperty("app.steps").orEmpty().split(';').filter { it.isNotBlank() }.forEach { step ->
                val argument = step.substringAfter(':', "")
                when (step.substringBefore(':').trim()) {
                    "tap" -> Screens.tap(activity, argument)
                    "type" -> Screens.type(activity, argument)
                    "back" -> (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                    "wait" -> Screens.idle(argument.toLong())
                    "open" -> { controller.pause().stop().destroy(); controller = start(argument); activity = controller.get() }
                    // The user allows a runtime permission (e.g. CAMERA); the app reads it again on resume.
                    "grant" -> { shadowOf(app).grantPermissions("android.permission.$argument"); controller.pause().resume() }
                    else -> error("unknown step \"$step\" (tap:TEXT, type:TEXT, back, wait:MILLIS, open:LINK, grant:PERMISSION)")
                }
                Screens.idle()
                show(activity, step)
            }
        } finally {
            controller.close()
        }
    }

    private fun show(activity: Activity, after: String) {
        val out = File(System.getProperty("app.shot", "app.png"))
        Screens.screenshot(activity, out)
        println("LaunchApp after $after: ${Screens.texts(activity)} (screenshot: ${out.absolutePath})")
    }

}
