/*
 * Checks an incoming referral code and records the result in the bottom sheet state. A blank code
 * clears the shown code without a network call, and so does any code when BrandingUtil.isManabie()
 * is true. Otherwise the validate repository decides the outcome. A true result stores the code
 * for display. A false result clears both the stored and the shown code. An error leaves the state
 * unchanged.
 */
package ai.cynotro.app.feature.camera.ui.home

import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.data.remote.response.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

class ReferralCodeCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        if (value.isBlank() || BrandingUtil.isManabie()) {
            viewModel.updateState {
                it.copy(
                    bottomSheetsState = it.bottomSheetsState.copy(
                        referralCode = "",
                    )
                )
            }
            return
        }

        // Suspends until validation returns, so the previously shown code stays until then.
        val response = viewModel.validateReferralCodeRepository.validate(value)
        when (response) {
            is ApiResponse.Success -> {
                if (response.data) {
                    viewModel.updateState {
                        it.copy(
                            bottomSheetsState = it.bottomSheetsState.copy(
                                referralCode = value
                            )
                        )
                    }
                } else {
                    // The code was rejected, so it is cleared from storage
                    viewModel.appGlobalRepository.setReferralCode("")
                    viewModel.updateState {
                        it.copy(
                            bottomSheetsState = it.bottomSheetsState.copy(
                                referralCode = "",
                            )
                        )
                    }
                }
            }
            is ApiResponse.Error -> Unit
        }
    }
}
