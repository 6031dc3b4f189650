/*
 * Maps the schema's Float scalar to kotlin.Double through one shared CustomScalarType.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
