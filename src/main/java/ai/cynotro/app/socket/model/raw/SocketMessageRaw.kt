/*
 * Holds one raw socket message as decoded by kotlinx.serialization, with the event kind as its
 * only required field and every other field optional, so each event type can fill in just the
 * fields it uses.
 */
package ai.cynotro.app.socket.model.raw

import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathElement
import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathTagValue
import ai.cynotro.app.core.model.solution.indexedcontent.IndexPathTagsSerializer
import ai.cynotro.app.core.model.solution.indexedcontent.IndxPathSerializer
import ai.cynotro.app.core.model.solution.stem.Media
import ai.cynotro.app.core.model.solution.stem.MediaSerializer
import ai.cynotro.app.socket.model.SocketMessage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The event type is read from the JSON key studd:event rather than eventType, so a payload without
 * that key fails to decode. Every other property defaults to null, so a missing key decodes to
 * null instead of failing. The properties indexPath, indexPathTags, tags and media go through
 * their own serializers, and indexPathTags and tags share the same one.
 */
@Serializable
internal data class SocketMessageRaw(
    @SerialName("studd:event")
    val eventType: SocketMessageRawType,
    val extractedText: String? = null,
    val snapId: Int? = null,
    val solverTaskId: String? = null,
    val solutionId: Int? = null,
    val chunkContext: ChunkContext? = null,
    val solutionType: SocketMessage.SolutionType? = null,
    val callbackUrl: String? = null,
    val problem: String? = null,
    val chunkNumber: Int? = null,
    val chunkNumberForIndexPath: Int? = null,
    val chunkContent: String? = null,

    @Serializable(with = IndxPathSerializer::class)
    val indexPath: List<IndexPathElement>? = null,

    @Serializable(with = IndexPathTagsSerializer::class)
    val indexPathTags: Map<String, IndexPathTagValue>? = null,
    @Serializable(with = IndexPathTagsSerializer::class)
    val tags: Map<String, IndexPathTagValue>? = null,
    val audioTranscription: String? = null,
    val stepNumber: Int? = null,
    val option: String? = null,
    val chatEvent: ChatEvent? = null,
    val messagesKey: SocketMessageRawKey? = null,
    val ocr: String? = null,
    val time: String? = null,
    val characterCount: Int? = null,
    val characterLimit: Int? = null,
    val messageCount: Int? = null,
    val messageLimit: Int? = null,
    val nextResetTimestamp: String? = null,
    val lensSlug: String? = null,
    val streamUuid: String? = null,

    @Serializable(with = MediaSerializer::class)
    val media: Media? = null,
)
