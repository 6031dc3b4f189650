/*
 * Shows a modal bottom sheet with an image, a title, a subtitle, an action button and a close
 * button. PowerCynotroBottomSheet owns the sheet and its state. It wraps the stateless
 * BottomSheetContent, which only reports clicks. The wrapper turns each click into an animated
 * hide followed by the caller's callback. Swiping the sheet away or tapping outside it calls
 * dismiss directly instead.
 */
package ai.cynotro.app.core.ui.bottomsheet.powerstuddy

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.R
import ai.cynotro.app.core.ui.button.PrimaryTextIconButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.launch

@Composable
fun PowerCynotroBottomSheet(
    sheetState: SheetState,
    title: String,
    subtitle: String,
    onClickPowerCynotro: () -> Unit,
    dismiss: () -> Unit,
) {
    // The scope is tied to this composition because hide is a suspending animation. Its coroutines
    // are cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()

    // onDismissRequest fires when the user drags the sheet down or taps the scrim, so the sheet is
    // already closing and dismiss needs no extra hide.
    ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = { dismiss() },
        dragHandle = { BottomSheetDefaults.DragHandle() },
        containerColor = Color.White
    ) {
        BottomSheetContent(
            title = title,
            subtitle = subtitle,
            onClickPowerCynotro = {
                scope.launch {
                    // Hiding first lets the slide-down animation finish before the caller reacts,
                    // for example by navigating away or removing the sheet from composition.
                    sheetState.hide()
                }.invokeOnCompletion {
                    // invokeOnCompletion also runs if the hide coroutine is cancelled or fails, so
                    // the callback is still delivered in those cases.
                    onClickPowerCynotro()
                }
            },
            dismiss = {
                scope.launch {
                    // This is the same hide-then-notify order as the action button, used for the
                    // close icon.
                    sheetState.hide()
                }.invokeOnCompletion {
                    dismiss()
                }
            }
        )
    }
}

@Composable
private fun BottomSheetContent(
    title: String,
    subtitle: String,
    onClickPowerCynotro: () -> Unit,
    dismiss: () -> Unit
) {
    // The Box lets the close button overlay the column's top-end corner instead of taking its own
    // row.
    Box{
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_power_cynotro),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
            Text(
                modifier = Modifier.padding(start = CynotroSpacing.extraExtraLarge, end = CynotroSpacing.extraExtraLarge),
                text = title,
                style = CynotroTextStyle.heading2,
                color = CynotroColors.primaryTextColor,
            )
            Spacer(modifier = Modifier.height(CynotroSpacing.small))
            Text(
                modifier = Modifier.padding(start = CynotroSpacing.extraExtraLarge, end = CynotroSpacing.extraExtraLarge),
                text = subtitle,
                style = CynotroTextStyle.textLarge500,
                color = CynotroColors.primaryTextColor,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))

            // The bottom padding separates the button from the sheet's lower edge, since no spacer
            // follows it.
            PrimaryTextIconButton(
                modifier = Modifier.padding(
                    start = CynotroSpacing.extraExtraLarge,
                    end = CynotroSpacing.extraExtraLarge,
                    bottom = CynotroSpacing.large
                ),
                text = stringResource(ai.cynotro.app.core.lokalise.R.string.paywall_go_power_cynotro),
                icon = R.drawable.ic_bolt_filled,
                onClick = { onClickPowerCynotro() }
            )
        }

        // The button is declared after the Column, so it is drawn on top of the column's content
        // in the same corner.
        IconButton(
            onClick = { dismiss() },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = CynotroSpacing.extraSmall,
                    end = CynotroSpacing.extraSmall
                )
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "Navigate back",
                tint = CynotroColors.primaryTextColor
            )
        }
    }
}

/**
 * The preview renders only the content with no-op callbacks, so it needs no SheetState or
 * coroutine scope.
 */
@Composable
@Preview
fun PowerCynotroBottomSheetPreview() {
    BottomSheetContent(
        title = stringResource(ai.cynotro.app.core.lokalise.R.string.paywall_drawer_need_more_scans),
        subtitle = stringResource(ai.cynotro.app.core.lokalise.R.string.paywall_drawer_need_more_scans_description),
        onClickPowerCynotro = { },
        dismiss = { }
    )
}
