/*
 * Describes the result shape of the validateReferralCode query for Apollo: one root field, taking
 * the code variable as its argument, that selects a response object of three Boolean flags.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.GraphQLBoolean
import ai.cynotro.app.data.type.Query
import ai.cynotro.app.data.type.ValidateReferralCodeResponse
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

public object ValidateReferralCodeQuerySelections {
  /**
   * All three flags are non-null, so every response must carry valid, alreadyReferred and
   * unreferrableUser together.
   */
  private val __validateReferralCode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "valid",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "alreadyReferred",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "unreferrableUser",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The argument definition comes from Query, while its value is the variable named code, supplied
   * with each request.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "validateReferralCode",
      type = ValidateReferralCodeResponse.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__validateReferralCode_code).value(CompiledVariable("code")).build()
    )).selections(__validateReferralCode).build()
  )
}
