/*
 * Redeems a gift code and keeps the stored code and the quota in step with the result. An empty
 * code returns at once and touches nothing. Otherwise the repository's consume call runs, and the
 * stored code is cleared whether it failed or succeeded. Only a success goes on to refresh the
 * user quota.
 */
package ai.cynotro.app.feature.camera.ui.home.usecase

import ai.cynotro.app.data.remote.repository.AppGlobalRepository
import ai.cynotro.app.data.remote.repository.ConsumeSnapGiftCodeRepository
import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import ai.cynotro.app.data.remote.response.ApolloResponse
import android.util.Log
import javax.inject.Inject

class ConsumeGiftCodeUseCase @Inject constructor(
    private val consumeSnapGiftCodeRepository: ConsumeSnapGiftCodeRepository,
    private val appGlobalRepository: AppGlobalRepository,
    private val userQuotaRepository: UserQuotaRepository,
) {
    suspend fun build(giftCode: String) {
        Log.d(TAG, "CONSUME GIFT CODE $giftCode")
        // An empty string means there is nothing to redeem, so neither the stored code nor the
        // quota is changed.
        if (giftCode.isEmpty()) return
        when (consumeSnapGiftCodeRepository.consume(giftCode)) {
            is ApolloResponse.Error -> {
                // Clearing here as well means the code does not stay stored after a failed
                // attempt.
                appGlobalRepository.setGiftCode("")
                // A failed redemption leaves the quota untouched, so no refresh
                return
            }

            is ApolloResponse.Success -> {
                appGlobalRepository.setGiftCode("")
            }
        }
        // Reached only from the Success branch, because the Error branch returns early.
        userQuotaRepository.refresh()
    }

    companion object {
        private const val TAG = "CONSUME_GIFT_CODE_USE_CASE"
    }
}
