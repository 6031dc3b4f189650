/*
 * Maps a backend tag string to its lens; the annotation fixes the JVM facade class name.
 */
@file:JvmName("CropViewModelKt")

package ai.cynotro.app.feature.camera.ui.crop

import ai.cynotro.app.core.model.lenses.Lenses

// Unknown backend tags fall back to the math lens.
fun String.toSelectedLens(): Lenses {
    // Branches are checked top to bottom, so the first lens whose tag equals the string wins.
    return when (this) {
        Lenses.TRANSLATE.backendTag -> Lenses.TRANSLATE
        Lenses.SUMMARY.backendTag -> Lenses.SUMMARY
        Lenses.MATH.backendTag -> Lenses.MATH
        Lenses.MAGIC.backendTag -> Lenses.MAGIC
        Lenses.CHEMISTRY.backendTag -> Lenses.CHEMISTRY
        Lenses.PHYSICS.backendTag -> Lenses.PHYSICS
        Lenses.BIOLOGY.backendTag -> Lenses.BIOLOGY
        else -> Lenses.MATH
    }
}
