/*
 * Hides the soft keyboard through the given controller; a null controller does nothing.
 */
package ai.cynotro.app.feature.chat.ui.tutoringchat

import androidx.compose.ui.platform.SoftwareKeyboardController

internal suspend fun hideKeyboard(keyboardController: SoftwareKeyboardController?) {
    keyboardController?.hide()
}
