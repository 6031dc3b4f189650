/*
 * Exposes one shared Apollo ObjectType descriptor for the CreateSolutionShareOutput schema type.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.ObjectType

class CreateSolutionShareOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder("CreateSolutionShareOutput").build()
  }
}
