/*
 * Exposes one shared Apollo ObjectType descriptor for this activation-code consumption output
 * schema type.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.ObjectType

class ConsumeManabieActivationCodeOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder("ConsumeManabieActivationCodeOutput").build()
  }
}
