/*
 * Holds schema metadata for the GraphQL Query root type: its ObjectType and one argument
 * definition for each argument of each query field, all built once with the companion object.
 * Property names join the field name and the argument name, so repeated argument names stay
 * distinct.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder("Query").build()

    /**
     * pagination appears on three fields, and each field gets its own definition.
     */
    val __homeChatMessages_pagination = CompiledArgumentDefinition.Builder(
        name = "pagination"
    ).build()

    val __solutionChatMessages_solutionId = CompiledArgumentDefinition.Builder(
        name = "solutionId"
    ).build()

    val __solutionChatMessages_pagination = CompiledArgumentDefinition.Builder(
        name = "pagination"
    ).build()

    val __snaps_pagination = CompiledArgumentDefinition.Builder(
        name = "pagination"
    ).build()

    val __snaps_filters = CompiledArgumentDefinition.Builder(
        name = "filters"
    ).build()

    /**
     * snap and solution both take an argument named id. Only the property prefix tells them apart.
     */
    val __snap_id = CompiledArgumentDefinition.Builder(
        name = "id"
    ).build()

    val __solution_id = CompiledArgumentDefinition.Builder(
        name = "id"
    ).build()

    val __userQuotaV3_clientInfo = CompiledArgumentDefinition.Builder(
        name = "clientInfo"
    ).build()

    val __validateReferralCode_code = CompiledArgumentDefinition.Builder(
        name = "code"
    ).build()

    val __validateClassroomCode_code = CompiledArgumentDefinition.Builder(
        name = "code"
    ).build()

    val __validateManabieActivationCode_code = CompiledArgumentDefinition.Builder(
        name = "code"
    ).build()
  }
}
