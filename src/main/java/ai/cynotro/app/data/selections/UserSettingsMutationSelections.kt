/*
 * Describes the result shape of the userSettings mutation for Apollo: one non-null root field with
 * no arguments, whose object yields a required locale string and an optional name.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.GraphQLString
import ai.cynotro.app.data.type.UserSettings
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object UserSettingsMutationSelections {
  /**
   * Declared above __root so that it is initialized before __root reads it.
   */
  private val __userSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "locale",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userSettings",
      type = UserSettings.type.notNull()
    ).selections(__userSettings).build()
  )
}
