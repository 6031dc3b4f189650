/*
 * Maps the schema's ID scalar to kotlin.String through one shared CustomScalarType.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
