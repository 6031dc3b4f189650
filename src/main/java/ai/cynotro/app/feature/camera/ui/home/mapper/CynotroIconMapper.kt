/*
 * Maps each Lenses value to a drawable resource ID for its chat icon, with one mapping for general
 * chat and one for solution chat. Both use `when` as an expression without `else`, so adding a
 * Lenses value breaks compilation until it gets an icon here.
 */
package ai.cynotro.app.feature.camera.ui.home.mapper

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.feature.camera.R
import androidx.annotation.DrawableRes

@DrawableRes
fun Lenses.toGeneralChatIcon(): Int = when (this) {
    Lenses.TRANSLATE -> R.drawable.ic_cynotro_general_chat_translate
    Lenses.SUMMARY -> R.drawable.ic_cynotro_general_chat_reading
    Lenses.MATH -> R.drawable.ic_cynotro_general_chat_math
    Lenses.MAGIC -> R.drawable.ic_cynotro_general_chat_magic
    Lenses.CHEMISTRY -> R.drawable.ic_cynotro_general_chat_chemistry
    Lenses.PHYSICS -> R.drawable.ic_cynotro_general_chat_physics
    Lenses.BIOLOGY -> R.drawable.ic_cynotro_general_chat_biology
}

@DrawableRes
fun Lenses.toSolutionChatIcon(): Int = if (BrandingUtil.isManabie()) {
    R.drawable.ic_cynotro_solution_chat_math
} else {
    when (this) {
        Lenses.TRANSLATE -> R.drawable.ic_cynotro_solution_chat_translate
        Lenses.SUMMARY -> R.drawable.ic_cynotro_solution_chat_reading
        Lenses.MATH -> R.drawable.ic_cynotro_solution_chat_math
        Lenses.MAGIC -> R.drawable.ic_cynotro_solution_chat_magic
        Lenses.CHEMISTRY -> R.drawable.ic_cynotro_solution_chat_chemistry
        Lenses.PHYSICS -> R.drawable.ic_cynotro_solution_chat_physics
        Lenses.BIOLOGY -> R.drawable.ic_cynotro_solution_chat_biology
    }
}
