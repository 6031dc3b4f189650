/*
 * Renders a modal settings sheet whose rows open web pages, start a support email, copy the user
 * id, sign out or delete the account. SettingsBottomSheet holds the sheet and dialog state and
 * turns SettingsViewModel calls into plain lambdas for BottomSheetContent, which the preview can
 * then call without a view model. Progress and error values come from the view model's flows:
 * inProgress dims and locks the delete row, and a non-empty error string keeps ErrorDialog open
 * until dismissError is called. Deleting takes two steps: the row only raises a local flag, and
 * the dialog's confirm button calls deleteAccount.
 */
package ai.cynotro.app.feature.camera.ui.settings

import ai.cynotro.app.core.lokalise.R as Lokalise
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.component.ErrorDialog
import ai.cynotro.app.core.ui.component.ProgressAnimation
import ai.cynotro.app.core.ui.component.CynotroDivider
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.feature.camera.R
import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsBottomSheet(
    sheetState: SheetState,
    dismiss: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    // Context and clipboard are read here, at composition time, because the lambdas passed below
    // run later in click handlers, where composition locals cannot be read.
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val scope = rememberCoroutineScope()

    // Held with plain remember, not rememberSaveable, so an open delete dialog closes again if the
    // activity is recreated.
    var showDeleteDialog by remember { mutableStateOf(false) }
    // collectAsState recomposes the sheet on each emission of either flow, which is how progress
    // and error changes reach the rows and dialogs.
    val inProgress by viewModel.inProgressStateFlow.collectAsState()
    val errorDisplay by viewModel.errorStateFlow.collectAsState()

    ModalBottomSheet(
        onDismissRequest = dismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {
            sheetDragHandle()
        },
    ) {
        // The close button's dismiss first runs the hide animation in a coroutine and calls the
        // caller's dismiss from invokeOnCompletion. The caller therefore removes the sheet only
        // after it has slid away, and invokeOnCompletion also fires if the job is cancelled, so
        // dismiss is not lost.
        BottomSheetContent(
            dismiss = {
                scope.launch {
                    sheetState.hide()
                }
                    .invokeOnCompletion {
                        dismiss()
                    }
            },
            onSendMail = { context.sendMail(to = "support@sample-app.example", subject = "Feedback on cynotro by ${viewModel.getUserId()} from android") },
            onCopyUserId = { clipboardManager.setText(AnnotatedString(viewModel.getUserId())) },
            onSignOut = { viewModel.signOut() },
            onDeleteAccount = { showDeleteDialog = true },
            trackSettingsOptionClicked = { option ->
                viewModel.trackSettingsOptionClicked(option)
            },
            inProgress = inProgress,
        )
    }

    // The dialog is composed outside ModalBottomSheet. The confirm lambda clears the flag before
    // calling deleteAccount, so the dialog closes at once and any progress shows on the delete row
    // instead.
    if (showDeleteDialog) {
        DeleteAccountDialog(
            onConfirm = {
                showDeleteDialog = false
                viewModel.deleteAccount()
            },
            onDismiss = { showDeleteDialog = false },
        )
    }
    // An empty string means there is no error. Any other value keeps ErrorDialog shown until
    // dismissError changes the flow.
    if (errorDisplay.isNotEmpty()) {
        ErrorDialog(errorDisplay) {
            viewModel.dismissError()
        }
    }
}

@Composable
private fun DeleteAccountDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Tapping outside, pressing back and pressing the cancel button all lead to the same
    // onDismiss, so only the confirm button starts the deletion.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = { onConfirm() }, shape = CynotroShapes.smallRoundedCorner) {
                confirmDeleteText()
            }
        },
        dismissButton = {
            TextButton(onClick = { onDismiss() }, shape = CynotroShapes.smallRoundedCorner) {
                cancelDeleteText()
            }
        },
        title = { deleteDialogTitle() },
        text = { deleteDialogText() },
        shape = RoundedCornerShape(CynotroSpacing.large),
        containerColor = Color.White,
    )
}

