/*
 * Two-value enum that separates a text input mode from a voice input mode.
 */
package ai.cynotro.app.feature.chat.ui.view.chatinput

enum class ChatInputType {
    TEXT,
    VOICE
}
