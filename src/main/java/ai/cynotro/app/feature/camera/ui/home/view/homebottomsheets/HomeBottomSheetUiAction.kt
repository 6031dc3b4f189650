/*
 * Lists the events the home screen's sheets and dialogs can send as one sealed hierarchy, so a
 * when over it must handle every case. Sheets with more than one action get their own nested
 * sealed class.
 */
package ai.cynotro.app.feature.camera.ui.home.view.homebottomsheets

import ai.cynotro.app.core.model.lenses.Lenses

/**
 * Actions raised by the home screen's bottom sheets and dialogs, each sheet with its own dismiss
 * action.
 */
sealed class HomeBottomSheetUiAction {
    data object OnDismissSettingsBottomSheet : HomeBottomSheetUiAction()

    sealed class PowerCynotro : HomeBottomSheetUiAction() {
        data object OnClickPowerCynotro : PowerCynotro()

        data object OnDismissPowerCynotroBottomSheet : PowerCynotro()
    }

    sealed class DailyFreeSnaps : HomeBottomSheetUiAction() {
        /**
         * This is a different type from PowerCynotro.OnClickPowerCynotro, so a handler tells the
         * two sheets' taps apart by the enclosing class.
         */
        data object OnClickPowerCynotro : DailyFreeSnaps()

        data object OnDismissDailyFreeSnapsLimitBottomSheet : DailyFreeSnaps()
    }

    data object OnDismissJoinDiscordBottomSheet : HomeBottomSheetUiAction()

    data object OnDismissAppLanguageBottomSheet : HomeBottomSheetUiAction()

    data object OnDismissHomeChatAgeLimitBottomSheet : HomeBottomSheetUiAction()

    data object OnDismissFreeSnapsBottomSheet : HomeBottomSheetUiAction()

    data object OnDismissInviteFriendsAwardBottomSheet : HomeBottomSheetUiAction()

    /**
     * The only action that carries data: the feedback chosen, plus the solution id and lens it
     * refers to.
     */
    data class OnDismissFeedbackBottomSheet(
        val feedbackResponse: FeedbackResponse,
        val solutionId: Int,
        val selectedLens: Lenses,
    ) : HomeBottomSheetUiAction()

    data object OnClickGiveRating : HomeBottomSheetUiAction()

    data object OnDismissCustomRatingDialog : HomeBottomSheetUiAction()

    data object OnDismissDissatisfactionFeedbackBottomSheet : HomeBottomSheetUiAction()
}
