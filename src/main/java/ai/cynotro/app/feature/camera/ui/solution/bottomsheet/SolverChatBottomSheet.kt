/*
 * Shows a solver chat paywall in a modal bottom sheet: a header image, a title, a bolt icon, a
 * subtitle, a gradient call-to-action button and a close button in the top-right corner.
 * SolverChatPaywallBottomSheet owns the Material3 sheet and a coroutine scope. It passes
 * BottomSheetContent two callbacks, and each one animates the sheet hidden before it calls the
 * caller's onClickPowerCynotro or dismiss. The content composable takes only callbacks, so the
 * preview can render it with no-op lambdas outside any sheet.
 */
package ai.cynotro.app.feature.camera.ui.solution.bottomsheet

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryGradientTextButton
import ai.cynotro.app.feature.camera.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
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

/**
 * The caller creates and owns sheetState. dismiss is reached in two ways: from onDismissRequest,
 * and from the close button after its hide animation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SolverChatPaywallBottomSheet(
    sheetState: SheetState,
    onClickPowerCynotro: () -> Unit,
    dismiss: () -> Unit,
) {
    // This scope is tied to this composition. It runs the suspending hide() call from click
    // handlers, which are not coroutine contexts.
    val scope = rememberCoroutineScope()

    // onDismissRequest goes straight to dismiss without calling hide() itself, unlike the two
    // callbacks built below.
    ModalBottomSheet(
        onDismissRequest = { dismiss() },
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {
            BottomSheetDefaults.DragHandle()
        },
    ) {
        // Hide the sheet first, then run the callback once hiding has completed.
        BottomSheetContent(
            onClickPowerCynotro = {
                scope.launch {
                    // invokeOnCompletion runs when the launched job ends, whether hide() finished
                    // or was cancelled. The callback still fires once for each launch, even if the
                    // animation is interrupted.
                    sheetState.hide()
                }.invokeOnCompletion {
                    onClickPowerCynotro()
                }
            },
            dismiss = {
                scope.launch {
                    // This uses the same hide-then-callback order as the button, so the close icon
                    // ends in dismiss only after the sheet has animated away.
                    sheetState.hide()
                }.invokeOnCompletion {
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
    // The Box lets the close IconButton overlay the Column. The IconButton is declared after the
    // Column, so it is drawn on top of the header image.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // Vertical scrolling keeps the button reachable when the sheet has less height than the
        // content, for example on short screens.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))
            // A null contentDescription marks the image as decorative. FillWidth scales the image
            // to the sheet width and keeps its aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.ic_easy_help_paywall_header),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            Text(
                text = stringResource(id = ai.cynotro.app.core.lokalise.R.string.solver_chat_paywall_title),
                color = CynotroColors.primaryTextColor,
                style = CynotroTextStyle.heading2,
                textAlign = TextAlign.Center,
                modifier =
                    Modifier.padding(
                        start = CynotroSpacing.extraExtraLarge,
                        end = CynotroSpacing.extraExtraLarge,
                    ),
            )
            // Color.Unspecified keeps the drawable's own colours instead of tinting it with the
            // default content colour.
            Icon(
                painter = painterResource(id = R.drawable.ic_bolt_filled),
                contentDescription = "bolt icon",
                modifier =
                    Modifier
                        .padding(vertical = CynotroSpacing.small)
                        .size(40.dp),
                tint = Color.Unspecified,
            )
            Text(
                text = stringResource(id = ai.cynotro.app.core.lokalise.R.string.solver_chat_paywall_subtitle),
                color = CynotroColors.primaryTextColor,
                style = CynotroTextStyle.textMedium500,
                textAlign = TextAlign.Center,
                modifier =
                    Modifier.padding(
                        start = CynotroSpacing.extraExtraLarge,
                        end = CynotroSpacing.extraExtraLarge,
                    ),
            )
            Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))
            // Tapping this button goes through the wrapper's hide-then-callback path. The bottom
            // padding separates the button from the sheet's lower edge.
            PrimaryGradientTextButton(
                text = stringResource(id = ai.cynotro.app.core.lokalise.R.string.power_cynotro_cta),
                onClick = { onClickPowerCynotro() },
                gradient = CynotroColors.primaryGradient,
                shadeColor = CynotroColors.shadeRed,
                modifier =
                    Modifier.padding(
                        start = CynotroSpacing.extraExtraLarge,
                        end = CynotroSpacing.extraExtraLarge,
                        bottom = CynotroSpacing.large,
                    ),
            )
        }

        // align(TopEnd) is available because this button is a direct child of the Box. It pins the
        // button to the corner, independent of the Column's centred layout.
        IconButton(
            onClick = { dismiss() },
            modifier =
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = CynotroSpacing.extraSmall,
                        end = CynotroSpacing.extraSmall,
                    ),
        ) {
            Icon(
                painter = painterResource(id = ai.cynotro.app.feature.camera.R.drawable.ic_cross_mdpi),
                contentDescription = "close icon",
            )
        }
    }
}

/**
 * The preview renders only the content and not ModalBottomSheet, so it needs no SheetState.
 */
@Preview
@Composable
fun SolverChatBottomSheetPreview() {
    BottomSheetContent(onClickPowerCynotro = {}, dismiss = {})
}
