/*
 * Converts UserTiers to and from its raw JSON string, reading through safeValueOf and writing
 * rawValue. toUserTier later matches that rawValue against UserTier names.
 */
package ai.cynotro.app.data.type.adapter

import ai.cynotro.app.data.type.UserTiers
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UserTiers_ResponseAdapter : Adapter<UserTiers> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserTiers {
    // A JSON null throws at the !! instead of giving a tier.
    val rawValue = reader.nextString()!!
    return UserTiers.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserTiers,
  ) {
    writer.value(value.rawValue)
  }
}
