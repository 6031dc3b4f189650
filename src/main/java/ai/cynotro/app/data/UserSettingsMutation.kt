/*
 * Describes a GraphQL mutation that takes no arguments and asks the server for the user's
 * settings, meaning the locale and an optional name. Apollo sends OPERATION_DOCUMENT, writes no
 * variables, and reads the reply through the response adapter into Data.
 */
package ai.cynotro.app.data

import ai.cynotro.app.data.adapter.UserSettingsMutation_ResponseAdapter
import ai.cynotro.app.data.selections.UserSettingsMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class UserSettingsMutation : Mutation<UserSettingsMutation.Data> {
  /**
   * The class has no constructor properties, so every instance carries the same operation and any
   * two instances of this class count as equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Hashes the class alone so that it agrees with equals, where all instances are equal.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = UserSettingsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = ai.cynotro.app.data.type.Mutation.type
      )
      .selections(UserSettingsMutationSelections.__root)
      .build()


  /**
   * The operation declares no variables, so the writer is left untouched.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Nothing to serialize
  }

  data class Data(
    val userSettings: UserSettings,
  ) : Mutation.Data

  /**
   * Mirrors the selection in OPERATION_DOCUMENT: locale is typed non-null, while name may be null.
   */
  data class UserSettings(
    val locale: String,
    val name: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "ec5601bf1bc317b03926737b3c0a973367dd1610583a0a36d649058f1b237fd1"

    const val OPERATION_NAME: String = "UserSettings"

    val OPERATION_DOCUMENT: String
      get() = "mutation UserSettings { userSettings { locale name } }"
  }
}
