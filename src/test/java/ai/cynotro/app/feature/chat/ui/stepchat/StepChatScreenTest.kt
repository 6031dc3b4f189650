/*
 * Drives the full app as a paid user from a STEM solution to its step chat, where the user asks
 * two questions. The text question goes through the chat input. For the photo, the test builds
 * ImagePickerActivity itself from the intent the app started and answers the picker's gallery
 * request with a generated PNG. It then types an instruction, sends it, and passes the picker's
 * result back to the app. Finally it checks the upload's tags and instruction, and that tapping
 * the photo opens ImagePreviewActivity with the picker's result as image_url.
 */
package ai.cynotro.app.feature.chat.ui.stepchat

import ai.cynotro.app.AppTestRunner
import ai.cynotro.app.StandInServersListener
import ai.cynotro.app.android.PaidApp
import ai.cynotro.app.android.Screens
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.ui.image.ImagePreviewActivity
import ai.cynotro.app.feature.camera.navigation.CameraScreenRoutes
import ai.cynotro.app.feature.chat.ui.crop.ImagePickerActivity
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A paid user asks about a STEM step: a text, then a photo from the image picker, which opens in the preview. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StepChatScreenTest {
    @Test
    fun aStepChatAnswersATextAndAPhoto() {
        val app = PaidApp()
        val solutionId = app.solve()
        app.nav.navigate(CameraScreenRoutes.StemSolution(Lenses.MATH, solutionId, ""))
        app.waitFor("Next step")
        // Steps are revealed one tap at a time, so tapping continues until Step 1 is among the
        // screen texts.
        while ("Step 1" !in Screens.texts(app.activity)) Screens.tap(app.activity, "Next step")
        Screens.tap(app.activity, "Step 1")
        Screens.tap(app.activity, "Ask a question")
        app.waitFor("How Can I help?")
        app.chat("Why subtract 3?")

        // The second-to-last clickable opens the picker, as the next assertion checks.
        app.click(app.clickables().let { it[it.size - 2] })
        val request = shadowOf(app.activity).nextStartedActivity
        assertEquals(ImagePickerActivity::class.java.name, request.component?.className)
        // The picker runs as the device runs it: its gallery answered with a photo, the crop screen's instruction and send.
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, request).setup().also { Screens.idle() }
        app.click(app.clickables(picker.get()).last()) // the gallery, after close and "Take photo"
        val photo = File(app.activity.cacheDir, "photo.png")
        // A 64 by 64 bitmap written as PNG gives the picker a real image file to load.
        photo.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the gallery intent the picker started with RESULT_OK and the photo's file URI.
        shadowOf(picker.get()).receiveResult(shadowOf(picker.get()).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        Screens.idle()
        Screens.type(picker.get(), "What is this?")
        Screens.tap(picker.get(), "Search with Cynotro", byDescription = true)
        // Idles for up to 20 rounds, stopping once the picker is finishing after the send.
        repeat(20) { if (!picker.get().isFinishing) Screens.idle() }
        val result = shadowOf(picker.get())
        // The picker was built apart from the app's activity, so its result code and intent are
        // delivered to the app under the original request.
        shadowOf(app.activity).receiveResult(request, result.resultCode, result.resultIntent)
        // Runs the picker through its remaining lifecycle steps so it is torn down before the app
        // continues.
        picker.pause().stop().destroy()
        app.waitFor("You asked: \"What is this?\"")
        // The last recorded upload is the one made for this photo.
        val upload = StandInServersListener.state.uploads.values.last()
        assertEquals(listOf("chatImage", "math", "solution:$solutionId") to "What is this?", upload.tags to upload.additionalInstructions)

        // Pairs each semantics node with its text, so the photo can be found by its position
        // between the text question and the photo question's echo.
        val nodes = app.nodes().map { it to it.config.getOrNull(SemanticsProperties.Text).toString() }
        // Picks the last clickable node in the range that runs from the first node mentioning the
        // text question up to the photo question's echo.
        app.click(nodes.subList(nodes.indexOfFirst { "\"Why subtract" in it.second }, nodes.indexOfFirst { "You asked: \"What is this?" in it.second })
            .last { SemanticsActions.OnClick in it.first.config }.first) // the photo, after the reply's own button
        val preview = shadowOf(app.activity).nextStartedActivity
        // The preview's image_url must equal the result extra the picker returned, which ties the
        // tapped image to the picked one.
        assertEquals(ImagePreviewActivity::class.java.name to result.resultIntent.getStringExtra("result"), preview.component?.className to preview.getStringExtra("image_url"))
    }
}
