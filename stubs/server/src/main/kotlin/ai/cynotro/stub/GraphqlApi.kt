// Stands in for the app's GraphQL API (POST /graphql, {operationName, variables, query}): answers
// each operation of the app's documents (data/*Query.kt, *Mutation.kt) by its name, with the fields
// they select, from the in-memory state of the user the bearer access token names. No valid token:
// {"errors":[{"message":"Unauthorized: INVALID_AUTH_TOKEN"}],"data":null}; unknown operation: an error.
package ai.cynotro.stub

import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import mockwebserver3.MockResponse
import mockwebserver3.RecordedRequest

internal class GraphqlApi(private val state: StubState, private val auth: SupabaseAuth, private val baseUrl: String) {
    private class GraphqlError(message: String) : Exception(message)

    fun handle(request: RecordedRequest): MockResponse {
        val q = request.url
        val body = if (request.method == "GET") obj("operationName" to q.queryParameter("operationName"), "query" to q.queryParameter("query"),
            "variables" to q.queryParameter("variables")?.let(wireJson::parseToJsonElement)) else request.jsonBody()
        val name = body.str("operationName") ?: Regex("""(?:query|mutation)\s+(\w+)""").find(body.str("query") ?: "")?.groupValues?.get(1)
        val user = auth.userForAccessToken(SupabaseAuth.bearer(request)) ?: return errors("Unauthorized: INVALID_AUTH_TOKEN")
        return try {
            val data = synchronized(state) { state.refreshDay(user); resolve(name, body.obj("variables"), user) }
            jsonResponse(200, obj("data" to obj(name!!.replaceFirstChar { it.lowercase() } to data)))
        } catch (e: GraphqlError) {
            errors(e.message ?: "error")
        }
    }

    private fun errors(message: String) = jsonResponse(200, obj("errors" to listOf(obj("message" to message)), "data" to null))

