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
import org.robolectric.Shadows.shadowOf

/** A paid user asks about a STEM step: a text, then a photo from the image picker, which opens in the preview. */
@RunWith(AppTestRunner::class)
class StepChatScreenTest {
    @Test
    fun aStepChatAnswersATextAndAPhoto() {
        val app = PaidApp()
        val solutionId = app.solve()
        app.nav.navigate(CameraScreenRoutes.StemSolution(Lenses.MATH, solutionId, ""))
        app.waitFor("Next step")
        while ("Step 1" !in Screens.texts(app.activity)) Screens.tap(app.activity, "Next step")
        Screens.tap(app.activity, "Step 1")
        Screens.tap(app.activity, "Ask a question")
        app.waitFor("How Can I help?")
        app.chat("Why subtract 3?")

        app.click(app.clickables().let { it[it.size - 2] })
        val picker = shadowOf(app.activity).nextStartedActivity
        assertEquals(ImagePickerActivity::class.java.name, picker.component?.className)
        val photo = File(app.activity.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val photoUri = Uri.fromFile(photo).toString()
        shadowOf(app.activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("result", photoUri))
        app.waitFor("You asked: \"\"")
        assertEquals(listOf("chatImage", "math", "solution:$solutionId"), StandInServersListener.state.uploads.values.last().tags)

        val nodes = app.nodes().map { it to it.config.getOrNull(SemanticsProperties.Text).toString() }
        app.click(nodes.subList(nodes.indexOfFirst { "\"Why subtract" in it.second }, nodes.indexOfFirst { "You asked: \"\"" in it.second })
            .last { SemanticsActions.OnClick in it.first.config }.first) // the photo, after the reply's own button
        val preview = shadowOf(app.activity).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name to photoUri, preview.component?.className to preview.getStringExtra("image_url"))
    }
}
