/*
 * Holds one snap filter: a required type and a required string value.
 */
package ai.cynotro.app.data.type

data class SnapFilterInput(
  val type: SnapFilterType,
  val `value`: String,
)
