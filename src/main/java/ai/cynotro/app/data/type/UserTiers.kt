/*
 * Maps the GraphQL UserTiers enum to Kotlin constants, each carrying its raw schema string, with
 * UNKNOWN__ catching any raw value not listed. The companion's EnumType lists only the nine known
 * names, and knownEntries builds a fresh list of those same nine on each read.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.EnumType

enum class UserTiers(val rawValue: String) {
  FREE("FREE"),
  TRIAL("TRIAL"),
  PAID("PAID"),
  TRIAL_BASIC("TRIAL_BASIC"),
  PAID_BASIC("PAID_BASIC"),
  TRIAL_PLUS("TRIAL_PLUS"),
  PAID_PLUS("PAID_PLUS"),
  TRIAL_UNLIMITED("TRIAL_UNLIMITED"),
  PAID_UNLIMITED("PAID_UNLIMITED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      "UserTiers", listOf(
        "FREE",
        "TRIAL",
        "PAID",
        "TRIAL_BASIC",
        "PAID_BASIC",
        "TRIAL_PLUS",
        "PAID_PLUS",
        "TRIAL_UNLIMITED",
        "PAID_UNLIMITED"
      )
    )

    /**
     * All values except UNKNOWN__.
     */
    val knownEntries: List<UserTiers>
      get() = listOf(
        FREE,
        TRIAL,
        PAID,
        TRIAL_BASIC,
        PAID_BASIC,
        TRIAL_PLUS,
        PAID_PLUS,
        TRIAL_UNLIMITED,
        PAID_UNLIMITED,
      )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries"),
    )
    fun knownValues(): Array<UserTiers> = knownEntries.toTypedArray()

    /**
     * Scans entries in declaration order comparing raw strings exactly, so a lowercase "free"
     * yields UNKNOWN__ instead of throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): UserTiers = entries.firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
