/*
 * Uploads a request body by HTTP PUT to a caller-supplied absolute URL with a caller-chosen
 * Content-Type.
 */
package ai.cynotro.app.data.remote.api

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

interface CynotroApiService {
    @PUT
    suspend fun uploadImageUrl(
        @Header("Content-Type") contentType: String,
        @Url url: String,
        @Body file: RequestBody
    ): Response<Unit>

}
