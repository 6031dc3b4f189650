/*
 * Holds schema metadata for the GraphQL Mutation root type: an ObjectType named "Mutation" and one
 * CompiledArgumentDefinition for each argument of each mutation field. Every definition is built
 * once, on first use of the companion object, and sets only the argument's name. Property names
 * join the field name and the argument name.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Mutation {
  companion object {
    val type: ObjectType = ObjectType.Builder("Mutation").build()

    /**
     * Argument names repeat across fields: clientInfo appears twice and code four times. Only the
     * field prefix in the property name keeps these definitions distinct.
     */
    val __createUploadUrlV3_mimeType = CompiledArgumentDefinition.Builder(
        name = "mimeType"
    ).build()

    val __createUploadUrlV3_tags = CompiledArgumentDefinition.Builder(
        name = "tags"
    ).build()

    val __createUploadUrlV3_additionalInstructions = CompiledArgumentDefinition.Builder(
        name = "additionalInstructions"
    ).build()

    val __createUploadUrlV3_clientInfo = CompiledArgumentDefinition.Builder(
        name = "clientInfo"
    ).build()

    val __createDownloadUrl_fileUploadId = CompiledArgumentDefinition.Builder(
        name = "fileUploadId"
    ).build()

    val __updateUserSettings_newSettings = CompiledArgumentDefinition.Builder(
        name = "newSettings"
    ).build()

    val __postUserFeedback_userFeedback = CompiledArgumentDefinition.Builder(
        name = "userFeedback"
    ).build()

    val __createSolutionShare_solutionId = CompiledArgumentDefinition.Builder(
        name = "solutionId"
    ).build()

    val __consumeReferralCode_code = CompiledArgumentDefinition.Builder(
        name = "code"
    ).build()

    val __refreshSubscriptionStatusV3_clientInfo = CompiledArgumentDefinition.Builder(
        name = "clientInfo"
    ).build()

    val __updateOnboarding_onboardingData = CompiledArgumentDefinition.Builder(
        name = "onboardingData"
    ).build()

    val __checkIn_timezone = CompiledArgumentDefinition.Builder(
        name = "timezone"
    ).build()

    val __consumeSnapGiftCode_code = CompiledArgumentDefinition.Builder(
        name = "code"
    ).build()

    /**
     * joinClassroom takes two arguments, code and name, so it gets one definition for each.
     */
    val __joinClassroom_code = CompiledArgumentDefinition.Builder(
        name = "code"
    ).build()

    val __joinClassroom_name = CompiledArgumentDefinition.Builder(
        name = "name"
    ).build()

    val __consumeManabieActivationCode_code = CompiledArgumentDefinition.Builder(
        name = "code"
    ).build()
  }
}
