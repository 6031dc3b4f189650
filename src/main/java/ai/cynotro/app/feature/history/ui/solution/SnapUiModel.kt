/*
 * Holds a snap's ids, extracted text, instructions, source details and its content variant for the
 * solution screen.
 */
package ai.cynotro.app.feature.history.ui.solution

data class SnapUiModel(
	val snapId: Int,
	val extractedText: String,
	val fileUploadId: Int,
	val additionalInstructions: String,
	val problemUrl: String,
	val source: String,
	val solutionId: Int,
	val content: SnapContentUiModel,
) {
	companion object {
		/**
		 * Zero ids, empty strings and an empty Steps list, so it carries no content.
		 */
		val EMPTY = SnapUiModel(
			snapId = 0,
			extractedText = "",
			fileUploadId = 0,
			additionalInstructions = "",
			problemUrl = "",
			source = "",
			solutionId = 0,
			content = SnapContentUiModel.Steps(emptyList()),
		)
	}
}
