/*
 * Turns the snaps from a history query into list-row UI models, one per snap, in the same order.
 * Each snap's lens id becomes a Lenses value, which then picks the title string, icon drawable and
 * background colour. The first solution, if there is one, supplies the solution id and the
 * tutoring flag.
 */
package ai.cynotro.app.feature.history.ui.history.mapper

import ai.cynotro.app.core.lokalise.R as LokaliseR
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.ui.mapper.toColor
import ai.cynotro.app.data.SnapsQuery
import ai.cynotro.app.feature.history.R
import ai.cynotro.app.feature.history.ui.history.view.SnapItemUiModel
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import javax.inject.Inject

class SnapItemUiModelMapper @Inject constructor() {

    fun map(snaps: List<SnapsQuery.Snap>): List<SnapItemUiModel> {
        return snaps.map { snap ->
            val lens = Lenses.fromBackendId(snap.lens_id) ?: Lenses.MAGIC
            val firstSolution = snap.solutions.firstOrNull()
            // False when there are no solutions, because a null type never equals the constant.
            val isTutoring = firstSolution?.type == TUTORING_TYPE
            SnapItemUiModel(
                id = snap.id,
                solutionId = snap.solutions.firstOrNull()?.id ?: 0,
                title = toHistoryItemTitle(lens),
                icon = iconForSubject(lens),
                lens = lens,
                backgroundColor = lens.toColor(),
                iconTint = Color.Unspecified,
                extractedText = snap.extracted_text,
                isTutoring = isTutoring,
                createdAt = snap.created_at,
            )
        }
    }

    /**
     * There is no else branch, so adding a lens value breaks compilation until it gets an icon
     * here; the title mapping below works the same way.
     */
    @DrawableRes
    private fun iconForSubject(lens: Lenses): Int =
        when (lens) {
            Lenses.TRANSLATE -> R.drawable.ic_translate_history
            Lenses.SUMMARY -> R.drawable.ic_reading_history
            Lenses.MATH -> R.drawable.ic_math_history
            Lenses.BIOLOGY -> R.drawable.ic_biology_history
            Lenses.PHYSICS -> R.drawable.ic_physics_history
            Lenses.CHEMISTRY -> R.drawable.ic_chemistry_history
            Lenses.MAGIC -> R.drawable.ic_magic_history
        }

    @StringRes
    private fun toHistoryItemTitle(lens: Lenses): Int =
        when (lens) {
            Lenses.TRANSLATE -> LokaliseR.string.lens_translate_name
            Lenses.SUMMARY -> LokaliseR.string.lens_summary_name
            Lenses.MATH -> LokaliseR.string.lens_math_name
            Lenses.BIOLOGY -> LokaliseR.string.lens_biology_name
            Lenses.PHYSICS -> LokaliseR.string.lens_physics_name
            Lenses.CHEMISTRY -> LokaliseR.string.lens_chemistry_name
            Lenses.MAGIC -> LokaliseR.string.lens_magic_name
        }

    companion object {
        private const val TUTORING_TYPE = "tutoringV1"
    }
}
