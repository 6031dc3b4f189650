/*
 * Builds two lazily computed language lists from the JDK's installed locales and picks a default
 * language code for the device. Each list scans Locale.getAvailableLocales(), indexes every locale
 * by a display name, and keeps only the fixed names that find a match, so which entries appear
 * depends on the JDK's locale data. options matches English names and puts four fixed entries
 * first, while cynotroLanguages matches native names and keeps the order and codes of
 * cynotroSupportedLanguages. getUserPreferredLocaleId returns a key of cynotroSupportedLanguages.
 */
package ai.cynotro.app.core.lokalise

import java.util.Locale

object CynotroLanguages {
  /**
   * Each name must equal the JDK's native display name exactly, or that of its code's language,
   * or cynotroLanguages silently drops that entry.
   */
  private val cynotroSupportedLanguages = listOf(
    "en" to "English",
    "ar" to "العربية",
    "bn" to "বাংলা",
    "de" to "Deutsch",
    "el" to "Ελληνικά",
    "es" to "español",
    "fr" to "français",
    "hi" to "हिन्दी",
    "id" to "Indonesia",
    "it" to "italiano",
    "ja" to "日本語",
    "ko" to "한국어",
    "pl" to "polski",
    "pt" to "português",
    "ru" to "русский",
    "sw" to "Kiswahili",
    "th" to "ไทย",
    "tr" to "Türkçe",
    "uk" to "українська",
    "ur" to "اردو",
    "zh-Hans" to "简体中文",
    "zh-Hant" to "繁體中文",
  )

  /**
   * These names are looked up by English display name in options, so a name no locale reports,
   * such as "Brazilian" or "Mandarin", yields no entry.
   */
  val chatGPTSupportedLanguages = listOf(
    "Albanian",
    "Arabic",
    "Armenian",
    "Awadhi",
    "Azerbaijani",
    "Bashkir",
    "Basque",
    "Belarusian",
    "Bengali",
    "Bhojpuri",
    "Bosnian",
    "Brazilian",
    "Bulgarian",
    "Cantonese",
    "Catalan",
    "Chhattisgarhi",
    "Croatian",
    "Czech",
    "Danish",
    "Dogri",
    "Dutch",
    "Estonian",
    "Faroese",
    "Finnish",
    "French",
    "Galician",
    "Georgian",
    "German",
    "Greek",
    "Gujarati",
    "Haryanvi",
    "Hindi",
    "Hungarian",
    "Indonesian",
    "Irish",
    "Italian",
    "Japanese",
    "Javanese",
    "Kannada",
    "Kashmiri",
    "Kazakh",
    "Konkani",
    "Korean",
    "Kyrgyz",
    "Latvian",
    "Lithuanian",
    "Macedonian",
    "Maithili",
    "Malay",
    "Maltese",
    "Mandarin",
    "Marathi",
    "Marwari",
    "Min Nan",
    "Moldovan",
    "Mongolian",
    "Montenegrin",
    "Nepali",
    "Norwegian",
    "Oriya",
    "Pashto",
    "Persian (Farsi)",
    "Polish",
    "Portuguese",
    "Punjabi",
    "Rajasthani",
    "Romanian",
    "Russian",
    "Sanskrit",
    "Santali",
    "Serbian",
    "Sindhi",
    "Sinhala",
    "Slovak",
    "Slovene",
    "Slovenian",
    "Ukrainian",
    "Urdu",
    "Uzbek",
    "Vietnamese",
    "Welsh",
  )

