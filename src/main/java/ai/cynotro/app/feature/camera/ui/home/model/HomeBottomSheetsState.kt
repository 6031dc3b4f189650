/*
 * Holds the home screen's bottom-sheet visibility flags, all false by default, along with the
 * referral code and the feedback and dissatisfaction sheet states, which start hidden. Copying
 * with one changed field updates that sheet and leaves the others as they were.
 */
package ai.cynotro.app.feature.camera.ui.home.model

import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback.DissatisfactionFeedbackBottomSheetState

data class HomeBottomSheetsState(
    val showSettings: Boolean = false,
    val showPowerCynotro: Boolean = false,
    val joinDiscord: Boolean = false,
    val appLanguage: Boolean = false,
    val homeChatAgeLimit: Boolean = false,
    val referralCode: String = "",
    val inviteReferralClaimed: Boolean = false,
    val showDailyFreeSnapsLimit: Boolean = false,
    val feedback: FeedbackBottomSheetState = FeedbackBottomSheetState.Hide,
    val customRating: Boolean = false,
    val dissatisfactionFeedback: DissatisfactionFeedbackBottomSheetState = DissatisfactionFeedbackBottomSheetState.Hide,
)
