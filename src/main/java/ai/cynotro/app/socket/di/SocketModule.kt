/*
 * Supplies the socket layer's shared singletons: an HTTP client, the socket handshake request and
 * a coroutine scope. getWebSocketUrl builds the request URL by adding the device id, a signed
 * request id and, when a session exists, the current access token as query parameters. Since the
 * request is a singleton, those values are fixed when it is first provided.
 */
package ai.cynotro.app.socket.di

import ai.cynotro.app.android.BuildConfig
import ai.cynotro.app.core.utilities.utils.HmacUtil
import ai.cynotro.app.core.utilities.utils.getSecureDeviceId

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth

import java.util.concurrent.TimeUnit

import javax.inject.Qualifier
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

@Module
object SocketModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Retry on connection failure is turned off, so a failed connect reaches the caller
        // instead of being retried by OkHttp.
        return OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .build()
    }

    @Provides
    @Singleton
    fun provideWebSocketRequest(
        @ApplicationContext context: Context, supabaseClient: SupabaseClient
    ): Request {
        val webSocketUrl = getWebSocketUrl(context, supabaseClient)
        return Request.Builder().url(webSocketUrl).build()
    }

    fun getWebSocketUrl(context: Context, supabaseClient: SupabaseClient): String {
        val (requestId, requestSignature) = HmacUtil.generateHmacUuidPair()
        val baseUrl =
            "${BuildConfig.WEBSOCKET_URL}?" + "deviceId=${getSecureDeviceId(context)}" + "&requestId=$requestId" + "&requestSignature=$requestSignature"

        // A null token means there is no session, and the authToken parameter is then left out
        // rather than sent empty.
        val authToken = supabaseClient.auth.currentAccessTokenOrNull()
        return if (authToken != null) {
            "$baseUrl&authToken=$authToken"
        } else {
            baseUrl
        }
    }

    @Provides
    @Singleton
    fun providesCoroutineScope(): CoroutineScope {
        // With SupervisorJob, one failed child coroutine does not cancel the others in this shared
        // scope.
        return CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class SocketType
}
