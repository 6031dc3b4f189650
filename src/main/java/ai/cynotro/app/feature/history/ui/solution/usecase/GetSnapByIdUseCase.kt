/*
 * Fetches one snap from the repository and turns it into a SnapUiModel whose content layout
 * depends on the type of the snap's first solution. For "stemV2" and "tutoringV1" solutions, JSON
 * strings of indexed content items are decoded and wrapped into StemV2 or TutoringV1 objects, and
 * their getters supply the fields. Any other type, or no solution at all, takes the step list
 * instead. Malformed or missing JSON produces empty content rather than an error, so only
 * repository failures come back as ApolloResponse.Error.
 */
package ai.cynotro.app.feature.history.ui.solution.usecase

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.solution.indexedcontent.ChunkedMedia
import ai.cynotro.app.core.model.solution.indexedcontent.IndexedContentItem
import ai.cynotro.app.core.model.solution.indexedcontent.IndexedContentItemJson
import ai.cynotro.app.core.model.solution.stem.Media
import ai.cynotro.app.data.SnapQuery
import ai.cynotro.app.data.remote.repository.SnapsRepository
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.feature.history.ui.solution.SnapContentUiModel
import ai.cynotro.app.feature.history.ui.solution.SnapUiModel
import ai.cynotro.app.feature.history.ui.solution.StepUiModel

import javax.inject.Inject

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class GetSnapByIdUseCase @Inject constructor(
    private val repository: SnapsRepository,
) {
    /**
     * A repository error is returned unchanged; a success is remapped into a new Success that
     * carries the UI model.
     */
    suspend fun build(snapId: Int): ApolloResponse<SnapUiModel> {
        return when (val response = repository.getSnapById(snapId)) {
            is ApolloResponse.Success -> {
                val data = response.data
                // Only the first solution is used, and an empty list gives null, which falls
                // through to the steps layout with no steps.
                val solution = data.solutions.firstOrNull()
                
                // A type matching either string means the solution is non-null, so those branches
                // get it directly, while a null solution or any other type uses the steps layout.
                val contentModel = when (solution?.type) {
                    "stemV2" -> buildStemV2Content(solution)
                    "tutoringV1" -> buildTutoringContent(solution)
                    else -> buildStepsContent(solution)
                }

                // Missing text fields become empty strings and a missing solution gives solutionId
                // 0; problemUrl stays empty until the view model fetches it.
                val model = SnapUiModel(
                    snapId = data.id,
                    extractedText = data.extracted_text ?: "",
                    fileUploadId = data.file_upload_id,
                    additionalInstructions = data.additional_instructions ?: "",
                    problemUrl = "",
                    source = data.source ?: "",
                    solutionId = solution?.id ?: 0,
                    content = contentModel
                )
                ApolloResponse.Success(model)
            }
            is ApolloResponse.Error -> response
        }
    }

    private fun buildTutoringContent(solution: SnapQuery.Solution): SnapContentUiModel.Tutoring {
        // A missing JSON field becomes an empty string, which fails to decode and so yields an
        // empty list.
        val solutionIndexedContent = parseIndexedContent(solution.solution_json ?: "")
        val tutoringIndexedContent = parseIndexedContent(solution.tutoring_json ?: "")
        
        // Each item is rebuilt from its index path and tags, with its content as a single text
        // media chunk.
        val solutionCoreItems = solutionIndexedContent.map { json -> IndexedContentItem(json.indexPath, json.tags, chunkedMedia = ChunkedMedia(arrayListOf(Media.Text(json.content)))) }
        val tutoringCoreItems = tutoringIndexedContent.map { json -> IndexedContentItem(json.indexPath, json.tags, chunkedMedia = ChunkedMedia(arrayListOf(Media.Text(json.content)))) }

        // Parse solution_json for description and how to know
        val solutionObj = solutionCoreItems.toTutoringV1()
        
        // Parse tutoring_json for summaries
        val tutoringObj = tutoringCoreItems.toTutoringV1()
        
        // The mid summaries fall back to empty strings when absent, while the end summary notes
        // and steps are passed on exactly as the getters return them.
        return SnapContentUiModel.Tutoring(
            topicDescription = solutionObj.getTopicDescription(),
            topicHowToKnow = solutionObj.getTopicHowToKnow(),
            midSummaryWork = tutoringObj.getMidSummaryWork() ?: "",
            midSummaryEncouragementCorner = tutoringObj.getMidSummaryEncouragementCorner() ?: "",
            endSummaryNotes = tutoringObj.getEndSummaryNotes(),
            endSummarySteps = tutoringObj.getEndSummarySteps()
        )
    }

    private fun buildStemV2Content(solution: SnapQuery.Solution): SnapContentUiModel.StemV2 {
        val indexedContent = parseIndexedContent(solution.solution_json ?: "")
        val coreItems = indexedContent.map { json -> IndexedContentItem(json.indexPath, json.tags, chunkedMedia = ChunkedMedia(arrayListOf(Media.Text(json.content)))) }
        // The StemV2 content list is whatever getItems derives from the wrapped items.
        val stemV2Obj = coreItems.toStemV2()
        return SnapContentUiModel.StemV2(content = stemV2Obj.getItems())
    }

    private fun buildStepsContent(solution: SnapQuery.Solution?): SnapContentUiModel.Steps {
        // This fallback list only serves the last-step comparison; null steps still map to empty
        // content below.
        val steps = solution?.steps ?: emptyList()
        return SnapContentUiModel.Steps(
            content = solution?.steps?.map {
                StepUiModel(
                    title = getTitle(it, steps),
                    isLast = it?.step_number == steps.last()?.step_number,
                    stepNumber = it?.step_number ?: 0,
                    content = it?.step_content ?: ""
                )
            } ?: emptyList()
        )
    }

    // The last step is labelled as the solution, every other one as a step
    private fun getTitle(item: SnapQuery.Step?, steps: List<SnapQuery.Step?>): Int {
        // This uses the same number match as isLast, so a step titled as the solution is always
        // the one marked last.
        return if (item?.step_number == steps.last()?.step_number) {
            R.string.solver_solution
        } else {
            R.string.lens_math_step_label
        }
    }

    private fun parseIndexedContent(jsonString: String): List<IndexedContentItem> {
        // Any decode failure, including the empty string passed for a missing field, yields an
        // empty list instead of an error.
        return try {
            val json = Json
            val serializer = ListSerializer(IndexedContentItemJson.serializer())
            val shared = json.decodeFromString(serializer, jsonString)
            // For an item with null content and text media "a" and "b" plus one non-text entry,
            // the content becomes "a\nb".
            shared.map { item ->
                // Items without plain content fall back to their text media joined line by line
                val content = item.content ?: item.media.filter { it.type == "text" }.joinToString("\n") { it.text }
                // Tags are copied into a mutable map.
                IndexedContentItem(item.indexPath, item.tags.toMutableMap(), chunkedMedia = ChunkedMedia(arrayListOf(Media.Text(content))))
            }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
