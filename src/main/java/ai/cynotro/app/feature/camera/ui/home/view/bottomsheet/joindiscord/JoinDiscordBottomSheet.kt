/*
 * Shows a modal bottom sheet that invites the user to join a Discord community. The sheet holds an
 * illustration, a heading, a description, three bullet rows with icons, and a button that opens
 * the invite link through the platform URI handler. JoinDiscordBottomSheet owns the sheet and
 * wraps the caller's dismiss so that the hide call runs first. BottomSheetContent gets only that
 * wrapped callback and calls it from both the close icon and the join button.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.joindiscord

import ai.cynotro.app.core.lokalise.R as Lrs
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.feature.camera.R

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.launch

/**
 * A swipe-down or a scrim tap goes through onDismissRequest straight to dismiss, without the
 * explicit hide used by the buttons. The empty dragHandle draws no handle, which leaves the close
 * icon as the visible way out.
 */
@Composable
internal fun JoinDiscordBottomSheet(
    sheetState: SheetState,
    dismiss: () -> Unit
) {
    // The scope is tied to this composition. If the sheet leaves composition during the hide, the
    // coroutine is cancelled, but invokeOnCompletion still runs on cancellation, so the caller's
    // dismiss is still called.
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = { dismiss() },
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        BottomSheetContent(
            // Animate the sheet out before notifying the caller
            dismiss = { scope.launch { sheetState.hide() }.invokeOnCompletion { dismiss() } }
        )
    }
}

@Composable
private fun BottomSheetContent(dismiss: () -> Unit) {
    val uriHandler = LocalUriHandler.current
    Box {
        // fillMaxWidth already fixes the width, so fillMaxSize(0.94f) effectively limits only the
        // height. For example, an 800 dp maximum height gives a 752 dp column, and the content
        // scrolls inside that height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxSize(0.94f)
                .background(Color.White)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The fixed top gap keeps the illustration below the close icon, which overlays the
            // top end of this Box.
            Spacer(Modifier.height(80.dp))
            // A null contentDescription marks the illustration as decorative, so accessibility
            // services skip it.
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_cynotro_join_discord),
                contentDescription = null,
            )
            Spacer(Modifier.height(CynotroSpacing.extraLarge))
            // The heading uses the same string as the button label, and it is centred, while the
            // description below is start-aligned.
            Text(
                text = stringResource(Lrs.string.hamburger_menu_item_discord),
                modifier = Modifier.padding(
                    start = CynotroSpacing.extraExtraLarge,
                    end = CynotroSpacing.extraExtraLarge,
                ),
                color = CynotroColors.primaryTextColor,
                textAlign = TextAlign.Center,
                style = CynotroTextStyle.heading2,
            )
            Spacer(Modifier.height(CynotroSpacing.small))
            Text(
                text = stringResource(Lrs.string.discord_popup_description),
                modifier = Modifier.padding(
                    start = CynotroSpacing.extraExtraLarge,
                    end = CynotroSpacing.extraExtraLarge,
                ),
                color = CynotroColors.primaryTextColor,
                textAlign = TextAlign.Start,
                style = CynotroTextStyle.textMedium500,
            )
            Spacer(Modifier.height(CynotroSpacing.extraLarge))
            // The three bullets share one layout through JoinDiscordRow. Only the icon resource
            // and the text differ, and large spacing separates the rows.
            JoinDiscordRow(
                icon = R.drawable.ic_message_circle_smile,
                text = stringResource(Lrs.string.discord_popup_bullet1),
            )
            Spacer(Modifier.height(CynotroSpacing.large))
            JoinDiscordRow(
                icon = R.drawable.ic_school_bell,
                text = stringResource(Lrs.string.discord_popup_bullet2),
            )
            Spacer(Modifier.height(CynotroSpacing.large))
            JoinDiscordRow(
                icon = R.drawable.ic_message_question,
                text = stringResource(Lrs.string.discord_popup_bullet3),
            )
            Spacer(modifier = Modifier.weight(1f))
            // The button first hands the link to the URI handler and then runs the wrapped
            // dismiss, which hides the sheet and notifies the caller.
            PrimaryTextButton(
                text = stringResource(Lrs.string.hamburger_menu_item_discord),
                onClick = {
                    uriHandler.openUri("https://discord.gg/ExampleInvite")
                    dismiss()
                },
                modifier = Modifier.padding(
                    start = CynotroSpacing.extraExtraLarge,
                    end = CynotroSpacing.extraExtraLarge,
                    bottom = CynotroSpacing.large,
                )
            )
        }
        // This button is declared after the Column inside the Box, so it draws on top of the
        // column. It sits outside the scroll, so it stays pinned to the top end while the content
        // scrolls.
        IconButton(
            onClick = { dismiss() },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = CynotroSpacing.extraSmall,
                    end = CynotroSpacing.extraSmall,
                ),
        ) {
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = null,
                tint = Color.Black
            )
        }
    }
}

@Composable
private fun JoinDiscordRow(
    @DrawableRes icon: Int,
    text: String,
) {
    // The Row keeps its default top alignment, so the icon lines up with the first line of the
    // text. The text wraps within the width left after the icon and the medium gap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = CynotroSpacing.extraExtraLarge,
                end = CynotroSpacing.extraExtraLarge,
            ),
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
        )
        Spacer(Modifier.width(CynotroSpacing.medium))
        Text(text = text)
    }
}

/**
 * The preview renders only the content with a no-op dismiss, so it needs no SheetState and no
 * coroutine scope.
 */
@Composable
@Preview
internal fun JoinDiscordBottomSheetPreview() {
    BottomSheetContent(dismiss = {})
}
