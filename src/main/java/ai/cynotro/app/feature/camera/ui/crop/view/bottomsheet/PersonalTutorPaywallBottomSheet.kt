/*
 * Shows a modal bottom sheet offering the personal tutor upgrade, with a header image, title, bolt
 * icon, subtitle, a gradient call-to-action button and a close button. The public composable owns
 * the sheet and wraps both callbacks so each one first animates the sheet hidden and only then
 * calls the caller's action. The private content composable only lays out the UI and forwards
 * clicks to those wrapped callbacks. The preview renders the content alone, with no sheet around
 * it.
 */
package ai.cynotro.app.feature.camera.ui.crop.view.bottomsheet

import ai.cynotro.app.core.lokalise.R as lokalR
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryGradientTextButton
import ai.cynotro.app.feature.camera.R
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PersonalTutorPaywallBottomSheet(
    sheetState: SheetState,
    onClickPowerCynotro: () -> Unit,
    dismiss: () -> Unit
) {
    // The scope is tied to this composition, so a pending hide is cancelled if the sheet leaves
    // it. invokeOnCompletion still runs on cancellation, so the caller's callback fires either
    // way.
    val scope = rememberCoroutineScope()
    // onDismissRequest (swipe down or scrim tap) calls dismiss directly, with no extra hide. The
    // empty dragHandle lambda removes the default handle, so nothing is drawn above the header
    // spacer.
    ModalBottomSheet(
        onDismissRequest = { dismiss() },
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        // Hide the sheet first, then run the callback once hiding has finished
        BottomSheetContent(
            onClickPowerCynotro = {
                scope.launch { sheetState.hide() }.invokeOnCompletion { onClickPowerCynotro() }
            },
            dismiss = {
                scope.launch { sheetState.hide() }.invokeOnCompletion { dismiss() }
            }
        )
    }
}

@Composable
private fun BottomSheetContent(
    onClickPowerCynotro: () -> Unit,
    dismiss: () -> Unit
) {
    // The Box lets the close button sit over the column's top-end corner. It is declared after the
    // column, so it is drawn on top of it.
    Box(contentAlignment = Alignment.TopStart) {
        // verticalScroll keeps every element reachable when the content is taller than the sheet.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))
            // FillWidth scales the header to the full sheet width while keeping its aspect ratio.
            // A null contentDescription keeps it out of accessibility announcements.
            Image(
                modifier = Modifier
                    .fillMaxWidth(),
                painter = painterResource(id = R.drawable.ic_tutor_paywall_header),
                contentScale = ContentScale.FillWidth,
                contentDescription = null,
            )
            Text(
                modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
                text = stringResource(id = lokalR.string.personal_tutor_paywall_title),
                style = CynotroTextStyle.heading2,
                color = CynotroColors.primaryTextColor,
                textAlign = TextAlign.Center
            )
            // Color.Unspecified turns off tinting, so the bolt drawable keeps its own colors.
            Icon(
                modifier = Modifier
                    .padding(vertical = CynotroSpacing.small)
                    .size(40.dp),
                painter = painterResource(id = R.drawable.ic_bolt_filled),
                contentDescription = "bolt icon",
                tint = Color.Unspecified
            )
            Text(
                modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
                text = stringResource(id = lokalR.string.personal_tutor_paywall_subtitle),
                style = CynotroTextStyle.textMedium500,
                color = CynotroColors.primaryTextColor,
                textAlign = TextAlign.Center
            )
            // This spacer separates the text block from the button. The button's own bottom
            // padding supplies the gap at the sheet's lower edge.
            Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))
            // onClick reaches the wrapped callback, so tapping hides the sheet before the caller's
            // upgrade action runs.
            PrimaryGradientTextButton(
                modifier = Modifier.padding(
                    start = CynotroSpacing.extraExtraLarge,
                    end = CynotroSpacing.extraExtraLarge,
                    bottom = CynotroSpacing.large
                ),
                gradient = CynotroColors.primaryGradient,
                text = stringResource(id = lokalR.string.power_cynotro_cta),
                shadeColor = CynotroColors.shadeRed,
                onClick = { onClickPowerCynotro() }
            )
        }
        // The close button also uses the wrapped dismiss. Unlike a swipe, it animates the sheet
        // out before the caller's dismiss runs.
        IconButton(
            modifier = Modifier.align(Alignment.TopEnd).padding(top = CynotroSpacing.extraSmall, end = CynotroSpacing.extraSmall),
            onClick = { dismiss() },
            content = {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "close icon",
                    tint = CynotroColors.primaryTextColor
                )
            }
        )
    }
}

@Preview
@Composable
private fun PersonalTutorPaywallBottomSheetPreview() {
    // The preview calls BottomSheetContent directly because rendering the sheet would need a
    // SheetState. Both callbacks do nothing.
    BottomSheetContent(
        onClickPowerCynotro = { /* no-op */ },
        dismiss = { /* no-op */ }
    )
}
