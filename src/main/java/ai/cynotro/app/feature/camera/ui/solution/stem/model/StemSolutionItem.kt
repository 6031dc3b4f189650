/*
 * Describes the kinds of entries a STEM solution screen can hold. Because the class is sealed, a
 * `when` over it covers every kind and needs no else branch.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem.model

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

sealed class StemSolutionItem {
    data class ProblemUiModel(
        val imageUri: String,
        @StringRes val problemTitle: Int,
        val extractedText: String,
    ) : StemSolutionItem()

    data class ContextNeededUiModel(
        val color: Color,
    ) : StemSolutionItem()

    data class FeedbackUiModel(
        val isFeedbackSent: Boolean,
    ) : StemSolutionItem()
}
