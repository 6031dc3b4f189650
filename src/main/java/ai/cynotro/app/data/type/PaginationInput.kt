/*
 * Paging input where both fields default to Absent and offset cannot be null.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.Optional

data class PaginationInput(
  val offset: Optional<kotlin.Int> = Optional.Absent,
  val limit: Optional<kotlin.Int?> = Optional.Absent,
)
