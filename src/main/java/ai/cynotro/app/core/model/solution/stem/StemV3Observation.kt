package ai.cynotro.app.core.model.solution.stem

/**
 * One observation of a STEM solution: its heading and its LaTeX body.
 */
data class StemV3Observation(
    val title: String,
    val body: String,
)
