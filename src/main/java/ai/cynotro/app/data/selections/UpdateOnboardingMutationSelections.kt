/*
 * Describes the mutation that sends the onboardingData variable as the argument of
 * updateOnboarding and reads back one non-null Boolean. There is no selections() call because a
 * scalar result has no sub-fields.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.GraphQLBoolean
import ai.cynotro.app.data.type.Mutation
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

public object UpdateOnboardingMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateOnboarding",
      type = GraphQLBoolean.type.notNull()
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(Mutation.__updateOnboarding_onboardingData)
            .value(CompiledVariable("onboardingData"))
            .build()
        )
      )
      .build()
  )
}
