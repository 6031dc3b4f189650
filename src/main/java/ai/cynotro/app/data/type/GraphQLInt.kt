/*
 * Maps the schema's Int scalar to kotlin.Int through one shared CustomScalarType.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
