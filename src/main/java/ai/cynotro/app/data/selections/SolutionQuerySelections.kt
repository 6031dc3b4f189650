/*
 * Describes the field tree of the query that fetches one solution by the solutionId variable, with
 * its steps and a few text fields of the snap it belongs to. __root nests __solution, which nests
 * both __steps and __snap. Child lists are declared above their parents because object properties
 * initialize in declaration order.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.GraphQLBoolean
import ai.cynotro.app.data.type.GraphQLInt
import ai.cynotro.app.data.type.GraphQLString
import ai.cynotro.app.data.type.Query
import ai.cynotro.app.data.type.Snap
import ai.cynotro.app.data.type.Solution
import ai.cynotro.app.data.type.SolutionStep
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object SolutionQuerySelections {
  /**
   * Unlike the steps selection in SnapQuerySelections, this one omits id and keeps only the number
   * and content of each step.
   */
  private val __steps: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "step_number",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "step_content",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Holds three nullable text fields of the parent snap. The snap field itself is non-null, but
   * each of these values can still be null.
   */
  private val __snap: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "source",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "additional_instructions",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "extracted_text",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The solution's own id is not selected here, and snap_id links the solution back to its snap.
   * steps is a nullable list, while snap is required.
   */
  private val __solution: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lens_id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "snap_id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "feedback_positive",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "feedback_content",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "steps",
      type = SolutionStep.type.list()
    )
      .selections(__steps)
      .build(),
    CompiledField.Builder(
      name = "snap",
      type = Snap.type.notNull()
    )
      .selections(__snap)
      .build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The solution field's argument is defined by Query.__solution_id and takes its value from the
   * solutionId variable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "solution",
      type = Solution.type.notNull()
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(Query.__solution_id)
            .value(CompiledVariable("solutionId"))
            .build()
        )
      )
      .selections(__solution)
      .build()
  )
}
