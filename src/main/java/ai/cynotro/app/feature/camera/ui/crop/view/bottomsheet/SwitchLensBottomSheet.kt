/*
 * Shows a modal bottom sheet that offers a lens switch, with an illustration and button colours
 * taken from the selected lens and labels filled with lensSlug. SwitchLensBottomSheet owns the
 * sheet and its SheetState. It hands a stateless content composable three callbacks: continue,
 * switch, and a close action that animates the sheet out before calling dismiss. The two main
 * buttons only forward to the caller's callbacks, so the caller decides whether the sheet goes
 * away after either choice. A private mapping from Lenses to a drawable supplies the image, and a
 * preview renders the content on its own without a sheet.
 */
package ai.cynotro.app.feature.camera.ui.crop.view.bottomsheet

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.core.ui.mapper.toColor
import ai.cynotro.app.core.ui.mapper.toShadeColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.launch

/**
 * Wraps the content in a ModalBottomSheet driven by the caller's SheetState; the caller must stop
 * composing this sheet when dismiss fires, or it stays on screen.
 */
@Composable
fun SwitchLensBottomSheet(
    selectedLens: Lenses,
    lensSlug: String,
    sheetState: SheetState,
    onSwitchLens: () -> Unit,
    onContinueWithLens: () -> Unit,
    dismiss: () -> Unit,
) {
    // Scope tied to this composition, needed because hide() suspends and cannot be called directly
    // from a click handler.
    val scope = rememberCoroutineScope()
    // Animate the sheet out before notifying the caller
    val hideAndDismiss: () -> Unit = {
        scope.launch { sheetState.hide() }.invokeOnCompletion { dismiss() }
    }
    // Swipe-down and taps outside the sheet reach the caller's dismiss directly, without going
    // through hideAndDismiss.
    ModalBottomSheet(
        onDismissRequest = dismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = @Composable {
            // The default Material drag handle, which makes clear the sheet can be swiped away.
            BottomSheetDefaults.DragHandle()
        },
        content = {
            BottomSheetContent(
                selectedLens = selectedLens,
                lensSlug = lensSlug,
                onSwitchLens = onSwitchLens,
                dismiss = hideAndDismiss,
                onContinueWithLens = onContinueWithLens,
            )
        },
    )
}

/**
 * Kept stateless and separate from the sheet so the preview can render it without a SheetState or
 * coroutine scope.
 */
@Composable
private fun BottomSheetContent(
    selectedLens: Lenses,
    lensSlug: String,
    onSwitchLens: () -> Unit,
    dismiss: () -> Unit,
    onContinueWithLens: () -> Unit,
) {
    // A Box lets the close button overlay the top-end corner of the column instead of taking up
    // its own row.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // Vertical scrolling keeps both buttons reachable when the text and image are taller than
        // the sheet allows, such as in landscape or with large fonts.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(CynotroSpacing.extraExtraLarge))
            // The illustration is decorative, so a null contentDescription makes screen readers
            // skip it.
            Image(
                modifier = Modifier,
                imageVector = ImageVector.vectorResource(id = selectedLens.toSwitchLensImage()),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
            // lensSlug is the format argument, so the heading shows the caller's label exactly as
            // passed, for example "Physique" in the preview.
            Text(
                modifier = Modifier.padding(
                    start = CynotroSpacing.extraExtraLarge,
                    end = CynotroSpacing.extraExtraLarge,
                ),
                text = stringResource(
                    id = ai.cynotro.app.core.lokalise.R.string.switch_lens_do_you_want_to_switch_to_x_lens,
                    lensSlug,
                ),
                color = CynotroColors.primaryTextColor,
                textAlign = TextAlign.Center,
                style = CynotroTextStyle.heading2,
            )
            Spacer(modifier = Modifier.height(CynotroSpacing.small))
            Text(
                modifier = Modifier.padding(
                    start = CynotroSpacing.extraExtraLarge,
                    end = CynotroSpacing.extraExtraLarge,
                ),
                text = stringResource(id = ai.cynotro.app.core.lokalise.R.string.switch_lens_will_give_you_more_accurate_solution),
                color = CynotroColors.primaryTextColor,
                textAlign = TextAlign.Center,
                style = CynotroTextStyle.textLarge500,
            )
            Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
            // The neutral option, drawn white with a neutral shade; it only calls
            // onContinueWithLens and does not hide the sheet itself.
            PrimaryTextButton(
                text = stringResource(id = ai.cynotro.app.core.lokalise.R.string.switch_lens_no_continue),
                onClick = onContinueWithLens,
                modifier = Modifier.padding(
                    start = CynotroSpacing.extraExtraLarge,
                    end = CynotroSpacing.extraExtraLarge,
                    bottom = CynotroSpacing.large,
                ),
                containerColor = Color.White,
                shadeColor = CynotroColors.neutral200,
                textColor = CynotroColors.primaryTextColor,
            )
            // The switch option is tinted with the selected lens's colours and labelled with
            // lensSlug; like the other button, it leaves hiding the sheet to the caller.
            PrimaryTextButton(
                text = stringResource(id = ai.cynotro.app.core.lokalise.R.string.switch_lens_yes_switch_to_x, lensSlug),
                onClick = onSwitchLens,
                modifier = Modifier.padding(
                    start = CynotroSpacing.extraExtraLarge,
                    end = CynotroSpacing.extraExtraLarge,
                    bottom = CynotroSpacing.large,
                ),
                containerColor = selectedLens.toColor(),
                shadeColor = selectedLens.toShadeColor(),
            )
        }
        // Declared after the column so it is drawn above it, and it is the only control wired to
        // hideAndDismiss.
        IconButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = CynotroSpacing.extraSmall, end = CynotroSpacing.extraSmall),
            onClick = dismiss,
            content = {
                Icon(
                    imageVector = Icons.Default.Clear,
                    contentDescription = "Close",
                )
            },
        )
    }
}

/**
 * Maps each lens to its illustration resource ID; because the when is used as an expression, it
 * must be exhaustive, so a new Lenses constant will not compile until a branch is added here.
 */
private fun Lenses.toSwitchLensImage(): Int {
    return when (this) {
        Lenses.TRANSLATE -> ai.cynotro.app.feature.camera.R.drawable.lens_translate_switch
        Lenses.SUMMARY -> ai.cynotro.app.feature.camera.R.drawable.lens_summary_switch
        Lenses.MATH -> ai.cynotro.app.feature.camera.R.drawable.lens_math_switch
        Lenses.MAGIC -> ai.cynotro.app.feature.camera.R.drawable.lens_magic_switch
        Lenses.CHEMISTRY -> ai.cynotro.app.feature.camera.R.drawable.lens_chemistry_switch
        Lenses.PHYSICS -> ai.cynotro.app.feature.camera.R.drawable.lens_physics_switch
        Lenses.BIOLOGY -> ai.cynotro.app.feature.camera.R.drawable.lens_biology_switch
    }
}

@Preview
@Composable
fun HomeChatAgeLimitBottomSheetPreview() {
    // Renders only the content with no-op callbacks, the MATH lens and a sample label, so no sheet
    // state is needed.
    BottomSheetContent(
        selectedLens = Lenses.MATH,
        lensSlug = "Physique",
        onSwitchLens = {},
        dismiss = {},
        onContinueWithLens = {},
    )
}
