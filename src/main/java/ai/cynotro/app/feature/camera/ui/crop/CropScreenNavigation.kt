/*
 * Declares a sealed set of crop-screen destinations: two argument-free actions, a paywall tagged
 * with its source, and four solution routes that each carry the lens, a solution id and the image
 * URI. Because the hierarchy is sealed, a `when` over it can be exhaustive.
 */
package ai.cynotro.app.feature.camera.ui.crop

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.utilities.base.NavigationDestination
import ai.cynotro.app.core.utilities.navigation.PaywallSource
import android.net.Uri

sealed class CropScreenNavigation: NavigationDestination {
    data object CropImage : CropScreenNavigation()
    data object NavigateBack : CropScreenNavigation()

    data class Paywall(val source: PaywallSource) : CropScreenNavigation()
    data class ToStemSolutionScreen(
        val lens: Lenses,
        val solutionId: Int,
        val imageUri: Uri
    ) : CropScreenNavigation()

    /**
     * Only this route adds a free-text instruction to the shared lens, id and image fields.
     */
    data class ToNonStemSolutionScreen(
        val lens: Lenses,
        val solutionId: Int,
        val imageUri: Uri,
        val additionalInstruction: String
    ) : CropScreenNavigation()

    data class ToTutorModeScreen(
        val lens: Lenses,
        val solutionId: Int,
        val imageUri: Uri,
    ) : CropScreenNavigation()

    data class ToReadingSolutionScreen(
        val lens: Lenses,
        val solutionId: Int,
        val imageUri: Uri
    ) : CropScreenNavigation()
}
