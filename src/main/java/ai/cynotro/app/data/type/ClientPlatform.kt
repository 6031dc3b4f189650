/*
 * Mirrors the schema's ClientPlatform enum; the EnumType and knownEntries list only the three real
 * values, while UNKNOWN__ absorbs unrecognized ones.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.EnumType

enum class ClientPlatform(
  val rawValue: String,
) {
  IOS("IOS"),
  ANDROID("ANDROID"),
  DESKTOP("DESKTOP"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ClientPlatform", listOf("IOS", "ANDROID", "DESKTOP"))

    val knownEntries: List<ClientPlatform> get() = listOf(IOS,ANDROID,DESKTOP)

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<ClientPlatform> {
      return knownEntries.toTypedArray()
    }

    /**
     * Exact, case-sensitive match on rawValue, so "android" or "WEB" returns UNKNOWN__ rather than
     * throwing.
     */
    fun safeValueOf(rawValue: String): ClientPlatform {
      return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
