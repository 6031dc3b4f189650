/*
 * Compiled selections for the consumeReferralCode mutation, which sends the code variable as its
 * single argument and reads back only a non-null success boolean from ConsumeReferralCodeResponse.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.ConsumeReferralCodeResponse
import ai.cynotro.app.data.type.GraphQLBoolean
import ai.cynotro.app.data.type.Mutation

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

public object ConsumeReferralCodeMutationSelections {
  /**
   * No failureReason is selected, unlike the activation-code mutation, so a rejected code shows up
   * only as success being false.
   */
  private val __consumeReferralCode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The argument definition comes from Mutation.__consumeReferralCode_code, and its value is the
   * operation variable named code.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "consumeReferralCode",
      type = ConsumeReferralCodeResponse.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Mutation.__consumeReferralCode_code)
          .value(CompiledVariable("code")).build()
      ))
      .selections(__consumeReferralCode)
      .build()
  )
}
