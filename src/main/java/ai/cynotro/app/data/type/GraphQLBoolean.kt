/*
 * Maps the schema's Boolean scalar to kotlin.Boolean through one shared CustomScalarType.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
