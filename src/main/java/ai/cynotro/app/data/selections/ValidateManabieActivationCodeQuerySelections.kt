/*
 * Describes the result of the validateManabieActivationCode query for Apollo. The root field
 * passes the code variable as its argument and selects a response object holding a required
 * success flag and an optional failureReason string.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.GraphQLBoolean
import ai.cynotro.app.data.type.GraphQLString
import ai.cynotro.app.data.type.Query
import ai.cynotro.app.data.type.ValidateManabieActivationCodeResponse
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

public object ValidateManabieActivationCodeQuerySelections {
  /**
   * failureReason is nullable, so a response may arrive with no reason, whatever the value of
   * success.
   */
  private val __validateManabieActivationCode: List<CompiledSelection> = listOf(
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
   * Refers to the child list declared above, which must come first because of object
   * initialization order.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "validateManabieActivationCode",
      type = ValidateManabieActivationCodeResponse.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__validateManabieActivationCode_code).value(CompiledVariable("code")).build()
    )).selections(__validateManabieActivationCode).build()
  )
}
