package ai.cynotro.app.core.lokalise

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The app's language: one of [CynotroLanguages.cynotroLanguages], applied as the default locale.
 */
object LanguageManager {
    /** The language's identifier as the server stores it ("en", "zh-Hans", ...). */
    fun getCurrentLocalIdentifier(): String =
        currentLanguage()?.localeIdentifier ?: Locale.getDefault().toLanguageTag()

    /** The language's English name, as the language sheet lists it. */
    fun getLocal(): String =
        currentLanguage()?.englishName ?: Locale.getDefault().getDisplayLanguage(Locale.ENGLISH)

    fun updateResources(context: Context, localeIdentifier: String) {
        val locale = Locale.forLanguageTag(localeIdentifier)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration).apply { setLocale(locale) }
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }

    private fun currentLanguage(): Option? {
        val current = Locale.getDefault()
        return CynotroLanguages.cynotroLanguages.firstOrNull {
            Locale.forLanguageTag(it.localeIdentifier).toLanguageTag() == current.toLanguageTag()
        } ?: CynotroLanguages.cynotroLanguages.firstOrNull {
            Locale.forLanguageTag(it.localeIdentifier).language == current.language
        }
    }
}
