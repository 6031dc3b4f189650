// Stands in for the backend's database: users with their settings, onboarding data, tier and quota,
// snap awards, referral and gift codes, classroom, uploads, snaps with their solutions, and chat
// messages, all in memory. Methods lock this object; callers lock it too for compound updates.
package ai.cynotro.stub

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

internal val wireJson = Json { encodeDefaults = true; ignoreUnknownKeys = true }

internal fun isoNow(): String = Instant.now().toString()

/** Next UTC midnight, as quotas and over-message-limit give it: "yyyy-MM-dd HH:mm:ss.SSSSSSXXX". */
internal fun nextResetTimestamp(): String = LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay()
    .atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSSXXX"))

/** The app's lenses: slug (Lenses.backendTag) -> backendId. */
internal val LENS_IDS = mapOf("math" to 1, "summary" to 2, "magic" to 3, "translate" to 4, "biology" to 5, "chemistry" to 6, "physics" to 7)
internal val STEM_LENSES = setOf("math", "chemistry", "physics")

class User(val id: String, val email: String?, var name: String?) {
    val createdAt: String = isoNow()
    /** The UserTiers value the quota answers: FREE; nothing here sets another, only tests do. */
    var tier = "FREE"
    var locale = "en"
    var timezone: String? = null
    var onboardingData: String? = null
    var quotaDay: LocalDate = LocalDate.now(ZoneOffset.UTC)
    var dailySnaps = 0
    var messages = 0
    val awards = mutableListOf<Award>()
    val referralCode = UUID.nameUUIDFromBytes(id.toByteArray()).toString().take(8).uppercase()
    var referredBy: String? = null
    var inClassroom = false
    var classroomStudentName: String? = null
    val usedGiftCodes = mutableSetOf<String>()
    val feedback = mutableListOf<JsonElement>()
    val checkIns = sortedSetOf<LocalDate>()
}

@Serializable
class Award(var snaps_remaining: Int, val snaps_awarded: Int, val award_type: String, val created_at: String = isoNow())

class Upload(val id: Int, val userId: String, val mimeType: String, val tags: List<String>, val additionalInstructions: String?) {
    @Volatile var bytes: ByteArray? = null
}

class Snap(val id: Int, val userId: String, val fileUploadId: Int, var lensSlug: String, val additionalInstructions: String?, val extractedText: String) {
    val createdAt: String = isoNow()
    var redefinedProblem: String? = null
    val solutions = mutableListOf<Solution>()
}

class Solution(val id: Int, val snap: Snap, val lensSlug: String, val type: String) {
    var steps: List<String>? = null
    var solutionJson: String? = null
    val tutoringItems = mutableListOf<IndexedItem>()
    var feedbackPositive: Boolean? = null
    var feedbackContent: String? = null
    var tutoringMessages = 0
}

/** A row of homeChatMessages / solutionChatMessages. */
@Serializable
class ChatRow(
    val id: Int, val chat_id: Int, val created_at: String, val content: String, val step_id: Int?, val step_number: Int?,
    val message_number: Int, val solution_id: Int?, val source: String, val lensName: String?, val is_correct: Boolean?,
    val end_of_lesson: Boolean?, val file_upload_id: Int?,
)

class StubState(val snapLimit: Int, val messageLimit: Int) {
    private var nextId = 1
    private val users = mutableMapOf<String, User>()
    val uploads = mutableMapOf<Int, Upload>()
    val snaps = mutableMapOf<Int, Snap>()
    val solutions = mutableMapOf<Int, Solution>()
    private val chats = mutableListOf<ChatRow>()

    @Synchronized fun user(id: String?): User? = users[id]

    /** Found by email, or created at the first sign-in. */
    @Synchronized fun userByEmail(email: String, name: String?): User =
        users.values.firstOrNull { it.email.equals(email, ignoreCase = true) } ?: User(UUID.randomUUID().toString(), email, name).also { users[it.id] = it }

    /** The user of a socket opened without an auth token: one per device id. */
    @Synchronized fun deviceUser(deviceId: String): User = users.getOrPut("device:$deviceId") { User("device:$deviceId", null, null) }

