/*
 * Defines a GraphQL mutation that sends onboarding data as a single String and gets back the
 * Boolean updateOnboarding result. Its Apollo wiring follows the same path as the query: the
 * onboardingData variable goes through a variables adapter, the Data response adapter parses the
 * reply, and rootField builds the compiled field tree on the Mutation type.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.UpdateOnboardingMutation_ResponseAdapter
import ai.cynotro.app.data.adapter.UpdateOnboardingMutation_VariablesAdapter
import ai.cynotro.app.data.selections.UpdateOnboardingMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * onboardingData is sent as a plain non-null String, so any structure in it must already be
 * encoded by the caller.
 */
data class UpdateOnboardingMutation(val onboardingData: String) :
    Mutation<UpdateOnboardingMutation.Data> {

  /**
   * updateOnboarding is a non-null Boolean, so Data always holds true or false.
   */
  data class Data(val updateOnboarding: Boolean) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "37e8a96fa761560ace84ade149c53fecf9df3ff234ee5a760460dc37552b3295"

    /**
     * The document selects no subfields because updateOnboarding returns a scalar.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateOnboarding(\$onboardingData: String!) { updateOnboarding(onboardingData: \$onboardingData) }"

    const val OPERATION_NAME: String = "UpdateOnboarding"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    UpdateOnboardingMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UpdateOnboardingMutation_ResponseAdapter.Data.obj()

  /**
   * The root uses the Mutation schema type rather than Query, which matches the mutation keyword
   * in the document.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ai.cynotro.app.data.type.Mutation.type)
          .selections(selections = UpdateOnboardingMutationSelections.__root)
          .build()
}
