/*
 * Shows a modal bottom sheet where the user picks step mode or rocket mode and then confirms the
 * choice. SwitchModeBottomSheet hosts the sheet and wraps the caller's dismiss, so the sheet
 * animates closed before that callback runs. BottomSheetContent keeps a local pending selection,
 * seeded from the passed mode. Only the confirm button sends that selection out through
 * onSelectMode. Tapping a card changes just the local choice, so closing with the X icon or
 * swiping the sheet away discards it.
 */
package ai.cynotro.app.feature.camera.ui.solution.bottomsheet

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.feature.camera.ui.crop.model.SolutionMode
import ai.cynotro.app.feature.camera.ui.solution.view.solutionmode.SolutionModeCard
import ai.cynotro.app.feature.camera.ui.solution.view.solutionmode.SolutionModeCardUiModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun SwitchModeBottomSheet(
    primaryColor: Color,
    shadeColor: Color,
    sheetState: SheetState,
    solutionMode: SolutionMode,
    dismiss: () -> Unit,
    onSelectMode: (SolutionMode) -> Unit,
) {
    // This scope is tied to the composition and lets click handlers run the suspending
    // sheetState.hide().
    val scope = rememberCoroutineScope()

    // The empty dragHandle lambda draws no handle. Swiping down or tapping outside goes through
    // onDismissRequest, which calls the caller's dismiss directly rather than the
    // hide-then-dismiss wrapper below.
    ModalBottomSheet(
        onDismissRequest = { dismiss() },
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {},
    ) {

        BottomSheetContent(
            primaryColor = primaryColor,
            shadeColor = shadeColor,
            // Hide the sheet first, then notify the caller once the animation is done
            dismiss = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // invokeOnCompletion fires whether hide() finishes or is cancelled, so the
                    // caller is still told about the dismissal even if the animation is
                    // interrupted.
                    dismiss()
                }
            },
            onSelectMode = onSelectMode,
            solutionMode = solutionMode,
        )
    }
}

@Composable
private fun BottomSheetContent(
    primaryColor: Color,
    shadeColor: Color,
    dismiss: () -> Unit,
    onSelectMode: (SolutionMode) -> Unit,
    solutionMode: SolutionMode,
) {
    // remember has no keys, so solutionMode only sets the starting value. For example, if the
    // sheet opens with ROCKET_MODE and the user taps the step card, the state becomes STEP_MODE
    // and stays that way even if the caller recomposes with ROCKET_MODE while this content stays
    // composed.
    val state = remember { mutableStateOf(solutionMode) }

    // The Box lets the close button sit over the column's top-end corner instead of taking up a
    // row of its own.
    Box {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(
                    start = CynotroSpacing.extraExtraLarge,
                    top = CynotroSpacing.extraExtraLarge,
                    bottom = CynotroSpacing.large,
                    end = 30.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.solution_mode_title),
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = CynotroTextStyle.heading2,
            )
            Spacer(Modifier.height(CynotroSpacing.small))
            // Each card is highlighted only when the pending state equals its mode. Because the
            // state holds a single value, at most one of the two cards appears selected at a time.
            SolutionModeCard(
                uiModel = stringResource(R.string.solution_mode_steps_title)
                    .let { title ->
                        SolutionModeCardUiModel(
                            title = title,
                            stringResource(R.string.solution_mode_steps_description),
                            selectedColor = primaryColor,
                            icon = ai.cynotro.app.feature.camera.R.drawable.ic_step_mode,
                        )
                    },
                isSelected = state.value == SolutionMode.STEP_MODE,
                onClick = { state.value = SolutionMode.STEP_MODE }
            )

            Spacer(Modifier.height(CynotroSpacing.small))
            // Clicking a card only rewrites the pending state, which recomposes both cards.
            // Nothing is reported to the caller until the confirm button is pressed.
            SolutionModeCard(
                uiModel = stringResource(R.string.solution_mode_rocket_title)
                    .let { title ->
                        SolutionModeCardUiModel(
                            title = title,
                            stringResource(R.string.solution_mode_rocket_description),
                            selectedColor = primaryColor,
                            icon = ai.cynotro.app.feature.camera.R.drawable.ic_rocket,
                        )
                    },
                isSelected = state.value == SolutionMode.ROCKET_MODE,
                onClick = { state.value = SolutionMode.ROCKET_MODE }
            )
            Spacer(Modifier.height(CynotroSpacing.large))
            // The choice is reported first and the hide starts afterwards. The caller's own
            // dismiss then runs once the hide coroutine completes.
            PrimaryTextButton(
                text = stringResource(R.string.solution_mode_button_label),
                containerColor = primaryColor,
                shadeColor = shadeColor,
                modifier = Modifier.padding(end = 10.dp),
                onClick = {
                    onSelectMode(state.value)
                    dismiss.invoke()
                }
            )
        }

        // Closing here uses the same hide-then-dismiss path but never calls onSelectMode, so any
        // card tapped since opening is dropped.
        IconButton(
            onClick = { dismiss() },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = CynotroSpacing.extraSmall, end = CynotroSpacing.extraSmall),
            content = {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }
        )
    }

}

/**
 * Renders only the content, without ModalBottomSheet, so there is no sheet state or hide animation
 * and the callbacks do nothing. Seeding it with ROCKET_MODE shows the rocket card as selected.
 */
@Composable
fun SwitchModeBottomSheetPreview() {
    val primaryColor = CynotroColors.primaryBlue
    val shadeColor = CynotroColors.shadeBlue

    BottomSheetContent(
        primaryColor = primaryColor,
        shadeColor = shadeColor,
        dismiss = {},
        onSelectMode = {},
        solutionMode = SolutionMode.ROCKET_MODE
    )
}
