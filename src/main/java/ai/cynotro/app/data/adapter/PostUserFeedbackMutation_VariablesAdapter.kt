/*
 * Writes the feedback mutation's variables: the userFeedback input object, serialized by
 * UserFeedbackInput_InputAdapter inside the braces supplied by obj().
 */
package ai.cynotro.app.data.adapter

import ai.cynotro.app.data.PostUserFeedbackMutation
import ai.cynotro.app.data.type.adapter.UserFeedbackInput_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object PostUserFeedbackMutation_VariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        `value`: PostUserFeedbackMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The name has to be written before the value, because JsonWriter pairs each name with the
        // next value written.
        writer.name("userFeedback")
        UserFeedbackInput_InputAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            value.userFeedback
        )
    }
}
