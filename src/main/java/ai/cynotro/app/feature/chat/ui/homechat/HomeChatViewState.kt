/*
 * Holds the home chat screen's immutable state: the snap id, the selected lens, a streaming flag
 * and a flow of paged chat messages.
 */
package ai.cynotro.app.feature.chat.ui.homechat

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.utilities.viewstate.ViewState
import ai.cynotro.app.feature.chat.ui.view.message.ChatMessageUiModel
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The defaults describe a fresh screen: an empty id, the MATH lens, no streaming, and an empty
 * flow that completes without emitting any PagingData.
 */
data class HomeChatViewState(
    val snapId: String = "",
    val selectedLens: Lenses = Lenses.MATH,
    val isStreamingAiResponseInProgress: Boolean = false,
    val homeChatMessagesPagingData: Flow<PagingData<ChatMessageUiModel>> = emptyFlow()
) : ViewState
