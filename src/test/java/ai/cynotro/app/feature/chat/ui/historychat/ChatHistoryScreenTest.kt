package ai.cynotro.app.feature.chat.ui.historychat

import ai.cynotro.app.AppTestRunner
import ai.cynotro.app.android.PaidApp
import ai.cynotro.app.android.Screens
import ai.cynotro.app.feature.history.navigation.HistoryScreen
import org.junit.Test
import org.junit.runner.RunWith

/** A past lesson in the history opens its chat, which lists the earlier messages and answers a new one. */
@RunWith(AppTestRunner::class)
class ChatHistoryScreenTest {
    @Test
    fun aPastLessonsChatListsItsMessagesAndAnswers() {
        val app = PaidApp()
        app.send.sendTutoringChatMessage("It gives 2x + 3 = 7", app.solve("tutoringV1"))
        Screens.idle(2000)
        app.nav.navigate(HistoryScreen.MainRoute)
        Screens.tap(app.activity, app.waitFor("Guided lesson").first { it.endsWith("Guided lesson") })
        app.waitFor("Go to chat")
        Screens.tap(app.activity, "Go to chat")
        app.waitFor("About \"It gives 2x + 3 = 7\"")
        app.chat("Subtract 3")
    }
}
