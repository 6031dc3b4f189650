/*
 * Renders the home screen's modal bottom sheets and rating dialog from one HomeBottomSheetsState,
 * composing each only while its flag is true or its state is a Show variant. Every sheet reports
 * taps and dismissals upward through onUiAction as a HomeBottomSheetUiAction, so the caller owns
 * visibility and must clear the matching state field for a sheet to leave the screen. Nothing here
 * stops several flags being true at once, in which case each such sheet is composed in the order
 * written below.
 */
package ai.cynotro.app.feature.camera.ui.home.view.homebottomsheets

import ai.cynotro.app.feature.camera.ui.home.model.FeedbackBottomSheetState
import ai.cynotro.app.feature.camera.ui.home.model.HomeBottomSheetsState
import ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.CustomRatingDialog
import ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.dailyfreesnaps.DailyFreeSnapsLimitBottomSheet
import ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.freesnaps.FreeSnapsBottomSheet
import ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.homechatrestriction.HomeChatAgeLimitBottomSheet
import ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.invitefriendsaward.InviteFriendsAwardBottomSheet
import ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.joindiscord.JoinDiscordBottomSheet
import ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.languages.AppLanguageBottomSheet
import ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.paywall.HomeChatPaywallBottomSheet
import ai.cynotro.app.feature.camera.ui.settings.SettingsBottomSheet
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback.DissatisfactionFeedbackBottomSheet
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback.DissatisfactionFeedbackBottomSheetState
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.feedback.FeedbackBottomSheet

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

/**
 * scrollToSelectedLens is called only from the feedback branch, with the selected lens's enum
 * ordinal as the position.
 */