@Composable
private fun BottomSheetContent(
    dismiss: () -> Unit,
    onSendMail: () -> Unit,
    onCopyUserId: () -> Unit,
    onSignOut: () -> Unit,
    onDeleteAccount: () -> Unit,
    trackSettingsOptionClicked: (name: String) -> Unit,
    inProgress: Boolean,
) {
    val handler = LocalUriHandler.current
    // onSignOut is not called from the click handler but from the effect's coroutine below. When
    // the effect resets the flag to false, it restarts with the new key and finds nothing to do.
    var signOutRequested by remember { mutableStateOf(false) }

    // Once sign-out was requested, it is triggered once and the request flag is reset
    LaunchedEffect(signOutRequested) {
        if (signOutRequested) {
            signOutRequested = false
            onSignOut()
        }
    }

    Box(contentAlignment = Alignment.TopStart) {
        // The column takes 94% of the height the sheet allows, for example about 846dp of 900dp,
        // and scrolls so that every row stays reachable on short screens.
        Column(
            modifier = Modifier
                .fillMaxHeight(.94f)
                .fillMaxWidth()
                .background(Color.White)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(CynotroSpacing.extraExtraLarge))
            Image(ImageVector.vectorResource(R.drawable.ic_cynotro_06), null)
            Spacer(Modifier.height(CynotroSpacing.large))
            Image(ImageVector.vectorResource(R.drawable.ic_logo_text), null)
            Spacer(Modifier.height(CynotroSpacing.extraExtraLarge))
            CynotroDivider(Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge))

            SettingsRow(stringResource(Lokalise.string.website_link), R.drawable.ic_link, onClick = {
                handler.openUri("https://www.sample-app.example/")
                trackSettingsOptionClicked("website")
            })

            // Contact, copy user id, manage subscription and delete account are shown only when
            // BrandingUtil.isCynotroAI() returns true.
            if (BrandingUtil.isCynotroAI()) {
                SettingsRow(stringResource(Lokalise.string.contact_us), R.drawable.ic_message_chatbot, onClick = {
                    onSendMail()
                    trackSettingsOptionClicked("support")
                })
            }

            SettingsRow(stringResource(Lokalise.string.terms_of_service), R.drawable.ic_notes, onClick = {
                handler.openUri("https://www.sample-app.example/terms-of-use")
                trackSettingsOptionClicked("terms_of_service")
            })

            SettingsRow(stringResource(Lokalise.string.privacy_policy), R.drawable.ic_verified, onClick = {
                handler.openUri("https://www.sample-app.example/privacy-policy")
                trackSettingsOptionClicked("privacy_policy")
            })

            if (BrandingUtil.isCynotroAI()) {
                SettingsRow(stringResource(Lokalise.string.hamburger_menu_item_copy_user_id), R.drawable.ic_copy, onClick = {
                    onCopyUserId()
                    trackSettingsOptionClicked("copy_user_id")
                })
                SettingsRow(stringResource(Lokalise.string.hamburger_menu_item_plan_subscription), R.drawable.ic_bolt, onClick = {
                    handler.openUri("https://play.google.com/store/account/subscriptions")
                    trackSettingsOptionClicked("manage_subscription")
                })
            }

            // A click sets the flag, so sign-out runs once per click.
            SettingsRow(stringResource(Lokalise.string.signin_signout), R.drawable.ic_logout, onClick = {
                signOutRequested = true
            })

            if (BrandingUtil.isCynotroAI()) {
                // Only this row gets inProgress, so only deletion is locked and shows a spinner
                // while the view model reports work. All other rows keep the default false.
                SettingsRow(stringResource(Lokalise.string.signin_delete_account), R.drawable.ic_user_delete, color = CynotroColors.primaryRed, inProgress = inProgress, onClick = onDeleteAccount)
            }

            Spacer(modifier = Modifier.height(CynotroSpacing.large))

            Text(
                text = getVersionString(),
                modifier = Modifier.fillMaxWidth(),
                color = CynotroColors.neutral400,
                style = CynotroTextStyle.textSmall700,
                textAlign = TextAlign.Center,
            )
        }
        // The button sits in the Box outside the scrolling column, aligned TopEnd. It stays in the
        // corner while the content below it scrolls.
        IconButton(
            onClick = dismiss, modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = CynotroSpacing.extraSmall,
                    end = CynotroSpacing.extraSmall,
                ),
        ) {
            dismissIcon()
        }
    }
}

@Composable
private fun getVersionString(): String {
    // Returns a fixed literal with a trailing space. No build or package information is read here.
    return "Version 1.7.2 "
}

@Composable
private fun SettingsRow(
    text: String,
    @DrawableRes icon: Int,
    inProgress: Boolean = false,
    onClick: () -> Unit = {},
    color: Color = CynotroColors.lightBlack,
) {
    // With inProgress true, the icon, the label and the spinner are all drawn at half alpha. For
    // example, the primaryRed of the delete row turns into a faded red.
    val opacity = if (!inProgress) 1F else .5F

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = if (inProgress) null else LocalIndication.current,
            ) {
                if (!inProgress) {
                    onClick()
                }
            }
            .padding(horizontal = CynotroSpacing.extraExtraLarge, vertical = CynotroSpacing.large),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(ImageVector.vectorResource(icon), null, tint = color.copy(alpha = opacity))
        Spacer(Modifier.width(CynotroSpacing.small))
        Text(text, color = color.copy(alpha = opacity), style = CynotroTextStyle.textLarge700)
        // The weighted spacer takes all remaining width, so the spinner ends up at the trailing
        // edge.
        Spacer(Modifier.weight(1f))
        if (inProgress) {
            ProgressAnimation(color = color.copy(alpha = opacity))
        }
    }
    // Each row draws its own divider below it. Together with the divider under the logo, every row
    // is enclosed top and bottom.
    CynotroDivider(Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge))
}

/**
 * Builds an ACTION_SEND intent typed as an email item and starts it from the receiver context.
 * EXTRA_EMAIL is given as a one-element array, the form that extra takes.
 */
fun Context.sendMail(to: String, subject: String) {
    try {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "vnd.android.cursor.item/email"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }

        // If no activity matches the intent, startActivity throws. The catch below then returns
        // silently, with no message to the user.
        startActivity(intent)
    } catch (t: Throwable) {
        // Ignored, e.g. when no app can handle the intent
    }
}

@Composable
@Preview(widthDp = 400, heightDp = 900, showSystemUi = true, showBackground = true)
fun SettingsBottomSheetPreview() {
    // The preview passes inProgress = true so that the dimmed delete row with its spinner can be
    // seen, if that row is shown. Every callback is a no-op, so no view model is created.
    BottomSheetContent(
        dismiss = {},
        onSendMail = {},
        onCopyUserId = {},
        onSignOut = {},
        onDeleteAccount = {},
        trackSettingsOptionClicked = {},
        inProgress = true,
    )
}
