/*
 * Compiled selections for the consumeManabieActivationCode mutation, which takes the variable code
 * as its only argument and reads back a non-null ConsumeManabieActivationCodeOutput.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.ConsumeManabieActivationCodeOutput
import ai.cynotro.app.data.type.GraphQLBoolean
import ai.cynotro.app.data.type.GraphQLString
import ai.cynotro.app.data.type.Mutation

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

public object ConsumeManabieActivationCodeMutationSelections {
  /**
   * The output has a non-null success flag plus an optional failureReason string, which may be
   * null when success is set.
   */
  private val __consumeManabieActivationCode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "failureReason",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The string "code" must match the variable name declared by the operation, because
   * CompiledVariable refers to that variable by name when the argument value is resolved.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "consumeManabieActivationCode",
      type = ConsumeManabieActivationCodeOutput.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Mutation.__consumeManabieActivationCode_code)
          .value(CompiledVariable("code")).build()
      ))
      .selections(__consumeManabieActivationCode)
      .build()
  )
}