    /** The operation's one root field, named as the operation with a lowercase first letter. */
    private fun resolve(name: String?, v: JsonObject?, user: User): Any? = when (name) {
        "AppGlobals" -> listOf(obj("key" to "REFERRAL_RECEIVED_SNAP_AWARD", "value" to "$REFERRAL_RECEIVED"),
            obj("key" to "REFERRAL_GIVEN_SNAP_AWARD", "value" to "$REFERRAL_GIVEN"))
        "UserSettings" -> settings(user)
        "UpdateUserSettings" -> v.obj("settings").let { s ->
            s.str("locale")?.let { user.locale = it }
            s.str("name")?.let { user.name = it }
            s.str("timezone_id")?.let { user.timezone = it }
            settings(user)
        }
        "UpdateOnboarding" -> true.also { user.onboardingData = v.str("onboardingData") }
        "UserQuotaV3", "UserQuotaV2", "RefreshSubscriptionStatusV3", "RefreshSubscriptionStatusV2" -> quota(user)
        "MyAdditionalSnapAwards" -> wireJson.encodeToJsonElement(user.awards)
        "MyReferralCode" -> obj("referral_code_url" to "$baseUrl/invite/${user.referralCode}")
        "ValidateReferralCode" -> referral(user, v.str("code")).let { (referrer, valid) ->
            obj("valid" to valid, "alreadyReferred" to (user.referredBy != null), "unreferrableUser" to (referrer == user))
        }
        "ConsumeReferralCode" -> referral(user, v.str("code")).let { (referrer, valid) ->
            if (valid && referrer != null) {
                user.referredBy = referrer.id
                state.award(user, REFERRAL_RECEIVED, "REFERRAL_RECEIVED")
                state.award(referrer, REFERRAL_GIVEN, "REFERRAL_GIVEN")
            }
            obj("success" to valid)
        }
        "ConsumeSnapGiftCode" -> {
            val code = v.str("code")?.trim()?.uppercase()
            val snaps = StubServers.GIFT_CODES[code]?.takeIf { user.usedGiftCodes.add(code!!) }
            snaps?.let { state.award(user, it, "GIFT_CODE") }
            obj("success" to (snaps != null))
        }
        "ValidateClassroomCode" -> isClassroomCode(v.str("code"))
        "JoinClassroom" -> isClassroomCode(v.str("code")).let { ok ->
            if (ok) { user.inClassroom = true; user.classroomStudentName = v.str("name") }
            obj("success" to ok, "failureReason" to if (ok) null else "INVALID_CODE", "classroom" to if (ok) classroom() else null)
        }
        "LeaveMyClassroom" -> obj("success" to user.inClassroom, "failureReason" to if (user.inClassroom) null else "NOT_IN_CLASSROOM")
            .also { user.inClassroom = false }
        "MyClassroom" -> obj("classroom" to if (user.inClassroom) classroom() else null)
        "ClassroomSettings" -> if (user.inClassroom) obj("isMathOnly" to false, "isTeacherChat" to false, "isStepsHidden" to false) else null
        "AssertManabieUser" -> obj("success" to false, "customerSlug" to null, "classSlug" to null, "tier" to null,
            "tierExpiresAt" to null, "failureReason" to "NOT_A_MANABIE_USER")
        "ValidateManabieActivationCode", "ConsumeManabieActivationCode" -> obj("success" to false, "failureReason" to "INVALID_CODE")
        "CheckIn" -> {
            // One a day (UTC): the first awards CHECK_IN snaps, a second is refused.
            val today = LocalDate.now(ZoneOffset.UTC)
            if (!user.checkIns.add(today)) obj("success" to false, "failureReason" to "ALREADY_CHECKED_IN", "newStreak" to null)
            else {
                state.award(user, CHECK_IN, "CHECK_IN")
                val streak = generateSequence(today) { it.minusDays(1) }.takeWhile { it in user.checkIns }.count()
                obj("success" to true, "failureReason" to null, "newStreak" to listOf(streak))
            }
        }
        "CreateUploadUrlV3", "CreateUploadUrlV2" -> createUpload(user, v)
        "CreateDownloadUrl" -> obj("url" to state.uploads[v.int("fileUploadId")]?.takeIf { it.userId == user.id }?.let { "$baseUrl/files/${it.id}" })
        "CreateSolutionShare" -> obj("url" to "$baseUrl/share/${solution(user, v).id}")
        "PostUserFeedback" -> true.also { v?.get("userFeedback")?.let { user.feedback += it } }
        "DeleteMyAccount" -> true.also { state.deleteUser(user); auth.forget(user) }
        "HomeChatMessages" -> chatPage(user, null, v)
        "SolutionChatMessages" -> chatPage(user, v.int("solutionId"), v)
        "Snaps" -> {
            val lens = (v?.get("filters") as? JsonArray)?.firstNotNullOfOrNull(::lensFilter)
            val page = v.obj("pagination")
            state.userSnaps(user, lens).drop(page.int("offset") ?: 0).take(page.int("limit") ?: 20).map { snap(it, full = false) }
        }
        "Snap" -> snap(state.snaps[v.int("snapId")]?.takeIf { it.userId == user.id } ?: throw GraphqlError("Snap not found"), full = true)
        "Solution" -> solution(user, v).let { s ->
            obj("lens_id" to LENS_IDS[s.lensSlug], "snap_id" to s.snap.id, "feedback_positive" to s.feedbackPositive,
                "feedback_content" to s.feedbackContent, "steps" to steps(s), "type" to s.type,
                "snap" to obj("source" to SOURCE, "additional_instructions" to s.snap.additionalInstructions, "extracted_text" to s.snap.extractedText))
        }
        else -> throw GraphqlError("Unknown operation: $name")
    }

    private fun solution(user: User, v: JsonObject?) = state.solutionOf(user, v.int("solutionId")) ?: throw GraphqlError("Solution not found")

    private fun settings(user: User) = obj("locale" to user.locale, "name" to user.name)

    /** The day's free snaps are one pool (the app adds the pools up), the awards another. */
    private fun snapQuota(user: User) = obj("snapCount" to user.dailySnaps, "snapLimit" to state.snapLimit,
        "totalAdditionalSnapsRemaining" to state.additionalSnaps(user), "dailySnapCount" to null,
        "dailySnapLimit" to null, "nextResetTimestamp" to nextResetTimestamp())