    @Synchronized fun userByReferralCode(code: String): User? = users.values.firstOrNull { it.referralCode == code }

    @Synchronized fun deleteUser(user: User) {
        users.remove(user.id)
        snaps.values.removeIf { it.userId == user.id }
        solutions.values.removeIf { it.snap.userId == user.id }
        uploads.values.removeIf { it.userId == user.id }
        chats.removeIf { it.chat_id == chatId(user) }
    }

    private fun chatId(user: User) = user.id.hashCode() and 0x7fffffff

    /** A new day (UTC) starts the daily snap and message counts anew. */
    @Synchronized fun refreshDay(user: User) {
        val today = LocalDate.now(ZoneOffset.UTC)
        if (today != user.quotaDay) { user.quotaDay = today; user.dailySnaps = 0; user.messages = 0 }
    }

    @Synchronized fun additionalSnaps(user: User) = user.awards.sumOf { it.snaps_remaining }

    /** Counts a solver snap: the daily ones first, then the awards; false when none is left. */
    @Synchronized fun takeSnap(user: User): Boolean {
        refreshDay(user)
        if (user.dailySnaps < snapLimit) { user.dailySnaps++; return true }
        val award = user.awards.firstOrNull { it.snaps_remaining > 0 } ?: return false
        award.snaps_remaining--
        return true
    }

    /** Counts a chat message; false (not counted) once the day's limit is reached. */
    @Synchronized fun takeMessage(user: User): Boolean {
        refreshDay(user)
        return (user.messages < messageLimit).also { if (it) user.messages++ }
    }

    @Synchronized fun award(user: User, snaps: Int, type: String) { user.awards += Award(snaps, snaps, type) }

    @Synchronized fun monthlyUsage(user: User): Map<String, Int> =
        snaps.values.filter { it.userId == user.id && it.createdAt.take(7) == isoNow().take(7) }.groupingBy { it.lensSlug }.eachCount()

    @Synchronized fun newUpload(user: User, mimeType: String, tags: List<String>, instructions: String?) =
        Upload(nextId++, user.id, mimeType, tags, instructions).also { uploads[it.id] = it }

    @Synchronized fun newSnap(user: User, uploadId: Int, lens: String, instructions: String?, text: String) =
        Snap(nextId++, user.id, uploadId, lens, instructions, text).also { snaps[it.id] = it }

    @Synchronized fun newSolution(snap: Snap, lens: String, type: String) =
        Solution(nextId++, snap, lens, type).also { snap.solutions += it; solutions[it.id] = it }

    /** Newest first. */
    @Synchronized fun userSnaps(user: User, lens: String?): List<Snap> =
        snaps.values.filter { it.userId == user.id && (lens == null || it.lensSlug == lens) }.sortedByDescending { it.id }

    @Synchronized fun solutionOf(user: User, solutionId: Int?): Solution? = solutions[solutionId]?.takeIf { it.snap.userId == user.id }

    /** Stores a chat message: solutionId null for the home chat. */
    @Synchronized fun addChat(
        user: User, solutionId: Int?, source: String, content: String, stepNumber: Int? = null,
        isCorrect: Boolean? = null, endOfLesson: Boolean? = null, fileUploadId: Int? = null,
    ) {
        val number = chats.count { it.chat_id == chatId(user) && it.solution_id == solutionId } + 1
        val lens = solutions[solutionId]?.lensSlug?.replaceFirstChar { it.uppercase() }
        chats += ChatRow(nextId++, chatId(user), isoNow(), content, null, stepNumber, number, solutionId, source, lens, isCorrect, endOfLesson, fileUploadId)
    }

    /** Newest first, as the app's reversed chat lists page them. */
    @Synchronized fun chatPage(user: User, solutionId: Int?, offset: Int, limit: Int): List<ChatRow> =
        chats.filter { it.chat_id == chatId(user) && it.solution_id == solutionId }.reversed().drop(offset).take(limit)
}
