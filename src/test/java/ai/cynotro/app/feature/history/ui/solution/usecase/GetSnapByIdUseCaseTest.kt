/*
 * Answers SnapQuery with hand-built snap JSON and checks how GetSnapByIdUseCase rebuilds
 * SnapContentUiModel from the solution_json and tutoring_json strings. Snap 1 is a stemV2
 * solution. Snap 2 is tutoringV1: its solution_json holds the topic items and its tutoring_json
 * holds the mid and end summary items. The repository picks which snap to answer with from the
 * snapId in the request body.
 */
package ai.cynotro.app.feature.history.ui.solution.usecase

import ai.cynotro.app.core.model.solution.stem.Media
import ai.cynotro.app.core.model.solution.stem.StemV2HighLevelStep
import ai.cynotro.app.core.model.solution.stem.StemV2Item
import ai.cynotro.app.core.model.solution.stem.StemV2Step
import ai.cynotro.app.core.model.solution.tutor.TutoringEndSummaryNote
import ai.cynotro.app.core.model.solution.tutor.TutoringEndSummaryStep
import ai.cynotro.app.data.remote.repository.snapsRepositoryAnswering
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.feature.history.ui.solution.SnapContentUiModel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A past snap opens as its solution, rebuilt from the IndexedContent JSON that SnapQuery returns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetSnapByIdUseCaseTest {
    /**
     * One IndexedContent item as JSON: an index path array, text content, a tags object and an
     * empty media list. The content is pasted in unescaped, so it must not contain quotes.
     */
    private fun item(path: String, content: String, tags: String = "{}") =
        """{"indexPath":$path,"content":"$content","tags":$tags,"media":[]}"""

    /**
     * The solution id is the snap id times 10, so snap 1 has solution 10. JsonPrimitive turns each
     * JSON text into an escaped string literal, because solution_json and tutoring_json travel as
     * strings. A null tutoringJson becomes JSON null.
     */
    private fun snap(id: Int, type: String, solutionJson: String, tutoringJson: String?) =
        """{"data":{"snap":{"id":$id,"file_upload_id":5,"lens_id":1,"created_at":"2025-01-01T10:00:00Z",""" +
            """"source":"camera","additional_instructions":null,"extracted_text":"2x+3=7","redefined_problem":null,""" +
            """"solutions":[{"id":${id * 10},"lens_id":1,"feedback_positive":null,"feedback_content":null,"steps":null,""" +
            """"type":"$type","solution_json":${JsonPrimitive(solutionJson)},"tutoring_json":${JsonPrimitive(tutoringJson)}}]}}}"""

    @Test
    fun stemV2AndTutoringV1SnapsBecomeTheirSolutionContent() = runBlocking {
        // The one highLevelStep item becomes both the overview listing all high-level steps and a
        // HighLevelStep item of its own. The step item has no content field: its text comes from
        // its media entry and its level from the level tag.
        val stemJson = "[" + listOf(
            item("""["assumptions"]""", "x is real"),
            item("""["highLevelApproach","highLevelStep",1]""", "Isolate x"),
            """{"indexPath":["step",1],"tags":{"level":1},"media":[{"type":"text","text":"x = 2"}]}""",
        ).joinToString(",") + "]"
        val topicJson = "[" + item("""["topic"]""", "Linear equations") + "," + item("""["howToKnow"]""", "One unknown") + "]"
        // A mistake and a reminder with the same number (1) combine into one
        // TutoringEndSummaryNote. Summary step 1 and its hint and work sub-paths combine into one
        // TutoringEndSummaryStep.
        val tutoringJson = "[" + listOf(
            item("""["tutoringMidSummary","work"]""", "You subtracted 3"),
            item("""["tutoringMidSummary","encouragementCorner"]""", "Great start"),
            item("""["tutoringEndSummary","cynotroNotes","mistake",1]""", "Sign slip"),
            item("""["tutoringEndSummary","cynotroNotes","reminder",1]""", "Check signs"),
            item("""["tutoringEndSummary","summarySteps","step",1]""", "Subtract"),
            item("""["tutoringEndSummary","summarySteps","step",1,"hint"]""", "Move the 3"),
            item("""["tutoringEndSummary","summarySteps","step",1,"work"]""", "2x = 4"),
        ).joinToString(",") + "]"
        // The closing brace in the match keeps snapId 1 from matching a longer id such as 12.
        // Every other request gets snap 2.
        val useCase = GetSnapByIdUseCase(snapsRepositoryAnswering { body ->
            if ("\"snapId\":1}" in body) snap(1, "stemV2", stemJson, null) else snap(2, "tutoringV1", topicJson, tutoringJson)
        })

        val stem = (useCase.build(1) as ApolloResponse.Success).data
        val highLevelStep = StemV2HighLevelStep(1, "Isolate x")
        // fileUploadId 5 comes from file_upload_id in the snap JSON.
        assertEquals(listOf(1, 10, 5), listOf(stem.snapId, stem.solutionId, stem.fileUploadId))
        assertEquals(
            SnapContentUiModel.StemV2(listOf(
                StemV2Item.Assumptions("x is real"),
                StemV2Item.HighLevelOverview(listOf(highLevelStep)),
                StemV2Item.HighLevelStep(highLevelStep),
                StemV2Item.Step(StemV2Step(1, Media.Text("x = 2"), level = 1)),
            )),
            stem.content
        )
        assertEquals(
            SnapContentUiModel.Tutoring(
                topicDescription = "Linear equations",
                topicHowToKnow = "One unknown",
                midSummaryWork = "You subtracted 3",
                midSummaryEncouragementCorner = "Great start",
                endSummaryNotes = listOf(TutoringEndSummaryNote("Sign slip", "Check signs")),
                endSummarySteps = listOf(TutoringEndSummaryStep(1, "Subtract", "Move the 3", "2x = 4")),
            ),
            (useCase.build(2) as ApolloResponse.Success).data.content
        )
    }
}
