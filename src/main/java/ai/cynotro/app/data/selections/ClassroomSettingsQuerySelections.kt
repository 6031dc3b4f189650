/*
 * Describes the field selection for the classroom settings query. __root asks for one
 * classroomSettings object, and its nested selection lists three Boolean fields, each marked
 * non-null, which match the three values the repository copies into its domain model.
 */
package ai.cynotro.app.data.selections

import ai.cynotro.app.data.type.ClassroomSettings
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.notNull

object ClassroomSettingsQuerySelections {
  /**
   * Declared before __root because object properties initialize in order, and __root reads this
   * list during its own initialization.
   */
  private val __classroomSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isMathOnly",
      type = CustomScalarType("Boolean", "kotlin.Boolean").notNull()
    ).build(),
    CompiledField.Builder(
      name = "isTeacherChat",
      type = CustomScalarType("Boolean", "kotlin.Boolean").notNull()
    ).build(),
    CompiledField.Builder(
      name = "isStepsHidden",
      type = CustomScalarType("Boolean", "kotlin.Boolean").notNull()
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "classroomSettings",
      type = ClassroomSettings.type
    )
    .selections(__classroomSettings)
    .build()
  )
}
