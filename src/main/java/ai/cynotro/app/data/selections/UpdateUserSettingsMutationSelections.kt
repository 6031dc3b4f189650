/*
 * Describes the mutation that passes the settings variable to updateUserSettings and reads back
 * the updated locale, which is non-null, and name, which may be null. __updateUserSettings is
 * declared before __root so that it is initialized when __root is built.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.GraphQLString
import ai.cynotro.app.data.type.Mutation
import ai.cynotro.app.data.type.UserSettings
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

public object UpdateUserSettingsMutationSelections {
  private val __updateUserSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "locale",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The variable is named settings while the argument comes from
   * Mutation.__updateUserSettings_newSettings. The operation's variables must therefore provide a
   * value under the name settings.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUserSettings",
      type = UserSettings.type.notNull()
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(Mutation.__updateUserSettings_newSettings)
            .value(CompiledVariable("settings"))
            .build()
        )
      )
      .selections(__updateUserSettings)
      .build()
  )
}
