/*
 * Settings input whose fields all default to Absent, so unset fields are omitted rather than sent
 * as null.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.Optional

data class NewUserSettingsInput(
  val locale: Optional<kotlin.String?> = Optional.Absent,
  val name: Optional<kotlin.String?> = Optional.Absent,
  val timezone_id: Optional<kotlin.String?> = Optional.Absent,
)
