/*
 * Declares the GraphQL object type Solution by name for schema lookups.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.ObjectType

class Solution {
  companion object {
    val type: ObjectType = ObjectType.Builder("Solution").build()
  }
}
