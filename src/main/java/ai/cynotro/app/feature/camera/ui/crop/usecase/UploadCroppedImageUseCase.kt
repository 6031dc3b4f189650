/*
 * Turns a cropped bitmap into a solver request in three ordered steps: it asks
 * createUploadUrlRepository for an upload slot, sends the image bytes to that slot's URL, then
 * starts a solver message that refers to the slot's fileUploadId. Each step runs only if the
 * previous one succeeded. A failure returns early as an ApolloResponse.Error, so callers handle a
 * single response type.
 */
package ai.cynotro.app.feature.camera.ui.crop.usecase

import ai.cynotro.app.core.model.domain.CreateUploadUrlModel
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.data.remote.repository.CreateUploadUrlRepository
import ai.cynotro.app.data.remote.repository.UploadImageRepository
import ai.cynotro.app.data.remote.response.ApiResponse
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.data.utils.toImageRequestBody
import ai.cynotro.app.feature.camera.domain.usecase.GetTranslationLanguageUseCase
import ai.cynotro.app.socket.repository.SendMessagesRepository

import android.content.Context
import android.graphics.Bitmap

import javax.inject.Inject

class UploadCroppedImageUseCase @Inject constructor(
    private val createUploadUrlRepository: CreateUploadUrlRepository,
    private val uploadImageRepository: UploadImageRepository,
    private val sendMessagesRepository: SendMessagesRepository,
    private val getTranslationLanguageUseCase: GetTranslationLanguageUseCase,
) {
    /**
     * Success means an upload slot was created, the image was uploaded, and startSolverMessage was
     * called without throwing. isTutorMode affects only the tags sent when requesting the slot.
     */
    suspend operator fun invoke(
        context: Context,
        croppedImage: Bitmap,
        selectedLens: Lenses,
        isTutorMode : Boolean,
        additionalInstructions: String? = null,
    ): ApolloResponse<Unit> {
        // The upload slot is requested for JPEG content with the "isSolverTask" tag, and tutor
        // mode on a math-like lens adds "tutoringV1". A failure here comes back unchanged and
        // nothing is uploaded.
        return when (val response = createUploadUrlRepository.create(
            JPEG_MIME_TYPE,
            listOfNotNull("isSolverTask", "tutoringV1".takeIf { isTutorMode && selectedLens.isMathLike() })
        )) {
            is ApolloResponse.Error -> response
            is ApolloResponse.Success -> uploadAndSendMessage(
                context = context,
                uploadData = response.data,
                croppedImage = croppedImage,
                selectedLens = selectedLens,
                additionalInstructions = additionalInstructions
            )
        }
    }

    /**
     * The fileUploadId from the same CreateUploadUrlModel whose url received the bytes is what
     * links the solver message to the uploaded image.
     */
    private suspend fun uploadAndSendMessage(
        context: Context,
        uploadData: CreateUploadUrlModel,
        croppedImage: Bitmap,
        selectedLens: Lenses,
        additionalInstructions: String?,
    ): ApolloResponse<Unit> {
        // The bitmap is converted only after a slot exists, so a failed slot request skips the
        // encoding.
        val requestBody = croppedImage.toImageRequestBody(context)
        // An upload failure keeps its error but is rewrapped as ApolloResponse.Error to match the
        // return type.
        return when (val uploadResponse = uploadImageRepository.upload(uploadData.url, requestBody)) {
            is ApiResponse.Error -> ApolloResponse.Error(uploadResponse.error)
            is ApiResponse.Success -> {
                // Additional instructions only apply to the magic lens
                val isMagicLens = selectedLens == Lenses.MAGIC
                // The translation language is read only once the upload has succeeded.
                val translationLanguage = getTranslationLanguageUseCase.build()
                // For any lens other than MAGIC, additionalInstructions is replaced with null even
                // when a value was given.
                sendMessagesRepository.startSolverMessage(
                    selectedLens.backendTag,
                    uploadData.fileUploadId,
                    null,
                    if (isMagicLens) additionalInstructions else null,
                    "",
                    translationLanguage
                )
                ApolloResponse.Success(Unit)
            }
        }
    }

    private companion object {
        /**
         * This MIME type is sent with the slot request.
         */
        private const val JPEG_MIME_TYPE = "image/jpeg"
    }
}
