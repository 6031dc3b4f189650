/*
 * Pairs an integer index with string content, with no serialization annotation.
 */
package ai.cynotro.app.core.model.solution.stem

data class Question(
    val index: Int,
    val content: String,
)
