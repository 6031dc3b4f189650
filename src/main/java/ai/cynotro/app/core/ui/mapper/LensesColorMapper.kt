/*
 * Maps a Compose pager's current page to a lens, and each lens to a primary color and a shade
 * color, so pager-driven UI can be tinted by the selected lens. Pages are matched to lenses by
 * enum ordinal, and only the physics colors depend on branding.
 */
package ai.cynotro.app.core.ui.mapper

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.Color

fun PagerState.selectedLens(): Lenses =
    if (this.pageCount == 1) {
        Lenses.MATH
    } else {
        // Page order must follow the enum's declaration order; any page index that matches no
        // ordinal falls back to MATH.
        when (this.currentPage) {
            Lenses.TRANSLATE.ordinal -> Lenses.TRANSLATE
            Lenses.SUMMARY.ordinal -> Lenses.SUMMARY
            Lenses.MATH.ordinal -> Lenses.MATH
            Lenses.MAGIC.ordinal -> Lenses.MAGIC
            Lenses.CHEMISTRY.ordinal -> Lenses.CHEMISTRY
            Lenses.PHYSICS.ordinal -> Lenses.PHYSICS
            Lenses.BIOLOGY.ordinal -> Lenses.BIOLOGY
            else -> Lenses.MATH
        }
    }

fun Lenses.toColor(): Color = when (this) {
    Lenses.TRANSLATE -> CynotroColors.primaryAzul
    Lenses.SUMMARY -> CynotroColors.primaryVerdigris
    Lenses.MATH -> CynotroColors.primaryColor
    Lenses.MAGIC -> CynotroColors.primaryOrange
    Lenses.CHEMISTRY -> CynotroColors.primaryPink
    // The branding check runs on every call, so the color follows the current branding.
    Lenses.PHYSICS -> if (BrandingUtil.isCynotroAI()) CynotroColors.primaryBlue else CynotroColors.primaryIndigo
    Lenses.BIOLOGY -> CynotroColors.primaryGreen
}

/**
 * Mirrors toColor lens for lens, including the same branding choice for PHYSICS.
 */
fun Lenses.toShadeColor(): Color = when (this) {
    Lenses.TRANSLATE -> CynotroColors.shadeAzul
    Lenses.SUMMARY -> CynotroColors.shadeVerdigris
    Lenses.MATH -> CynotroColors.primaryShadeColor
    Lenses.MAGIC -> CynotroColors.shadeOrange
    Lenses.CHEMISTRY -> CynotroColors.shadePink
    Lenses.PHYSICS -> if (BrandingUtil.isCynotroAI()) CynotroColors.shadeBlue else CynotroColors.shadeIndigo
    Lenses.BIOLOGY -> CynotroColors.shadeGreen
}
