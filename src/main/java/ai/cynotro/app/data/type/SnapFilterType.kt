/*
 * Maps snap filter kinds to their schema raw values. UNKNOWN__ stands for any value not listed.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.EnumType

enum class SnapFilterType(
  val rawValue: String,
) {
  LENS("LENS"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema type lists only LENS and leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType(
        name = "SnapFilterType",
        values = listOf("LENS")
    )

    val knownEntries: List<SnapFilterType>
      get() = listOf(SnapFilterType.LENS)

    @Deprecated(
        message = "Use knownEntries instead",
        replaceWith = kotlin.ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<SnapFilterType> = knownEntries.toTypedArray()

    /**
     * Searches the entries in order, so "LENS" gives LENS and any other string gives UNKNOWN__
     * without throwing.
     */
    fun safeValueOf(rawValue: String): SnapFilterType = SnapFilterType.entries.find { it.rawValue == rawValue } ?: SnapFilterType.UNKNOWN__
  }
}
