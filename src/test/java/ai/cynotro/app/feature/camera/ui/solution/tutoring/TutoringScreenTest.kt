/*
 * Drives the full app as a paid user through a lesson. It opens the Tutoring route for the
 * solution id that app.solve returns for tutoringV1, taps through the intro, sends three chat
 * answers and waits for the lesson-completed text. Each waitFor blocks until its text appears on
 * screen, so the steps run strictly in order.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring

import ai.cynotro.app.AppTestRunner
import ai.cynotro.app.android.PaidApp
import ai.cynotro.app.android.Screens
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.feature.camera.navigation.CameraScreenRoutes
import org.junit.Test
import org.junit.runner.RunWith

/** A paid user's lesson on the registered Tutoring route: topic, intro choice, tutoring chat, end of lesson. */
@RunWith(AppTestRunner::class)
class TutoringScreenTest {
    @Test
    fun aLessonRunsFromItsTopicToItsEnd() {
        val app = PaidApp()
        app.nav.navigate(CameraScreenRoutes.Tutoring(Lenses.MATH, app.solve("tutoringV1"), ""))
        app.waitFor("This problem is about: Solve: 2x + 3 = 7")
        Screens.tap(app.activity, "Start")
        Screens.tap(app.activity, "I'm lost")
        app.waitFor("Let's start with \"help_im_lost\"")
        app.chat("It gives 2x + 3 = 7")
        app.chat("Subtract 3")
        app.chat("x = 2")
        app.waitFor("Lesson completed")
    }
}
