/*
 * Describes the MyAdditionalSnapAwards GraphQL query, which takes no variables and returns a
 * nullable list of award records. Apollo sends the id, name and document. The response adapter
 * decodes the reply into Data, and rootField gives the cache the same selection tree.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.MyAdditionalSnapAwardsQuery_ResponseAdapter
import ai.cynotro.app.data.selections.MyAdditionalSnapAwardsQuerySelections
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj

class MyAdditionalSnapAwardsQuery : Query<MyAdditionalSnapAwardsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * All instances compare equal because nothing beyond the class affects the request.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): com.apollographql.apollo.api.Adapter<Data> =
      MyAdditionalSnapAwardsQuery_ResponseAdapter.Data.obj()

  /**
   * Left empty since the query has no variables to write.
   */
  override fun serializeVariables(
    writer: com.apollographql.apollo.api.json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * Root field named data, typed as the schema's Query type, carrying this query's selections for
   * Apollo's normalized cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = ai.cynotro.app.data.type.Query.type
  ).selections(MyAdditionalSnapAwardsQuerySelections.__root).build()

  /**
   * A null list and an empty list are distinct results; callers must handle both.
   */
  data class Data(
    val myAdditionalSnapAwards: List<MyAdditionalSnapAward>?,
  ) : Query.Data

  /**
   * Field names keep the snake_case used in the GraphQL document; created_at arrives as a plain
   * String, not a parsed date.
   */
  data class MyAdditionalSnapAward(
    val snaps_remaining: Int,
    val snaps_awarded: Int,
    val award_type: String,
    val created_at: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "e47cd44681a7cd51d6e23153fbc8baaad5c50b521129fb58b4aff1946e3a8143"

    val OPERATION_DOCUMENT: String
      get() = "query MyAdditionalSnapAwards { myAdditionalSnapAwards { snaps_remaining snaps_awarded award_type created_at } }"

    const val OPERATION_NAME: String = "MyAdditionalSnapAwards"
  }
}
