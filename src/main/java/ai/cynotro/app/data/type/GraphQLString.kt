/*
 * Maps the schema's String scalar to kotlin.String through one shared CustomScalarType.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
