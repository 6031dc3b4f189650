/*
 * Compiled selections for the consumeSnapGiftCode mutation, which sends the code variable as its
 * only argument and reads back a single non-null success boolean from ConsumeSnapGiftCodeResponse.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.ConsumeSnapGiftCodeResponse
import ai.cynotro.app.data.type.GraphQLBoolean
import ai.cynotro.app.data.type.Mutation

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

public object ConsumeSnapGiftCodeMutationSelections {
  /**
   * Success is the only field selected, so the response carries no reason when it is false.
   */
  private val __consumeSnapGiftCode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The argument is bound through Mutation.__consumeSnapGiftCode_code to the operation variable
   * code, whose name must match the operation's declaration.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "consumeSnapGiftCode",
      type = ConsumeSnapGiftCodeResponse.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Mutation.__consumeSnapGiftCode_code)
          .value(CompiledVariable("code")).build()
      ))
      .selections(__consumeSnapGiftCode)
      .build()
  )
}
