/*
 * Picks the composable for one chat message by the subtype of its UI model.
 */
package ai.cynotro.app.feature.chat.ui.view.message

import androidx.compose.runtime.Composable

@Composable
fun ChatMessageCard(model: ChatMessageUiModel) {
    // The when is exhaustive over the sealed model, so each new subtype needs a branch here; a
    // step question with stepNumber 3 gets the title "Step 3".
    when(model) {
        is ChatMessageUiModel.User -> UserChatCard(model = model)
        is ChatMessageUiModel.Assistant -> CynotroChatCard(latexString = model.content)
        is ChatMessageUiModel.StepQuestion -> StepChatCard("Step ${model.stepNumber}", model.content)
        is ChatMessageUiModel.UserPhoto -> ChatImageCard(model)
        ChatMessageUiModel.Empty -> Unit
        ChatMessageUiModel.InProgress -> AssistantInProgressCard()
        is ChatMessageUiModel.UserAudio -> UserChatCard(
            ChatMessageUiModel.User(model.text)
        )
    }
}
