/*
 * Shows a real PNG from the cache directory in Cropify, inside a bare ComponentActivity, and
 * checks that its state becomes ready. Native graphics mode lets Bitmap truly encode the file and
 * Cropify decode it.
 */
package ai.cynotro.app.core.ui.cropify

import ai.cynotro.app.AppTestRunner
import ai.cynotro.app.android.Screens
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/** The crop screen shows a picked photo: Cropify decodes it (on Java 17 this needs java.io opened). */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropifyTest {
    @Test
    fun aPickedPhotoIsDecoded() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().use { controller ->
            val photo = File(controller.get().cacheDir, "picked.png")
            // A 64x32 PNG written to disk, so loading goes through a file Uri.
            photo.outputStream().use { Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            val state = CropifyState()
            // Holds the load error so a failed assertion shows why decoding failed.
            var failure: Throwable? = null
            controller.get().setContent {
                Cropify(Uri.fromFile(photo), state, onCropComplete = { _, _ -> }, onImageLoadFailure = { failure = it })
            }
            // Screens.idle advances both the looper clock and real time, giving the load two
            // seconds to finish.
            Screens.idle(2000)
            assertTrue("not decoded: $failure", state.isReady())
        }
    }
}
