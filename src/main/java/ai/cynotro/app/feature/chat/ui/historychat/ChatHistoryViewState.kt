/*
 * Immutable UI state for the chat history screen. It holds the selected lens, a flag for an AI
 * response that is still streaming, and a paged flow of messages.
 */
package ai.cynotro.app.feature.chat.ui.historychat

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.utilities.viewstate.ViewState
import ai.cynotro.app.feature.chat.ui.view.message.ChatMessageUiModel
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The default emptyFlow finishes without emitting, so a paging collector shows no messages until
 * copy supplies a real flow.
 */
data class ChatHistoryViewState(
    val snapId : String = "",
    val selectedLens: Lenses = Lenses.MATH,
    val isStreamingAiResponseInProgress: Boolean = false,
    val chatMessagesPagingData: Flow<PagingData<ChatMessageUiModel>> = emptyFlow(),
) : ViewState
