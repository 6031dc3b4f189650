/*
 * Describes one GraphQL check-in mutation for the Apollo client. The instance carries the timezone
 * variable, serializeVariables writes it into the request, and the response adapter parses the
 * reply into Data holding a CheckIn result. The id, document text and name come from the companion
 * object, so every instance reports the same operation and differs only by timezone.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.CheckInMutation_ResponseAdapter
import ai.cynotro.app.data.adapter.CheckInMutation_VariablesAdapter
import ai.cynotro.app.data.selections.CheckInMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class CheckInMutation(
  val timezone: String,
) : Mutation<CheckInMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Passes this so the adapter reads timezone from the instance; withDefaultValues is forwarded
    // unchanged.
    CheckInMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CheckInMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = ai.cynotro.app.data.type.Mutation.type
      ).selections(CheckInMutationSelections.__root).build()

  data class Data(
    val checkIn: CheckIn,
  ) : Mutation.Data

  data class CheckIn(
    val success: Boolean,
    val failureReason: String?,
    val newStreak: List<Int>?,
  )

  companion object {
    const val OPERATION_ID: String =
        "1ea48473eb57b353047c130c31465882ab4af84d468f08479d0e921c2274cda0"

    val OPERATION_DOCUMENT: String
      get() =
          "mutation CheckIn(${'$'}timezone: String!) { checkIn(timezone: ${'$'}timezone) { success failureReason newStreak } }"

    const val OPERATION_NAME: String = "CheckIn"
  }
}