    /** The user's tier: FREE, as nothing here grants a paid one (only tests set User.tier). */
    private fun quota(user: User) = obj("tier" to user.tier, "planId" to null, "snapQuota" to snapQuota(user),
        "messageQuota" to obj("messageCount" to user.messages, "messageLimit" to state.messageLimit, "nextResetTimestamp" to nextResetTimestamp()),
        "monthlyUsage" to state.monthlyUsage(user).map { (lens, n) -> obj("lensSlug" to lens, "snapCount" to n) },
        "activeBoostExpiresAtTimestamp" to null, "userCreatedAt" to user.createdAt)

    /** An "isSolverTask" upload takes a snap; with none left there is no url, only the quota. */
    private fun createUpload(user: User, v: JsonObject?): JsonObject {
        val tags = (v?.get("tags") as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content }.orEmpty()
        if ("isSolverTask" in tags && !state.takeSnap(user)) return obj("url" to null, "fileUploadId" to null, "snapQuota" to snapQuota(user))
        val upload = state.newUpload(user, v.str("mimeType") ?: "application/octet-stream", tags, v.str("additionalInstructions"))
        return obj("url" to "$baseUrl/upload/${upload.id}", "fileUploadId" to upload.id, "snapQuota" to snapQuota(user))
    }

    /** The referrer a code (or an invite URL ending in it) names, and whether this user may use it. */
    private fun referral(user: User, code: String?): Pair<User?, Boolean> {
        val referrer = code?.trim()?.substringAfterLast('/')?.substringAfterLast('=')?.uppercase()?.let(state::userByReferralCode)
        return referrer to (referrer != null && referrer != user && user.referredBy == null)
    }

    private fun isClassroomCode(code: String?) = code?.trim().equals(StubServers.CLASSROOM_CODE, ignoreCase = true)

    private fun classroom() = obj("__typename" to "Classroom", "name" to "Stub Class", "uuid" to "5f0c7c1e-0000-4000-8000-000000000042",
        "school_name" to "Stub School", "is_math_only" to false, "is_tutor_mode_only" to false, "classroom_teachers" to listOf(obj("name" to "Ms. Stub")))

    private fun chatPage(user: User, solutionId: Int?, v: JsonObject?): JsonElement =
        v.obj("pagination").let { wireJson.encodeToJsonElement(state.chatPage(user, solutionId, it.int("offset") ?: 0, it.int("limit") ?: 20)) }

    /** A SnapFilterInput of type LENS: its value is a lens slug ("math"). */
    private fun lensFilter(filter: JsonElement): String? = (filter as? JsonObject)?.values?.flatMap { (it as? JsonArray) ?: listOf(it) }
        ?.mapNotNull { (it as? JsonPrimitive)?.content }?.firstOrNull { it in LENS_IDS }

    private fun steps(s: Solution) =
        s.steps?.mapIndexed { i, text -> obj("id" to s.id * 100 + i + 1, "step_number" to i + 1, "step_content" to text) }

    private fun snap(snap: Snap, full: Boolean) = obj("id" to snap.id, "file_upload_id" to snap.fileUploadId, "lens_id" to LENS_IDS[snap.lensSlug],
        "created_at" to snap.createdAt, "source" to SOURCE, "additional_instructions" to snap.additionalInstructions,
        "extracted_text" to snap.extractedText, "redefined_problem" to snap.redefinedProblem,
        "solutions" to snap.solutions.map { s ->
            if (!full) obj("id" to s.id, "type" to s.type)
            else obj("id" to s.id, "lens_id" to LENS_IDS[s.lensSlug], "feedback_positive" to s.feedbackPositive,
                "feedback_content" to s.feedbackContent, "steps" to steps(s), "type" to s.type, "solution_json" to s.solutionJson,
                "tutoring_json" to s.tutoringItems.takeIf { it.isNotEmpty() }?.let { wireJson.encodeToString(it.toList()) })
        })

    companion object {
        const val REFERRAL_RECEIVED = 10
        const val REFERRAL_GIVEN = 10
        /** Snaps a day's check-in awards. */
        const val CHECK_IN = 3
        const val SOURCE = "android"
    }
}
