/*
 * Numbered step carrying Media content and an optional, nullable level.
 */
package ai.cynotro.app.core.model.solution.stem

data class StemV2Step(
    val num: Int,
    val content: Media,
    val level: Int?
)