@Composable
fun HomeBottomSheets(
    state: HomeBottomSheetsState,
    onUiAction: (action: HomeBottomSheetUiAction) -> Unit,
    scrollToSelectedLens: (position: Int) -> Unit,
) {
    // Camera permission status is read here only to gate the free snaps sheet; when the status
    // changes to granted, recomposition lets that sheet appear if a referral code is already
    // present.
    val permissionState = rememberPermissionState(android.Manifest.permission.CAMERA)

    // All sheet states are remembered up front, outside the if blocks, so each sheet keeps the
    // same state instance across recompositions; skipPartiallyExpanded = true makes every sheet
    // open straight to full height with no half-expanded stop.
    val settingsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val powerCynotroSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val dailyFreeSnapsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val joinDiscordSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val appLanguageSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val homeChatAgeLimitSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val freeSnapsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val inviteFriendsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val feedbackSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val dissatisfactionFeedbackSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (state.showSettings) {
        SettingsBottomSheet(
            sheetState = settingsSheetState,
            dismiss = { onUiAction(HomeBottomSheetUiAction.OnDismissSettingsBottomSheet) }
        )
    }

    // The paywall and daily limit sheets send different actions for the same power button, so the
    // handler can tell which sheet the tap came from.
    if (state.showPowerCynotro) {
        HomeChatPaywallBottomSheet(
            sheetState = powerCynotroSheetState,
            onClickPowerCynotro = { onUiAction(HomeBottomSheetUiAction.PowerCynotro.OnClickPowerCynotro) },
            dismiss = { onUiAction(HomeBottomSheetUiAction.PowerCynotro.OnDismissPowerCynotroBottomSheet) }
        )
    }

    if (state.showDailyFreeSnapsLimit) {
        DailyFreeSnapsLimitBottomSheet(
            sheetState = dailyFreeSnapsSheetState,
            onClickPowerCynotro = { onUiAction(HomeBottomSheetUiAction.DailyFreeSnaps.OnClickPowerCynotro) },
            dismiss = { onUiAction(HomeBottomSheetUiAction.DailyFreeSnaps.OnDismissDailyFreeSnapsLimitBottomSheet) }
        )
    }

    if (state.joinDiscord) {
        JoinDiscordBottomSheet(
            sheetState = joinDiscordSheetState,
            dismiss = {
                onUiAction(HomeBottomSheetUiAction.OnDismissJoinDiscordBottomSheet)
            }
        )
    }

    if (state.appLanguage) {
        AppLanguageBottomSheet(
            sheetState = appLanguageSheetState,
            dismiss = {
                onUiAction(HomeBottomSheetUiAction.OnDismissAppLanguageBottomSheet)
            },
        )
    }

    if (state.homeChatAgeLimit) {
        HomeChatAgeLimitBottomSheet(
            sheetState = homeChatAgeLimitSheetState,
            dismiss = {
                onUiAction(
                    HomeBottomSheetUiAction.OnDismissHomeChatAgeLimitBottomSheet
                )
            }
        )
    }

    // Both conditions must hold: an empty referral code hides the sheet even with camera access,
    // and a non-empty code stays hidden until camera permission is granted.
    if (state.referralCode.isNotEmpty() && permissionState.status.isGranted) {
        FreeSnapsBottomSheet(
            referralCode = state.referralCode,
            sheetState = freeSnapsSheetState,
            dismiss = {
                onUiAction(
                    HomeBottomSheetUiAction.OnDismissFreeSnapsBottomSheet
                )
            },
        )
    }

    if (state.inviteReferralClaimed) {
        InviteFriendsAwardBottomSheet(
            sheetState = inviteFriendsSheetState,
            dismiss = {
                onUiAction(
                    HomeBottomSheetUiAction.OnDismissInviteFriendsAwardBottomSheet
                )
            }
        )
    }

    // Binding state.feedback to a local val lets the Show branch smart-cast and read solutionId
    // and selectedLens.
    when (val feedback = state.feedback) {
        is FeedbackBottomSheetState.Show -> {
            // Keyed on the Show value, so the scroll runs when the sheet first appears and again
            // only when a Show that is not equal to the previous one replaces it; a lens that is
            // the third enum entry scrolls to position 2.
            LaunchedEffect(key1 = feedback) {
                scrollToSelectedLens(feedback.selectedLens.ordinal)
            }

            // The dismiss action bundles the sheet's feedbackResponse with the solutionId and
            // selectedLens captured from this Show, so the handler gets the full context without
            // reading state again.
            FeedbackBottomSheet(
                solutionId = feedback.solutionId,
                sheetState = feedbackSheetState,
                dismiss = { feedbackResponse ->
                    onUiAction(
                        HomeBottomSheetUiAction.OnDismissFeedbackBottomSheet(
                            feedbackResponse = feedbackResponse,
                            solutionId = feedback.solutionId,
                            selectedLens = feedback.selectedLens
                        )
                    )
                }
            )
        }

        is FeedbackBottomSheetState.Hide -> Unit
    }

    // A dialog rather than a sheet, so it takes no sheet state; rating and dismissal are separate
    // actions.
    if (state.customRating) {
        CustomRatingDialog(
            onClickGiveRating = {
                onUiAction(HomeBottomSheetUiAction.OnClickGiveRating)
            },
            onDismiss = {
                onUiAction(HomeBottomSheetUiAction.OnDismissCustomRatingDialog)
            }
        )
    }

    // Sending feedback and dismissing both emit the same dismiss action, so the handler receives
    // no signal of which one happened.
    when (val dissatisfactionFeedback = state.dissatisfactionFeedback) {
        is DissatisfactionFeedbackBottomSheetState.Show -> {
            DissatisfactionFeedbackBottomSheet(
                solutionId = dissatisfactionFeedback.solutionId,
                selectedLenses = dissatisfactionFeedback.selectedLens,
                sheetState = dissatisfactionFeedbackSheetState,
                onFeedbackSent = {
                    onUiAction(HomeBottomSheetUiAction.OnDismissDissatisfactionFeedbackBottomSheet)
                },
                dismiss = {
                    onUiAction(HomeBottomSheetUiAction.OnDismissDissatisfactionFeedbackBottomSheet)
                },
            )
        }

        is DissatisfactionFeedbackBottomSheetState.Hide -> Unit
    }
}
