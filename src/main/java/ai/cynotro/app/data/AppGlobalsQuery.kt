/*
 * Describes the variable-free GraphQL query AppGlobals, which fetches a list of key/value pairs.
 * Apollo sends the document or its id, parses the response through the adapter into Data, and uses
 * rootField's selections to map the result. With no variables, every instance is interchangeable.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.AppGlobalsQuery_ResponseAdapter
import ai.cynotro.app.data.selections.AppGlobalsQuerySelections

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class AppGlobalsQuery : Query<AppGlobalsQuery.Data> {
  /**
   * All instances compare equal because the query has no variables; hashCode follows the class to
   * match.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Returns the same value as OPERATION_ID.
   */
  override fun id(): String = "c090cfc8ad620f85ec51c6e968830c7e973942ea34918c0b56c5e44b8c25c032"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "AppGlobals"

  override fun adapter(): Adapter<AppGlobalsQuery.Data> = AppGlobalsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ai.cynotro.app.data.type.Query.type
  ).selections(selections = AppGlobalsQuerySelections.__root).build()

  /**
   * Writes nothing, since the operation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  data class Data(
    val appGlobals: List<AppGlobal>,
  ) : Query.Data {
  }

  companion object {
    const val OPERATION_ID: String =
        "c090cfc8ad620f85ec51c6e968830c7e973942ea34918c0b56c5e44b8c25c032"

    val OPERATION_DOCUMENT: String
      get() = "query AppGlobals { appGlobals { key value } }"

    const val OPERATION_NAME: String = "AppGlobals"
  }

  data class AppGlobal(
    val key: String,
    val `value`: String,
  )
}
