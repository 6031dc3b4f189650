/*
 * Maps each lens to the string resource used as its crop-screen label. The when has no else
 * branch, so a new Lenses value without a case here stops compilation.
 */
package ai.cynotro.app.feature.camera.ui.crop.mapper

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.lenses.Lenses
import androidx.annotation.StringRes

@StringRes
fun Lenses.toCropLabel(): Int = when (this) {
    Lenses.TRANSLATE -> R.string.lens_translate_crop_label
    Lenses.SUMMARY -> R.string.lens_summary_crop_label
    Lenses.MATH -> R.string.lens_math_crop_label
    Lenses.CHEMISTRY -> R.string.lens_chemistry_crop_label
    Lenses.MAGIC -> R.string.lens_magic_crop_label
    Lenses.PHYSICS -> R.string.lens_physics_crop_label
    Lenses.BIOLOGY -> R.string.lens_biology_crop_label
}
