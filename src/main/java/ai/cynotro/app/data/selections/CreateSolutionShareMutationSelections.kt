/*
 * Compiled selections for the createSolutionShare mutation, which sends the solutionId variable as
 * its one argument and reads a url from the non-null CreateSolutionShareOutput.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.CreateSolutionShareOutput
import ai.cynotro.app.data.type.GraphQLString
import ai.cynotro.app.data.type.Mutation

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

public object CreateSolutionShareMutationSelections {
  /**
   * url is declared non-null here, in contrast with createDownloadUrl, so a present output is
   * typed to always carry a url string.
   */
  private val __createSolutionShare: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The argument is bound through Mutation.__createSolutionShare_solutionId to the operation
   * variable solutionId.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createSolutionShare",
      type = CreateSolutionShareOutput.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Mutation.__createSolutionShare_solutionId)
          .value(CompiledVariable("solutionId")).build()
      ))
      .selections(__createSolutionShare)
      .build()
  )
}
