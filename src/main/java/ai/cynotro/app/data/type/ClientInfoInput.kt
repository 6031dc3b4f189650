package ai.cynotro.app.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent fields are left out of the sent input, whereas Optional.Present sends its value.
 */
data class ClientInfoInput(
  val platform: ClientPlatform,
  val timezone_id: Optional<String> = Optional.Absent,
  val has_free_daily_snaps: Optional<Boolean> = Optional.Absent,
  val has_bundles: Optional<Boolean> = Optional.Absent,
  val has_boost: Optional<Boolean> = Optional.Absent,
  val has_free_solver: Optional<Boolean> = Optional.Absent
)
