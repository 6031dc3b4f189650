/*
 * Decides whether a free-tier user has used up their message allowance, from the stored plan,
 * limit and count.
 */
package ai.cynotro.app.feature.chat.ui.homechat.usecase

import ai.cynotro.app.core.datastore.PlanInfoDataStore
import ai.cynotro.app.core.model.domain.UserTier
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class HasMessageLimitReachedUseCase @Inject constructor(
    private val planInfoDataStore: PlanInfoDataStore,
) {

    suspend fun build(): Boolean {
        // Reads only the first emitted plan value.
        val userTier = planInfoDataStore.planInfo.first().userTier

        val messagesLimit = planInfoDataStore.getMessagesLimit()
        val messagesCount = planInfoDataStore.getMessagesCount()

        // Example: limit 10 and count 10 gives true; count 9 gives false; any non-FREE tier gives
        // false.
        return userTier == UserTier.FREE && messagesCount >= messagesLimit
    }

}
