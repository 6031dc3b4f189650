/*
 * Wraps one GraphQL mutation that sends a NewUserSettingsInput as the settings variable and reads
 * back the updated locale and name. The Apollo runtime calls serializeVariables to write the
 * variables through the variables adapter and sends the document text or its id. It then parses
 * the reply with the Data adapter from adapter(), guided by the selection tree in rootField().
 * Data and UpdateUserSettings mirror the selected fields, with locale required and name nullable.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.UpdateUserSettingsMutation_ResponseAdapter
import ai.cynotro.app.data.adapter.UpdateUserSettingsMutation_VariablesAdapter
import ai.cynotro.app.data.selections.UpdateUserSettingsMutationSelections
import ai.cynotro.app.data.type.NewUserSettingsInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class UpdateUserSettingsMutation(
    val settings: NewUserSettingsInput,
) : Mutation<UpdateUserSettingsMutation.Data> {

    companion object {
        const val OPERATION_ID: String = "b9f276bce6b017b946346b98833257c1523ed74224b17542bfcadcd095c46651"
        const val OPERATION_NAME: String = "UpdateUserSettings"
        /**
         * The \$ escapes keep \$settings as literal GraphQL variable text instead of a Kotlin
         * string template.
         */
        val OPERATION_DOCUMENT: String = "mutation UpdateUserSettings(\$settings: NewUserSettingsInput!) { updateUserSettings(newSettings: \$settings) { locale name } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = UpdateUserSettingsMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

    override fun adapter(): Adapter<Data> = UpdateUserSettingsMutation_ResponseAdapter.Data.obj()

    /**
     * Roots the selection tree at the schema's Mutation type under the name data, which matches
     * the Data wrapper that the response adapter builds.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = ai.cynotro.app.data.type.Mutation.type
    ).selections(UpdateUserSettingsMutationSelections.__root).build()

    data class Data(
        val updateUserSettings: UpdateUserSettings,
    ) : Mutation.Data

    data class UpdateUserSettings(
        val locale: String,
        val name: String?,
    )
}
