/*
 * Sends a chat image message and then uploads the picture. The message, carrying the photo URI,
 * lens tag and optional solver task id, goes out over the socket first. An upload URL is then
 * requested with the image tags and extra instructions. On success, the image at the URI is
 * decoded, re-encoded into a JPEG file and uploaded, and each progress value is reported together
 * with the photo URI.
 */
package ai.cynotro.app.feature.chat.domain.usecase

import ai.cynotro.app.core.model.domain.CreateUploadUrlModel
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.data.remote.repository.CreateUploadUrlRepository
import ai.cynotro.app.data.remote.repository.UploadImageRepository
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.socket.repository.SendMessagesRepository
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import java.util.Calendar
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject

class UploadChatImageUseCase @Inject constructor(
    private val sendMessagesRepository: SendMessagesRepository,
    private val createUploadUrlRepository: CreateUploadUrlRepository,
    private val uploadImageRepository: UploadImageRepository,
) {
    suspend fun build(
        context: Context,
        photoUri: String,
        solutionId: Int,
        additionalInstructions: String?,
        solverTaskId: String? = null,
        selectedLens: Lenses,
        onProgress: (Int, imageUri: String) -> Unit,
    ) {
        // For solution 5 the tags are ["chatImage", lens backendTag, "solution:5"], in that order.
        val tags = mutableListOf("chatImage", selectedLens.backendTag)
        tags.add("solution:$solutionId")
        sendMessagesRepository.sendChatMessage(
            photoUri,
            additionalInstructions,
            solutionId,
            selectedLens.backendTag,
            solverTaskId
        )
        // The additional instructions go both into the socket message and into the upload URL
        // request.
        val response =
            createUploadUrlRepository.create("image/jpeg", tags, additionalInstructions)
        // On Error the function returns without uploading or reporting progress, though the
        // message has already been sent.
        when (response) {
            is ApolloResponse.Success -> {
                uploadBitmap(photoUri, context, response.data, onProgress)
            }

            is ApolloResponse.Error -> return
        }
    }

    private suspend fun uploadBitmap(
        photoUri: String,
        context: Context,
        data: CreateUploadUrlModel,
        onProgress: (Int, imageUri: String) -> Unit,
    ) {
        try {
            // This is null if the URI yields no stream or the bytes do not decode. The `!!` on the
            // next step then throws, and the generic catch below only logs it.
            val bitmap = context.contentResolver.openInputStream(Uri.parse(photoUri))?.use {
                BitmapFactory.decodeStream(it)
            }
            // The current time in milliseconds names the temporary file, so uploads made in the
            // same millisecond share one file.
            val file = bitmap!!.convertBitmapToFile(
                context, Calendar.getInstance().timeInMillis.toString()
            )
            // The photo URI is passed along with each progress value, so the caller can tell which
            // image it belongs to.
            uploadImageRepository.uploadFile(data.url, file) { current ->
                onProgress(current, photoUri)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of having its cancellation
            // logged and swallowed.
            throw e
        } catch (e: Exception) {
            Log.d(TAG, e.toString())
        }
    }

    companion object {
        private const val TAG = "UPLOAD_CHAT_IMAGE_USE_CASE"
    }
}
