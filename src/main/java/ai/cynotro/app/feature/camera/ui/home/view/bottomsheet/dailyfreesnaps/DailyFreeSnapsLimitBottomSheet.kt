/*
 * Shows a modal bottom sheet telling the user their free daily use is spent, with a live countdown
 * to the next local midnight and a button to upgrade. DailyFreeSnapsLimitBottomSheet wraps
 * BottomSheetContent and routes both the upgrade button and the close actions through a
 * hide-then-callback step. BottomSheetContent stacks header art, texts, CountdownTimer and the
 * button, with a close icon laid over the top end. CountdownTimer refreshes getTimeUntilMidnight
 * every second and calls its dismiss when the text reads all zeros.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.dailyfreesnaps

import ai.cynotro.app.core.lokalise.R as LokaliseR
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DailyFreeSnapsLimitBottomSheet(
    sheetState: SheetState,
    onClickPowerCynotro: () -> Unit,
    dismiss: () -> Unit
) {
    // This scope belongs to the composition, so a hide that is still running is cancelled if the
    // sheet leaves composition.
    val scope = rememberCoroutineScope()
    // A swipe or outside tap calls the caller's dismiss directly, without the hide-first wrapper
    // below, and the empty dragHandle removes the default handle.
    ModalBottomSheet(
        onDismissRequest = dismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        // invokeOnCompletion fires once the hide coroutine ends, whether it finished, failed or
        // was cancelled, so the caller's callback runs only after the sheet is off screen or the
        // hide was abandoned.
        BottomSheetContent(
            onClickPowerCynotro = {
                scope.launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    onClickPowerCynotro()
                }
            },
            dismiss = {
                scope.launch {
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
    onClickPowerCynotro: () -> Unit,
    dismiss: () -> Unit,
) {
    // The Box lets the close button sit on top of the Column, because it is declared after it and
    // aligned to TopEnd.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // verticalScroll keeps every item reachable when the content is taller than the sheet
        // allows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_home_chat_paywall_header),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.fillMaxWidth()
            )
            // Color.Unspecified keeps the drawable's own colours instead of tinting it.
            Icon(
                painter = painterResource(id = R.drawable.ic_bolt_filled),
                contentDescription = "bolt icon",
                modifier = Modifier
                    .padding(vertical = CynotroSpacing.small)
                    .size(40.dp),
                tint = Color.Unspecified
            )
            Text(
                text = "Go Power Cynotro for Unlimited Daily Usage",
                style = CynotroTextStyle.heading2,
                color = CynotroColors.primaryTextColor,
                modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(CynotroSpacing.small))
            Text(
                text = "Your daily usage will reset in",
                style = CynotroTextStyle.textLarge500,
                color = CynotroColors.primaryTextColor,
                modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(CynotroSpacing.small))
            // This receives the wrapped dismiss, so when the countdown reaches zero the sheet
            // hides first and the caller's dismiss runs after that.
            CountdownTimer(dismiss = dismiss)
            Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))
            PrimaryGradientTextButton(
                text = stringResource(id = LokaliseR.string.power_cynotro_cta),
                gradient = CynotroColors.primaryGradient,
                onClick = onClickPowerCynotro,
                modifier = Modifier
                    .padding(
                        start = CynotroSpacing.extraExtraLarge,
                        end = CynotroSpacing.extraExtraLarge,
                        bottom = CynotroSpacing.large,
                    ),
                textColor = CynotroColors.shadeRed
            )
        }
        IconButton(
            onClick = dismiss,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = CynotroSpacing.extraSmall,
                    end = CynotroSpacing.extraSmall
                )
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "close sheet",
                tint = CynotroColors.primaryTextColor
            )
        }
    }
}

@Composable
fun CountdownTimer(dismiss: () -> Unit) {
    // The first value is computed once at first composition, and remember keeps the same state
    // holder across recompositions so the loop below can update it.
    val remainingTime = remember { mutableStateOf(getTimeUntilMidnight()) }

    // The Unit key starts this loop only once. It stops only when the composable leaves
    // composition, which cancels the coroutine at delay.
    LaunchedEffect(Unit) {
        while (true) {
            remainingTime.value = getTimeUntilMidnight()
            // The match depends on the exact format built by getTimeUntilMidnight. That text is
            // all zeros only while less than one whole second remains.
            if (remainingTime.value == "00h : 00 : 00") {
                dismiss()
            }
            delay(1000L) // Update every second
        }
    }

    val textStyle = CynotroTextStyle.heading2.copy(
        brush = CynotroColors.primaryYellowGradient,
        fontWeight = FontWeight.W900
    )

    Text(
        text = remainingTime.value,
        style = textStyle,
        color = CynotroColors.primaryTextColor,
        modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
        textAlign = TextAlign.Center,
    )
}

/**
 * Takes the whole seconds to the next local midnight and formats them. For example, 21:14:05
 * leaves 9955 s, giving 9955/3600 = 2, (2755)/60 = 45 and 9955%60 = 55, so the result is "02h : 45
 * : 55".
 */
fun getTimeUntilMidnight(): String {
    val now = LocalDateTime.now()
    // At exactly 00:00:00 this points a full day ahead, so the result is "24h : 00 : 00" rather
    // than zero.
    val midnight = now.toLocalDate().plusDays(1).atStartOfDay() // Midnight of the next day

    // between counts only complete seconds, so any fraction of a second is dropped.
    val duration = ChronoUnit.SECONDS.between(now, midnight)

    // Hours never exceed 24 here, so padding to two digits keeps the width fixed.
    val hours = (duration / 3600).toString().padStart(2, '0') // Convert seconds to hours
    val minutes = ((duration % 3600) / 60).toString().padStart(2, '0') // Remaining minutes
    val seconds = (duration % 60).toString().padStart(2, '0') // Remaining seconds

    return "$hours" + "h : ${minutes} : ${seconds}" // Return formatted HHh : mm : ss
}

@Preview(showBackground = true)
@Composable
fun HomeChatPaywallBottomSheetPreview() {
    // Previews only the inner content, without the ModalBottomSheet and with no-op callbacks.
    BottomSheetContent(
        onClickPowerCynotro = {},
        dismiss = {}
    )
}
