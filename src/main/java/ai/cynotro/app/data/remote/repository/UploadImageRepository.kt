/*
 * Uploads a JPEG body to a given URL through CynotroApiService and reports the outcome. upload
 * takes a ready RequestBody and wraps the result in ApiResponse. uploadFile builds a
 * ProgressRequestBody from a File and passes its progress to a callback. Both methods catch every
 * Exception and turn it into ApiResponse.Error carrying the exception message.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.data.remote.api.CynotroApiService
import ai.cynotro.app.data.remote.response.ApiResponse
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.RequestBody

@Singleton
class UploadImageRepository @Inject constructor(
    private val apiService: CynotroApiService
) {

    suspend fun upload(url: String, filePart: RequestBody): ApiResponse<Unit> {
        return try {
            val response = apiService.uploadImageUrl("image/jpeg", url, filePart)
            if (response.isSuccessful) {
                ApiResponse.Success(Unit)
            } else {
                ApiResponse.Error(response.message())
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message.toString())
        }
    }

    // Returns Unit once the request succeeds, or ApiResponse.Error if it fails or throws.
    suspend fun uploadFile(url: String, file: File, onProgress: (Int) -> Unit): Any {
        return try {
            // Each progress value is converted with toInt before it is passed to onProgress.
            val filePart = ProgressRequestBody(file, "image/jpeg") {
                onProgress(it.toInt())
            }
            // A non-successful reply yields ApiResponse.Error with the response message.
            val response = apiService.uploadImageUrl("image/jpeg", url, filePart)
            if (response.isSuccessful) Unit else ApiResponse.Error(response.message())
        } catch (e: Exception) {
            ApiResponse.Error(e.message.toString())
        }
    }
}
