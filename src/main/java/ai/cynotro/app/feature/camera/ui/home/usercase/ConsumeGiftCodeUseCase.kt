/*
 * Redeems a stored gift code and reacts to the result: an empty code is skipped, an error clears
 * the stored code, and success clears it and reloads the user's quota.
 */
package ai.cynotro.app.feature.camera.ui.home.usercase

import ai.cynotro.app.data.remote.repository.AppGlobalRepository
import ai.cynotro.app.data.remote.repository.ConsumeSnapGiftCodeRepository
import ai.cynotro.app.data.remote.repository.UserQuotaRepository
import ai.cynotro.app.data.remote.response.ApolloResponse
import android.util.Log
import javax.inject.Inject

class ConsumeGiftCodeUseCase @Inject constructor(
    private val consumeSnapGiftCodeRepository: ConsumeSnapGiftCodeRepository,
    private val appGlobalRepository: AppGlobalRepository,
    private val userQuotaRepository: UserQuotaRepository
) {
    suspend fun build(giftCode: String) {
        Log.d(TAG, "CONSUME GIFT CODE")
        // An empty code means there is nothing to redeem, so no request is made.
        if (giftCode.isEmpty()) return
        val response = consumeSnapGiftCodeRepository.consume(giftCode)
        if (response is ApolloResponse.Error) {
            appGlobalRepository.setGiftCode("")
            return
        }
        // A response that is neither Error nor Success leaves the stored code untouched and skips
        // the quota reload.
        if (response !is ApolloResponse.Success) return
        appGlobalRepository.setGiftCode("")
        userQuotaRepository.refresh()
    }


    companion object {
        private const val TAG = "CONSUME_GIFT_CODE_USE_CASE"
    }
}
