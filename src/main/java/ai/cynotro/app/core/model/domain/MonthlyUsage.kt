/*
 * Pairs a lens slug with the number of snaps counted for it.
 */
package ai.cynotro.app.core.model.domain

data class MonthlyUsage(
  val lensSlug: String,
  val snapCount: Int,
)
