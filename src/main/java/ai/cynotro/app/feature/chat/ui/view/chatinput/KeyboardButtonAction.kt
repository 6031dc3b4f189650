/*
 * Wraps the keyboard-button callback as a function object that forwards each call.
 */
package ai.cynotro.app.feature.chat.ui.view.chatinput

class KeyboardButtonAction(
    private val onClickKeyboardButton: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClickKeyboardButton()
    }
}
