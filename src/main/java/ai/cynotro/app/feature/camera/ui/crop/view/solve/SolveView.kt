/*
 * Draws the bottom action area of the crop screen. The layout depends on the selected lens, and
 * every tap goes up as a SolveViewUiAction through the single onUiAction callback. MAGIC shows
 * AnythingLensBottomView and TRANSLATE shows a language picker with a translate button. Every
 * other lens gets one weighted solve button, colored by the lens and labeled through toSolveLabel.
 * The navigation bar inset is read once and added as bottom padding in the TRANSLATE and default
 * branches, which keeps those controls above the system bar.
 */
package ai.cynotro.app.feature.camera.ui.crop.view.solve

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.domain.UserTier
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.core.ui.mapper.toColor
import ai.cynotro.app.core.ui.mapper.toShadeColor
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.WindowInsets

@Composable
fun SolveView(
    selectedLens: Lenses,
    selectedLanguage: String,
    enabled: Boolean,
    userTier: UserTier,
    modifier: Modifier = Modifier,
    shouldDisplayTutorBadge: Boolean,
    onUiAction: (SolveViewUiAction) -> Unit
) {
    // This is the height of the bottom navigation bar inset. The MAGIC branch does not add it
    // here, so that view gets only the caller's modifier.
    val safeAreaBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    when (selectedLens) {
        // The view's extra instruction text is passed along inside the action, so the receiver
        // gets the tap and the typed text together.
        Lenses.MAGIC -> AnythingLensBottomView(
            modifier = modifier,
            onClick = { additionInstructions ->
                onUiAction(SolveViewUiAction.OnClickSolveAnythingLens(additionInstructions))
            }
        )

        // The outer large padding is applied first and the bottom inset second. The width cap then
        // adds twice the large spacing to 500dp.
        Lenses.TRANSLATE ->
            TranslateBottomView(
                modifier = modifier
                    .padding(CynotroSpacing.large)
                    .padding(bottom = safeAreaBottom)
                    .widthIn(max = 500.dp + CynotroSpacing.large * 2),
                selectedLanguage = selectedLanguage,
                enabled = enabled,
                onClickSelectLanguage = {
                    onUiAction(SolveViewUiAction.OnClickSelectLanguage)
                },
                onClickTranslateButton = {
                    onUiAction(SolveViewUiAction.OnClickTranslateButton)
                }
            )

        else -> Row(
            modifier = modifier
                .padding(bottom = safeAreaBottom),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // A weight of 1f makes the button fill the row's width. Its padding sits inside that
            // weighted slot, so the spacing around the button does not push it past the row.
            PrimaryTextButton(
                text = stringResource(selectedLens.toSolveLabel()),
                onClick = { onUiAction(SolveViewUiAction.OnClickSolveButton) },
                modifier = Modifier
                    .weight(1f)
                    .padding(CynotroSpacing.large),
                enabled = enabled,
                false,
                containerColor = selectedLens.toColor(),
                shadeColor = selectedLens.toShadeColor()
            )
        }
    }
}

@Composable
private fun NewBadge(modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.BottomCenter) {
        // The outer box fills the 28dp pill with shadeRed. The inner box is inset 1dp on the top
        // and sides and 4dp at the bottom. As a result, the darker band shows as a thin rim with a
        // thicker strip along the lower edge.
        Box(
            modifier = Modifier
                .height(28.dp)
                .background(
                    color = CynotroColors.shadeRed,
                    shape = CynotroShapes.largeRoundedCorner
                )
                .clip(CynotroShapes.largeRoundedCorner),
            contentAlignment = Alignment.BottomCenter
        ) {
            Box(
                modifier = Modifier
                    .height(28.dp)
                    .padding(start = 1.dp, top = 1.dp, end = 1.dp, bottom = 4.dp)
                    .background(
                        color = CynotroColors.primaryRed,
                        shape = CynotroShapes.largeRoundedCorner
                    )
                    .padding(horizontal = CynotroSpacing.small),
                contentAlignment = Alignment.Center
            ) {
                // The white text sits centered on primaryRed, inside the horizontal small padding.
                Text(
                    text = stringResource(R.string.general_new),
                    color = Color.White,
                    style = CynotroTextStyle.textExtraSmall700
                )
            }
        }
    }
}

/**
 * MATH falls through to the default branch, so this preview renders the single solve button.
 */
@Preview
@Composable
private fun SolveViewPreview() {
    SolveView(
        selectedLens = Lenses.MATH,
        selectedLanguage = "EN",
        enabled = true,
        userTier = UserTier.FREE,
        shouldDisplayTutorBadge = true,
        onUiAction = { }
    )
}

/**
 * This when is an expression with no else, so the compiler requires an entry for every Lenses
 * value. Adding a lens will not build until a label is added here.
 */
@StringRes private fun Lenses.toSolveLabel() =
    when (this) {
        Lenses.MAGIC -> R.string.lens_magic_solve_label
        Lenses.TRANSLATE -> R.string.lens_translate_solve_label
        Lenses.SUMMARY -> R.string.lens_summary_solve_label
        Lenses.MATH -> R.string.lens_math_solve_label
        Lenses.CHEMISTRY -> R.string.lens_chemistry_solve_label
        Lenses.PHYSICS -> R.string.lens_physics_solve_label
        Lenses.BIOLOGY -> R.string.lens_biology_solve_label
    }
