/*
 * Runs UploadChatImageUseCase and UploadChatAudioUseCase against OfflineGraphQl with a recording
 * send repository. It checks the socket calls each use case made, with their arguments, then the
 * CreateUploadUrlV3Mutation variables each one sent. Every GraphQL call fails offline, so the test
 * covers only what happens up to and including the upload URL request.
 */
package ai.cynotro.app.feature.chat.domain.usecase

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.data.CreateUploadUrlV3Mutation
import ai.cynotro.app.feature.chat.OfflineGraphQl
import ai.cynotro.app.feature.chat.recordingSend
import com.apollographql.apollo.api.Optional
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A chat photo or voice message goes out on the socket first, then asks for an upload URL with its mime type and tags. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UploadChatUseCasesTest {
    @Test
    fun photoAndVoiceMessagesAskForUploadUrlsWithTheirMimeTypesAndTags() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val net = OfflineGraphQl(context)
        val sent = mutableListOf<String>()
        val send = recordingSend(sent)
        val audio = File(context.cacheDir, "voice.m4a")

        UploadChatImageUseCase(send, net.uploadUrls, net.uploads)
            .build(context, "file:///photo.jpg", 7, "only part b", "task-1", Lenses.CHEMISTRY) { _, _ -> }
        UploadChatAudioUseCase(send, net.uploadUrls, net.uploads)
            .build(audio, Lenses.CHEMISTRY, 7, "audio_1") {}

        assertEquals(
            listOf(
                "sendChatMessage [file:///photo.jpg, only part b, 7, chemistry, task-1]",
                "sendAudioMessage [file://${audio.path}, 7, audio_1]",
            ),
            sent,
        )
        // The cast fails the test if any recorded operation is not the upload URL mutation.
        val requests = net.operations.map { it as CreateUploadUrlV3Mutation }
        // Image tags list chatImage, the lens and then the solution. Audio tags put solution:7
        // first and send no additional instructions, so Optional.Absent is expected.
        assertEquals(
            listOf(
                Triple("image/jpeg", Optional.present(listOf("chatImage", "chemistry", "solution:7")), Optional.present("only part b")),
                Triple("audio/m4a", Optional.present(listOf("solution:7", "chemistry")), Optional.Absent),
            ),
            requests.map { Triple(it.mimeType, it.tags, it.additionalInstructions) },
        )
    }
}
