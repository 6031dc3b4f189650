// Stands in for the solver websocket (the app's WEBSOCKET_URL, here /ws): checks the handshake's
// requestSignature (lowercase hex HMAC-SHA256 of requestId with the app's HmacUtil key; a bad one
// gets HTTP 401) and the optional authToken (a bad one: 401; none: a user per deviceId), then answers
// the client events ("action":"eventReceiver", both key variants: socket/model/chat/* and
// SendMessagesRepositoryImp) with the "studd:event" frames the app's handlers expect: the solve
// sequence (snap-created, incorrect-lens-choice, snap-accepted, file-uploaded, solution-created, the
// STEM / text / tutoring stream, ai-answering-end), chat replies, easy help, tutoring summaries and
// over-message-limit. Each solve becomes a snap with its solution, and chat messages are stored.
package ai.cynotro.stub

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import mockwebserver3.MockResponse
import mockwebserver3.RecordedRequest
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

internal class SolverSocket(private val state: StubState, private val auth: SupabaseAuth, private val delayMillis: Long) {
    private val connections = ConcurrentHashMap.newKeySet<Connection>()

    fun handshake(request: RecordedRequest): MockResponse {
        val url = request.url
        val requestId = url.queryParameter("requestId") ?: ""
        val signature = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(StubServers.HMAC_KEY.toByteArray(), "HmacSHA256")) }
            .doFinal(requestId.toByteArray()).joinToString("") { "%02x".format(it) }
        if (url.queryParameter("requestSignature") != signature) return MockResponse.Builder().code(401).body("Invalid request signature").build()
        val token = url.queryParameter("authToken")
        val user = if (token == null) state.deviceUser(url.queryParameter("deviceId") ?: "unknown")
        else auth.userForAccessToken(token) ?: return MockResponse.Builder().code(401).body("Invalid auth token").build()
        return MockResponse.Builder().webSocketUpgrade(Connection(user)).build()
    }

    fun closeAll() = connections.toList().forEach { it.close() }

    /** A chat photo or voice message PUT while its user has a socket open: the reaction the app expects there. */
    fun onChatUpload(upload: Upload) {
        val audio = upload.mimeType.startsWith("audio")
        if ("isSolverTask" in upload.tags || !(audio || "chatImage" in upload.tags)) return
        val solutionId = upload.tags.firstNotNullOfOrNull { it.substringAfter("solution:", "").toIntOrNull() }
        connections.lastOrNull { it.user.id == upload.userId }?.post {
            if (!audio) return@post chat(solutionId, upload.additionalInstructions ?: "(photo)", fileUploadId = upload.id)
            val transcript = "Voice message (upload #${upload.id}, stand-in transcript)"
            send("file-uploaded", "extractedText" to transcript, "solutionId" to solutionId)
            // The model answers a while after the transcript: the app puts its progress message
            // between the two, and a reply streamed at once would interleave with it.
            Thread.sleep(1000)
            chat(solutionId, transcript)
        }
    }

    private class Task(val id: String, val snap: Snap, val language: String?, val tutoring: Boolean)

    inner class Connection(val user: User) : WebSocketListener() {
        private val executor = Executors.newSingleThreadExecutor { Thread(it, "stub-socket").apply { isDaemon = true } }
        private val pending = mutableMapOf<String, Task>()
        @Volatile private var socket: WebSocket? = null

        fun post(work: Connection.() -> Unit) = runCatching {
            executor.execute { runCatching { work() }.onFailure { System.err.println("stub socket: $it") } }
        }

        fun close() { socket?.close(1000, null); executor.shutdownNow(); connections.remove(this) }

        override fun onOpen(webSocket: WebSocket, response: Response) { socket = webSocket; connections += this }
        override fun onMessage(webSocket: WebSocket, text: String) {
            runCatching { wireJson.parseToJsonElement(text).jsonObject }.getOrNull()?.let { post { handle(it) } }
        }
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) = close()
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = close()

        /** One server frame; null fields are left out. */
        fun send(event: String, vararg fields: Pair<String, Any?>) {
            socket?.send(obj("studd:event" to event, *fields.filter { it.second != null }.toTypedArray()).toString())
            if (delayMillis > 0) Thread.sleep(delayMillis)
        }

        private fun handle(m: JsonObject) {
            val d = m["eventData"] as? JsonObject
            val text = m.str("content") ?: (m["eventData"] as? JsonPrimitive)?.takeIf { it.isString }?.content ?: ""
            val solutionId = m.int("solutionId")
            val step = d.int("stepNumber")
            when (m.str("eventType")) {
                "solver" -> solver(d)
                "confirmLensChoice2" -> pending.remove(d.str("solverTaskId"))?.let { solve(it, d.str("lensSlug") ?: d.str("newLensSlug") ?: it.snap.lensSlug) }
                "homeChatReceiver" -> chat(null, text)
                "solutionChatReceiver" -> chat(solutionId, text)
                "stepQuestionReceiver", "stepQuestionReceiverV2" -> chat(solutionId, d.str("stepContent") ?: "", step)
                "easierHelpStepQuestionReceiver" -> chat(solutionId, d.str("question") ?: d.str("stepContent") ?: "", step)
                "easierHelpStepHelpReceiver" -> reply(solutionId, SolutionContent.chatReply("Help with step $step", d.str("problem")), step)
                "tutoringChatReceiver" -> tutoringChat(solutionId, text)
                "easyHelpRequestReceiverV2", "easyHelpRequestReceiver" -> easyHelp(solutionId ?: 0, step ?: 1)
                "tutoringIntroRequestReceiver" ->
                    reply(solutionId, SolutionContent.tutoringIntro(d.str("tutoringIntroRequestSlug") ?: d.str("slug") ?: "the problem"))
                "tutoringMidSummaryReceiver" -> summary(solutionId, "tutoringMidSummary", SolutionContent.midSummary())
                "tutoringEndSummaryReceiver" -> summary(solutionId, "tutoringSolution", SolutionContent.endSummary())
                "feedbackReceiver" -> synchronized(state) {
                    state.solutionOf(user, solutionId)?.apply {
                        feedbackPositive = d.bool("feedbackPositive") ?: d.bool("feedback")
                        feedbackContent = d.str("feedbackContent") ?: d.str("feedbackReason") ?: d.str("feedbackCategory")
                    }
                }
                else -> Unit // solutionExited and unknown events: no answer
            }
        }

        private fun solver(d: JsonObject?) {
            val taskId = d.str("solverTaskId") ?: d.str("slug") ?: UUID.randomUUID().toString()
            val lens = d.str("lensSlug")?.takeIf { it in LENS_IDS } ?: "magic"
            val uploadId = d.int("fileUploadId")
            val upload = synchronized(state) { state.uploads[uploadId] }?.takeIf { it.userId == user.id }
            if (uploadId != null && upload?.bytes == null) return send("S3_UPLOAD_RECEIVER_ERROR")
            val text = d.str("problemText") ?: upload?.let(::extractedText) ?: return send("S3_UPLOAD_RECEIVER_NO_EXTRACTED_TEXT")
            val instructions = d.str("additionalInstructions") ?: upload?.additionalInstructions
            val modality = d.str("solutionType") ?: d.str("solverModality") ?: ""
            val tutoring = "tutoringV1" in upload?.tags.orEmpty() || modality.contains("tutor", ignoreCase = true)
            val task = Task(taskId, state.newSnap(user, upload?.id ?: 0, lens, instructions, text), d.str("language"), tutoring)
            send("snap-created", "snapId" to task.snap.id, "solverTaskId" to taskId)
            // The lens does not fit when the upload's tags or the instructions name another lens.
            val words = upload?.tags.orEmpty() + listOfNotNull(instructions, d.str("problemText")).flatMap { it.lowercase().split(Regex("[^a-z]+")) }
            val other = words.firstOrNull { it in LENS_IDS && it != lens } ?: return solve(task, lens)
            pending[taskId] = task
            send("incorrect-lens-choice", "snapId" to task.snap.id, "lensSlug" to other, "solverTaskId" to taskId)
        }

        /** A short UTF-8 text upload is its own extracted text (tests upload problems so); an image gets a placeholder. */
        private fun extractedText(upload: Upload): String = upload.bytes?.takeIf { it.size in 1..2000 }?.toString(Charsets.UTF_8)
            ?.takeIf { t -> t.none { it.isISOControl() && !it.isWhitespace() } }?.trim() ?: "The problem in the uploaded image #${upload.id}"

        private fun solve(task: Task, lens: String) {
            val snap = task.snap
            val stem = lens in STEM_LENSES
            val tutoring = stem && task.tutoring
            synchronized(state) { snap.lensSlug = lens }
            send("snap-accepted", "snapId" to snap.id)
            send("file-uploaded", "extractedText" to snap.extractedText, "snapId" to snap.id)
            val solution = state.newSolution(snap, lens, if (tutoring) "tutoringV1" else if (stem) "stemV2" else "text")
            val id = solution.id
            send("solution-created", "solutionId" to id, "snapId" to snap.id, "solverTaskId" to task.id)
            send("ai-answering-start", "solutionId" to id)
            if (stem) {
                val problem = SolutionContent.problem(snap.extractedText)
                val items = if (tutoring) SolutionContent.tutoringTopic(problem) else SolutionContent.stem(lens, problem)
                stream(problem, "messagesKey" to "mathProblemDefinition", "solutionId" to id)
                items.forEach { streamItem(id, if (tutoring) "tutoringSolution" else "mathSnapSolution", it) }
                synchronized(state) { snap.redefinedProblem = problem; solution.solutionJson = wireJson.encodeToString(items) }
            } else {
                val text = SolutionContent.text(lens, snap.extractedText, snap.additionalInstructions, task.language)
                stream(text, "messagesKey" to "snapSolution", "solutionId" to id)
                synchronized(state) { solution.steps = listOf(text) }
            }
            send("ai-answering-end", "solutionId" to id)
        }

        /** An indexed item as completion-chunk-v2 frames, then its tags as completion-tag-v2. */
        private fun streamItem(solutionId: Int, key: String, item: IndexedItem) {
            SolutionContent.chunks(item.content.orEmpty()).forEachIndexed { i, chunk ->
                send("completion-chunk-v2", "solutionId" to solutionId, "messagesKey" to key, "indexPath" to item.indexPath,
                    "chunkNumberForIndexPath" to i, "chunkContent" to chunk)
            }
            if (item.tags.isNotEmpty()) send("completion-tag-v2", "solutionId" to solutionId, "messagesKey" to key,
                "indexPath" to item.indexPath, "indexPathTags" to item.tags)
        }

        /** A text as completion-chunk frames (chatEvent deltas of one stream), the last with finish_reason "stop". */
        private fun stream(text: String, vararg fields: Pair<String, Any?>) {
            val streamId = UUID.randomUUID().toString()
            val parts = SolutionContent.chunks(text)
            parts.forEachIndexed { i, part ->
                val choice = obj("delta" to obj("role" to "assistant", "content" to part), "finish_reason" to if (i == parts.lastIndex) "stop" else null)
                send("completion-chunk", *fields, "chunkNumber" to i, "chatEvent" to obj("id" to streamId, "choices" to listOf(choice)))
            }
        }

        /** An assistant chat reply, streamed and stored. */
        private fun reply(solutionId: Int?, text: String, stepNumber: Int? = null, endOfLesson: Boolean? = null) {
            stream(text, "solutionId" to solutionId, "stepNumber" to stepNumber)
            state.addChat(user, solutionId, "assistant", text, stepNumber, endOfLesson = endOfLesson)
        }

        /** Past the day's message limit the answer is over-message-limit instead. */
        private fun overLimit(): Boolean = !state.takeMessage(user).also { ok ->
            if (!ok) send("over-message-limit", "messageCount" to user.messages, "messageLimit" to state.messageLimit,
                "nextResetTimestamp" to nextResetTimestamp())
        }

        fun chat(solutionId: Int?, text: String, stepNumber: Int? = null, fileUploadId: Int? = null) {
            if (overLimit()) return
            state.addChat(user, solutionId, "user", text, stepNumber, fileUploadId = fileUploadId)
            val context = synchronized(state) { state.solutionOf(user, solutionId)?.snap?.extractedText }
            reply(solutionId, SolutionContent.chatReply(text, context), stepNumber)
        }

        /** A tutoring lesson ends at the 3rd answer: chat-tag with is_correct and end_of_lesson. */
        private fun tutoringChat(solutionId: Int?, text: String) {
            if (overLimit()) return
            val turn = synchronized(state) { state.solutionOf(user, solutionId)?.let { ++it.tutoringMessages } } ?: 1
            val end = turn >= 3
            state.addChat(user, solutionId, "user", text, turn, isCorrect = if (end) true else null)
            reply(solutionId, SolutionContent.tutorReply(text, turn, end), endOfLesson = end)
            if (end) send("chat-tag", "solutionId" to solutionId, "stepNumber" to turn, "chunkContent" to text,
                "tags" to mapOf("is_correct" to true, "end_of_lesson" to true))
        }

        /** Easy help: one easyHelpSingleQuestion chunk per question, chunkNumber = the question's index. */
        private fun easyHelp(solutionId: Int, step: Int) {
            send("ai-easy-help-v2-questions-start", "solutionId" to solutionId, "stepNumber" to step)
            SolutionContent.easyHelpQuestions(step).forEachIndexed { i, question ->
                val choice = obj("delta" to obj("role" to "assistant", "content" to question), "finish_reason" to "stop")
                send("completion-chunk", "messagesKey" to "easyHelpSingleQuestion", "solutionId" to solutionId, "stepNumber" to step,
                    "chunkNumber" to i, "chatEvent" to obj("id" to "easy-$solutionId-$step-$i", "choices" to listOf(choice)))
            }
            send("ai-easy-help-v2-questions-end", "solutionId" to solutionId, "stepNumber" to step)
        }

        /** Tutoring mid / end summary: streamed, and kept in the solution's tutoring_json. */
        private fun summary(solutionId: Int?, key: String, items: List<IndexedItem>) {
            items.forEach { streamItem(solutionId ?: return, key, it) }
            synchronized(state) {
                state.solutionOf(user, solutionId)?.tutoringItems?.apply { removeAll { old -> items.any { it.indexPath == old.indexPath } }; addAll(items) }
            }
        }
    }
}
