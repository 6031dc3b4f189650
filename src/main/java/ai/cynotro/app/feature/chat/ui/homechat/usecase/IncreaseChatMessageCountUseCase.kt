/*
 * Bumps the stored chat message count by one after a message.
 */
package ai.cynotro.app.feature.chat.ui.homechat.usecase

import ai.cynotro.app.core.datastore.PlanInfoDataStore
import javax.inject.Inject

class IncreaseChatMessageCountUseCase @Inject constructor(
    private val planInfoDataStore: PlanInfoDataStore,
) {

    suspend fun build() {
        // Reads the stored count and writes it back plus one, for example 4 becomes 5.
        val messageCount = planInfoDataStore.getMessagesCount()
        planInfoDataStore.setMessageCount(messageCount + 1)
    }

}
