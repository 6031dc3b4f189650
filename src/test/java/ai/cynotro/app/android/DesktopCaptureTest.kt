package ai.cynotro.app.android

import ai.cynotro.app.AppTestRunner
import ai.cynotro.app.feature.camera.ui.home.desktop.ScreenCapturer
import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The screen capture from MainActivity: the consent and the overlay permission answered as a user
 * allows them, the capture and overlay services started, a drag on the overlay, and the dragged
 * area of the (stand-in) screen frame handed back.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [Desktop.Frames::class])
class DesktopCaptureTest {
    @Test
    fun theDraggedAreaOfTheScreenComesBack() {
        Desktop.setUp()
        Robolectric.buildActivity(MainActivity::class.java).use { controller ->
            val activity = controller.setup().get()
            var captured: Bitmap? = null
            ScreenCapturer.startScreenCapture(activity) { captured = it }
            Desktop.allow(activity)
            Desktop.allow(activity)
            Desktop.select("100,300,620,700")
            val area = requireNotNull(captured) { "no capture" }
            assertEquals(520 to 400, area.width to area.height)
            assertEquals(0xFF55AA55.toInt(), area.getPixel(260, 200))
        }
    }
}
