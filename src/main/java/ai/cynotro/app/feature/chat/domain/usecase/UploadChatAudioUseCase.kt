/*
 * Sends a chat audio message and uploads its file. The message goes out over the socket first,
 * carrying the local file URI. Then an upload URL tagged with the solution and lens is requested,
 * and the file is streamed to it while progress is passed to the caller.
 */
package ai.cynotro.app.feature.chat.domain.usecase

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.data.remote.repository.CreateUploadUrlRepository
import ai.cynotro.app.data.remote.repository.UploadImageRepository
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.socket.repository.SendMessagesRepository
import android.net.Uri
import java.io.File
import javax.inject.Inject

class UploadChatAudioUseCase @Inject constructor(
    private val sendMessagesRepository: SendMessagesRepository,
    private val createUploadUrlRepository: CreateUploadUrlRepository,
    private val uploadImageRepository: UploadImageRepository,
) {
    suspend fun build(
        file: File,
        selectedLens: Lenses? = null,
        solutionId: Int? = null,
        audioStreamUuid: String? = null,
        onProgress: (Int) -> Unit,
    ) {
        // With solutionId 7 and a lens, tags become ["solution:7", lens backendTag]. With neither,
        // the upload URL is requested with an empty tag list.
        val tags = mutableListOf<String>()
        if (solutionId != null) {
            tags.add("solution:$solutionId")
        }
        selectedLens?.backendTag?.let { tags.add(it) }
        val imageUri = Uri.fromFile(file).toString()
        // The message is sent before any upload URL exists, so it goes out even if the later steps
        // fail.
        sendMessagesRepository.sendAudioMessage(
            audioUrl = imageUri,
            solutionId = solutionId,
            audioStreamUuid = audioStreamUuid
        )
        val response = createUploadUrlRepository.create("audio/m4a", tags)
        // On Error the function returns without any signal, so onProgress never fires and the sent
        // message stays as is.
        when (response) {
            is ApolloResponse.Success -> {
                uploadImageRepository.uploadFile(response.data.url, file) { current ->
                    onProgress(current)
                }
            }

            is ApolloResponse.Error -> return
        }
    }
}
