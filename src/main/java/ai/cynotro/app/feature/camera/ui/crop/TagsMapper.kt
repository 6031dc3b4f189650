/*
 * Turns the chosen lens, tutor mode and switch-lens flag into an ordered list of string tags. Only
 * the translate lens suspends, to fetch the language for its locale tag.
 */
package ai.cynotro.app.feature.camera.ui.crop

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.feature.camera.domain.usecase.GetTranslationLanguageUseCase
import javax.inject.Inject

class TagsMapper @Inject constructor(
    private val getTranslationLanguageUseCase: GetTranslationLanguageUseCase,
) {

    companion object {
        private const val STEM_V2 = "stemV2"
        private const val TUTORING_V1 = "tutoringV1"
    }

    suspend fun map(
        selectedLens: Lenses,
        includeSwitchLens: Boolean,
        isTutorMode: Boolean
    ): List<String> {

        // Every branch ends with visionEnabled, and lenses without their own case use their
        // lowercased name as the first tag.
        var tags = when (selectedLens) {
            Lenses.MAGIC -> listOf("magic", "visionEnabled")
            Lenses.SUMMARY -> listOf("summary", "visionEnabled")
            Lenses.TRANSLATE -> {
                val translationLanguage = getTranslationLanguageUseCase.build()
                listOf("translate", "locale:${translationLanguage}", "visionEnabled")
            }

            else -> listOf(selectedLens.name.lowercase(), "visionEnabled")
        }

        // A math-like lens gets exactly one of tutoringV1 or stemV2, and tutor mode alone changes
        // nothing.
        tags = if (isTutorMode && selectedLens.isMathLike()) {
            tags + TUTORING_V1
        } else if (selectedLens.isMathLike()) {
            tags + STEM_V2
        } else tags

        // The API-level tag always goes last.
        return if (includeSwitchLens) {
            tags + "supportedApiLevel:1"
        } else tags
    }
}
