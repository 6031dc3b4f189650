/*
 * Compiled selections for the checkIn mutation, which passes the operation variable timezone as
 * its one argument and selects success, failureReason and newStreak from the non-null
 * CheckInResponse.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.CheckInResponse
import ai.cynotro.app.data.type.GraphQLBoolean
import ai.cynotro.app.data.type.GraphQLInt
import ai.cynotro.app.data.type.GraphQLString
import ai.cynotro.app.data.type.Mutation

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object CheckInMutationSelections {
  /**
   * newStreak is a nullable list of nullable ints, since neither the list nor its element has
   * notNull. Only the success flag is non-null, and failureReason is a nullable string.
   */
  private val __checkIn: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "failureReason",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "newStreak",
      type = GraphQLInt.type.list()
    ).build()
  )

  /**
   * The argument is tied to the Mutation.__checkIn_timezone definition, and its value is a
   * CompiledVariable, so the actual timezone comes from the operation's variables at execution
   * time rather than from a constant here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "checkIn",
      type = CheckInResponse.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Mutation.__checkIn_timezone)
          .value(CompiledVariable("timezone")).build()
      ))
      .selections(__checkIn)
      .build()
  )
}
