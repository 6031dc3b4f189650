/*
 * Shows a paywall as a modal bottom sheet: a header image, title, bolt icon, subtitle, a gradient
 * call-to-action button and a close button in the top-right corner. EasyHelpPaywallBottomSheet
 * wraps the private BottomSheetContent in a ModalBottomSheet. It sends both the button tap and the
 * close tap through a coroutine that hides the sheet before calling the caller's callback. A swipe
 * down or a tap outside reaches dismiss directly through onDismissRequest, because the sheet is
 * already closing by then. The preview draws only the content, so it needs no SheetState.
 */
package ai.cynotro.app.feature.camera.ui.solution.bottomsheet

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryGradientTextButton
import ai.cynotro.app.feature.camera.R
import ai.cynotro.app.core.lokalise.R as LokaliseR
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * The caller creates and owns sheetState and decides when to show the sheet. This function only
 * hides the sheet, and only on the two in-sheet actions.
 */
@Composable
fun EasyHelpPaywallBottomSheet(
    sheetState: SheetState,
    onClickPowerCynotro: () -> Unit,
    dismiss: () -> Unit,
) {
    // This scope belongs to the composition. If the sheet leaves composition while hide() is
    // running, the job is cancelled. invokeOnCompletion still runs on cancellation, so the
    // callback fires anyway.
    val scope = rememberCoroutineScope()
    // An empty dragHandle removes the default handle bar. The white container matches the Column
    // background, so no other colour shows at the sheet edges.
    ModalBottomSheet(
        onDismissRequest = dismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {},
        content = {
            // Hide the sheet first, then run the callback
            BottomSheetContent(
                onClickPowerCynotro = {
                    scope.launch { sheetState.hide() }
                        .invokeOnCompletion { onClickPowerCynotro() }
                },
                dismiss = {
                    scope.launch { sheetState.hide() }
                        .invokeOnCompletion { dismiss() }
                },
            )
        },
    )
}

/**
 * The Box stacks the close button on top of the scrolling Column rather than giving it its own
 * row, so the header starts at the top edge.
 */
@Composable
private fun BottomSheetContent(
    onClickPowerCynotro: () -> Unit,
    dismiss: () -> Unit,
) {
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // verticalScroll lets the content scroll when the sheet is shorter than its content, for
        // example on small screens or in landscape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(CynotroSpacing.extraExtraLarge))
            // FillWidth scales the header to the full sheet width and keeps its aspect ratio. A
            // null contentDescription marks the image as decorative for accessibility.
            Image(
                painter = painterResource(id = R.drawable.ic_easy_help_paywall_header),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            Text(
                text = stringResource(LokaliseR.string.easy_help_paywall_title),
                modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
                color = CynotroColors.primaryTextColor,
                style = CynotroTextStyle.heading2,
                textAlign = TextAlign.Center,
            )
            // Color.Unspecified stops Icon from tinting the drawable with the content colour, so
            // the bolt keeps its own colours.
            Icon(
                painter = painterResource(id = R.drawable.ic_bolt_filled),
                contentDescription = "bolt icon",
                modifier = Modifier
                    .padding(vertical = CynotroSpacing.small)
                    .size(40.dp),
                tint = Color.Unspecified,
            )
            Text(
                text = stringResource(LokaliseR.string.easy_help_paywall_subtitle),
                modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
                color = CynotroColors.primaryTextColor,
                style = CynotroTextStyle.textMedium500,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(CynotroSpacing.extraExtraLarge))
            // The bottom padding is the only space between the button and the sheet's lower edge.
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
        // This button is declared after the Column, so it is drawn above it and stays in the
        // top-right corner even when the content scrolls.
        IconButton(
            onClick = dismiss,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = CynotroSpacing.extraSmall, end = CynotroSpacing.extraSmall),
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "close icon",
            )
        }
    }
}

@Preview
@Composable
fun EasyHelpPaywallBottomSheetPreview() {
    // Only the content is previewed, because ModalBottomSheet needs a live SheetState. The
    // callbacks do nothing here.
    BottomSheetContent(
        onClickPowerCynotro = {},
        dismiss = {},
    )
}
