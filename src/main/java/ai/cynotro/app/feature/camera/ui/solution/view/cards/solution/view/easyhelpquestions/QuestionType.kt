/*
 * Tells which help entry was tapped: two fixed singletons, or a generated question that carries
 * its text.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.cards.solution.view.easyhelpquestions

sealed class QuestionType {
    data object AskQuestion : QuestionType()
    data object HelpAmLost : QuestionType()
    data class GeneratedQuestion(val question: String) : QuestionType()
}
