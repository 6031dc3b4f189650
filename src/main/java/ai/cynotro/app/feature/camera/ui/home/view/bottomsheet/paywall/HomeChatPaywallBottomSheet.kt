/*
 * Shows a modal bottom sheet that asks the user to unlock unlimited use, with one call-to-action
 * button and a close button. HomeChatPaywallBottomSheet owns the sheet and a coroutine scope, and
 * passes wrapped callbacks into BottomSheetContent. Tapping the button or the close icon first
 * animates the sheet away through the shared SheetState, and only then runs the caller's
 * onClickPowerCynotro or dismiss. BottomSheetContent only lays out the image, texts and buttons
 * and has no state of its own, so the preview can render it without a sheet.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.paywall

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryGradientTextButton
import ai.cynotro.app.feature.camera.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ai.cynotro.app.core.lokalise.R as LokaliseR

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeChatPaywallBottomSheet(
    sheetState: SheetState,
    onClickPowerCynotro: () -> Unit,
    dismiss: () -> Unit,
) {
    // This scope is tied to the composition, so a hide animation still running when the sheet
    // leaves the composition is cancelled with it.
    val scope = rememberCoroutineScope()
    // The empty dragHandle lambda draws no handle. A swipe down or a tap on the scrim calls
    // dismiss directly without a manual hide, because the sheet is already closing in those cases.
    ModalBottomSheet(
        onDismissRequest = { dismiss() },
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = { },
    ) {
        // Both actions hide the sheet first and run the callback once hiding has finished.
        BottomSheetContent(
            onClickPowerCynotro = {
                scope.launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    // invokeOnCompletion also fires when the hide job is cancelled, so the
                    // callback runs even if the animation is interrupted. If the job has already
                    // finished, the handler runs at once.
                    onClickPowerCynotro()
                }
            },
            dismiss = {
                scope.launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    // This is the same hide-then-callback pattern as above, so the caller's
                    // dismiss runs only after the sheet is no longer shown.
                    dismiss()
                }
            },
        )
    }
}

@Composable
private fun BottomSheetContent(
    onClickPowerCynotro: () -> Unit,
    dismiss: () -> Unit,
) {
    // Later children of a Box draw on top, so declaring the close button after the Column keeps it
    // above the scrolling content.
    Box {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(CynotroSpacing.extraExtraLarge))
            // FillWidth stretches the header to the sheet's width and keeps its aspect ratio, so
            // its height follows the screen width.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_home_chat_paywall_header),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            Icon(
                painterResource(R.drawable.ic_bolt_filled),
                "bolt icon",
                modifier = Modifier
                    .padding(vertical = CynotroSpacing.small)
                    .size(40.dp),
                tint = Color.Unspecified,
            )
            Text(
                text = stringResource(LokaliseR.string.power_cynotro_ask_cynotro_unlimited),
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
                text = stringResource(LokaliseR.string.power_cynotro_talk_to_cynotro_subtitle),
                modifier = Modifier.padding(
                    start = CynotroSpacing.extraExtraLarge,
                    end = CynotroSpacing.extraExtraLarge,
                ),
                color = CynotroColors.primaryTextColor,
                textAlign = TextAlign.Center,
                style = CynotroTextStyle.textLarge500,
            )
            Spacer(Modifier.height(CynotroSpacing.extraExtraLarge))
            // Here onClickPowerCynotro is the wrapped lambda from the sheet, so a tap starts the
            // hide animation rather than calling the caller's action directly.
            PrimaryGradientTextButton(
                text = stringResource(LokaliseR.string.power_cynotro_cta),
                gradient = CynotroColors.primaryGradient,
                onClick = { onClickPowerCynotro() },
                modifier = Modifier.padding(
                    start = CynotroSpacing.extraExtraLarge,
                    end = CynotroSpacing.extraExtraLarge,
                    bottom = CynotroSpacing.large,
                ),
                shadeColor = CynotroColors.shadeRed,
            )
        }
        // The close button is aligned to the top-end corner of the Box, over the header image.
        IconButton(
            onClick = { dismiss() },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = CynotroSpacing.extraSmall, end = CynotroSpacing.extraSmall),
        ) {
            Icon(ImageVector.vectorResource(R.drawable.ic_x), null, tint = Color.Unspecified)
        }
    }
}

@Preview
@Composable
fun HomeChatPaywallBottomSheetPreview() {
    // The preview calls the content directly, without ModalBottomSheet or a SheetState, so it
    // renders statically with no-op callbacks.
    BottomSheetContent(
        onClickPowerCynotro = { },
        dismiss = { },
    )
}
