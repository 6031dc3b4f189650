/*
 * Describes the variable-free GraphQL query AssertManabieUser, whose single non-null result
 * reports success plus nullable slugs, tier, tier expiry and failure reason. Apollo sends the
 * document or id, decodes the JSON through the response adapter into Data and uses rootField's
 * selections for mapping. Instances are interchangeable since nothing varies between them.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.AssertManabieUserQuery_ResponseAdapter
import ai.cynotro.app.data.selections.AssertManabieUserQuerySelections

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class AssertManabieUserQuery : Query<AssertManabieUserQuery.Data> {
  /**
   * Every instance equals every other and shares the class hash, since the query carries no
   * variables.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Same value as OPERATION_ID.
   */
  override fun id(): String = "e28919652326d8abf7267906a05e584b7b79a347a6d0e5e665b0458c3ee28947"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "AssertManabieUser"

  override fun adapter(): Adapter<AssertManabieUserQuery.Data> = AssertManabieUserQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ai.cynotro.app.data.type.Query.type
  ).selections(selections = AssertManabieUserQuerySelections.__root).build()

  /**
   * Nothing to write: the operation takes no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  data class Data(
    val assertManabieUser: AssertManabieUser,
  ) : Query.Data {
  }

  companion object {
    const val OPERATION_ID: String =
        "e28919652326d8abf7267906a05e584b7b79a347a6d0e5e665b0458c3ee28947"

    val OPERATION_DOCUMENT: String
      get() = "query AssertManabieUser { assertManabieUser { success customerSlug classSlug tier tierExpiresAt failureReason } }"

    const val OPERATION_NAME: String = "AssertManabieUser"
  }

  /**
   * Only success is non-null; tierExpiresAt stays a raw string, unparsed here.
   */
  data class AssertManabieUser(
    val success: Boolean,
    val customerSlug: String?,
    val classSlug: String?,
    val tier: String?,
    val tierExpiresAt: String?,
    val failureReason: String?,
  )
}
