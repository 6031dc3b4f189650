/*
 * Models a snap's displayable content as one of three shapes: structured stem items, a list of
 * steps, or tutoring summary data.
 */
package ai.cynotro.app.feature.history.ui.solution

import ai.cynotro.app.core.model.solution.stem.StemV2Item
import ai.cynotro.app.core.model.solution.tutor.TutoringEndSummaryNote
import ai.cynotro.app.core.model.solution.tutor.TutoringEndSummaryStep

sealed class SnapContentUiModel {

	data class StemV2(val content: List<StemV2Item>) : SnapContentUiModel()

	data class Steps(val content: List<StepUiModel>) : SnapContentUiModel()

	/**
	 * Topic fields and both end-summary lists may be null, while both mid-summary strings must
	 * always be present.
	 */
	data class Tutoring(
		val topicDescription: String?,
		val topicHowToKnow: String?,
		val midSummaryWork: String,
		val midSummaryEncouragementCorner: String,
		val endSummaryNotes: List<TutoringEndSummaryNote>?,
		val endSummarySteps: List<TutoringEndSummaryStep>?
	) : SnapContentUiModel()
}
