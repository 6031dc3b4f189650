package ai.cynotro.app.feature.camera.ui.home.view.carousel.lensitem

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.feature.camera.R as CameraR
import androidx.compose.ui.graphics.Color

/**
 * Holds the UI-related data for a lens item in the carousel.
 *
 * @property title The string resource ID of the lens title.
 * @property icon The drawable resource ID of the icon.
 * @property iconOff The drawable resource ID of the icon in an "off" state.
 * @property containerColor The base color for the item's container.
 * @property shadeColor The shade color associated with the container color.
 */
data class LensItemUiModel(
    val title: Int,
    val icon: Int = CameraR.drawable.ic_math,
    val iconOff: Int = CameraR.drawable.ic_math_off,
    val containerColor: Color = CynotroColors.primaryColor,
    val shadeColor: Color = CynotroColors.primaryShadeColor
) {

    /**
     * Built once, when the companion is first used, so BrandingUtil.isCynotroAI() is read only
     * then. The physics entry keeps the blue or indigo colors chosen at that moment, even if
     * branding is checked again later. The math entry repeats the constructor defaults, so
     * changing those defaults does not change this list. Callers get the items in the order
     * written here: translate, summary, math, magic, chemistry, physics, biology.
     */
    companion object {
        /**
         * A list of all available [LensItemUiModel]s.
         */
        val items = listOf(
            LensItemUiModel(
                title = R.string.lens_translate_name,
                icon = CameraR.drawable.ic_language,
                iconOff = CameraR.drawable.ic_language_off,
                containerColor = CynotroColors.primaryAzul,
                shadeColor = CynotroColors.shadeAzul
            ),
            LensItemUiModel(
                title = R.string.lens_summary_name,
                icon = CameraR.drawable.ic_reading,
                iconOff = CameraR.drawable.ic_reading_off,
                containerColor = CynotroColors.primaryVerdigris,
                shadeColor = CynotroColors.shadeVerdigris
            ),
            LensItemUiModel(
                title = R.string.lens_math_name,
                icon = CameraR.drawable.ic_math,
                iconOff = CameraR.drawable.ic_math_off,
                containerColor = CynotroColors.primaryColor,
                shadeColor = CynotroColors.primaryShadeColor
            ),
            LensItemUiModel(
                title = R.string.lens_magic_name,
                icon = CameraR.drawable.ic_magic,
                iconOff = CameraR.drawable.ic_magic_off,
                containerColor = CynotroColors.primaryOrange,
                shadeColor = CynotroColors.shadeOrange
            ),
            LensItemUiModel(
                title = R.string.lens_chemistry_name,
                icon = CameraR.drawable.ic_chemistry,
                iconOff = CameraR.drawable.ic_chemistry_off,
                containerColor = CynotroColors.primaryPink,
                shadeColor = CynotroColors.shadePink
            ),
            LensItemUiModel(
                title = R.string.lens_physics_name,
                icon = CameraR.drawable.ic_physics,
                iconOff = CameraR.drawable.ic_physics_off,
                containerColor = if (BrandingUtil.isCynotroAI()) CynotroColors.primaryBlue else CynotroColors.primaryIndigo,
                shadeColor = if (BrandingUtil.isCynotroAI()) CynotroColors.shadeBlue else CynotroColors.shadeIndigo
            ),
            LensItemUiModel(
                title = R.string.lens_biology_name,
                icon = CameraR.drawable.ic_biology,
                iconOff = CameraR.drawable.ic_biology_off,
                containerColor = CynotroColors.primaryGreen,
                shadeColor = CynotroColors.shadeGreen
            )
        )
    }
}