  /**
   * Computed on first access and then reused, so every caller gets the same mutable list and sees
   * changes made by any other caller.
   */
  val options by lazy {
    val locale = Locale("en")
    val availableLanguages = Locale.getAvailableLocales()
      .map { it.toString() to it }
      .mapNotNull { (id, availableLocale) ->
        val englishName = availableLocale.getDisplayLanguage(locale)
        val nativeName = availableLocale.getDisplayLanguage(availableLocale)
        // Locales without a language, such as the root locale, give empty names and are skipped.
        if (englishName.isNotEmpty() && nativeName.isNotEmpty()) {
          // toMap keeps the last pair for a repeated key, so when several locales share an English
          // name such as "French", the identifier comes from whichever the JDK lists last,
          // possibly a regional id rather than the bare language code.
          englishName to Option(englishName, nativeName, id)
        } else {
          null
        }
      }.toMap()

    // Only these matched entries are sorted by English name; the four fixed entries below stay
    // first in their given order.
    val specifiedLanguages = chatGPTSupportedLanguages.mapNotNull { name ->
      availableLanguages[name]?.let {
        available ->
        Option(
          englishName = available.englishName,
          nativeName = available.nativeName,
          localeIdentifier = available.localeIdentifier,
        )
      }
    }.sortedBy { it.englishName }

    (listOf(
      Option(
        englishName = "English",
        nativeName = "English",
        localeIdentifier = "en_US",
      ),
      Option(
        englishName = "Spanish",
        nativeName = "Español",
        localeIdentifier = "es_ES",
      ),
      Option(
        englishName = "Chinese, Simplified",
        nativeName = "简体中文",
        localeIdentifier = "zh_Hans",
      ),
      Option(
        englishName = "Chinese, Traditional",
        nativeName = "繁體中文",
        localeIdentifier = "zh_Hant",
      ),
    ) + specifiedLanguages).toMutableList()
  }

  val cynotroLanguages by lazy {
    val locale = Locale("en")
    val availableLanguages = Locale.getAvailableLocales()
      .map { it.toString() to it }
      .mapNotNull { (id, availableLocale) ->
        val englishName = availableLocale.getDisplayLanguage(locale)
        val nativeName = availableLocale.getDisplayLanguage(availableLocale)
        if (englishName.isNotEmpty() && nativeName.isNotEmpty()) {
          // Keyed by native name, so lookups use the second element of cynotroSupportedLanguages.
          nativeName to Option(englishName, nativeName, id)
        } else {
          null
        }
      }.toMap()

    // The fallback lookup uses the native name of the code's own language, so "zh-Hans" with
    // "简体中文" matches the locale named "中文" and takes its English name from getDisplayName, which
    // adds the script.
    val specifiedLanguages = cynotroSupportedLanguages.mapNotNull { (code, name) ->
      val codeLocale = Locale.forLanguageTag(code)
      (availableLanguages[name] ?: availableLanguages[codeLocale.getDisplayLanguage(codeLocale)])?.let {
        available ->
        Option(
          englishName = if (available.nativeName == name) available.englishName else codeLocale.getDisplayName(Locale.ENGLISH),
          nativeName = name,
          localeIdentifier = code,
        )
      }
    }

    // localeIdentifier here is the hyphenated code from the list, such as "zh-Hans", unlike the
    // underscore ids from Locale.toString used in options.
    specifiedLanguages.toMutableList()
  }

  /**
   * Checks the user's default locale and returns its supported code, or "en" when it does not
   * match.
   */
  fun getUserPreferredLocaleId(): String {
    val supportedLanguages = cynotroSupportedLanguages.toMap()
    // The list holds only the default locale's tag, so the loop runs once.
    val localeIdentifiers = listOf(java.util.Locale.getDefault().toLanguageTag())
    for (localeIdentifier in localeIdentifiers) {
      val locale = Locale.forLanguageTag(localeIdentifier)
      val language = locale.language
      // Only Chinese keeps the script, giving "zh-Hans" or "zh-Hant"; other languages match on
      // language alone.
      val countryCode = if (language == "zh") {
        if (locale.script.isNotEmpty()) {
          "$language-${locale.script}"
        } else if (locale.country in listOf("TW", "HK", "MO")) {
          "$language-Hant"
        } else {
          "$language-Hans"
        }
      } else {
        language
      }
      if (supportedLanguages.containsKey(countryCode)) {
        return countryCode
      }
    }
    // Reached when the language has no entry, for example "nl", since Dutch is not in
    // cynotroSupportedLanguages.
    return "en"
  }
}
