/*
 * Describes the postUserFeedback mutation, whose result is a non-null Boolean scalar, so the field
 * has no sub-selections. Its single argument is bound to the operation variable named
 * userFeedback, and that name must match the variable the operation declares.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.GraphQLBoolean
import ai.cynotro.app.data.type.Mutation
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable

public object PostUserFeedbackMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postUserFeedback",
      type = CompiledNotNullType(GraphQLBoolean.type)
    )
    .arguments(listOf(
      CompiledArgument.Builder(Mutation.__postUserFeedback_userFeedback)
      .value(CompiledVariable("userFeedback"))
      .build()
    ))
    .build()
  )
}
