/*
 * Wires one set of the app's real clients for a Robolectric test so that nothing leaves the
 * process. It builds a Supabase client that keeps its session in memory, and an OkHttp client
 * whose last interceptor answers every call itself. The Apollo and Retrofit clients are built on
 * that OkHttp client and shared by the repositories and the socket data source below. A test seeds
 * graphql before its view model calls out, then checks graphqlRequests, graphqlBodies, uploads and
 * sentFrames. View models work on the main looper and the socket opens on another thread, so
 * results are awaited with waitUntil.
 */
package ai.cynotro.app.feature.camera

import ai.cynotro.app.core.utilities.di.UtilitiesModule
import ai.cynotro.app.data.di.ApolloClientModule
import ai.cynotro.app.data.di.CynotroApiModule
import ai.cynotro.app.data.remote.api.CynotroApiService
import ai.cynotro.app.data.remote.repository.AppGlobalRepository
import ai.cynotro.app.core.datastore.AppGlobalPrefDataStore
import ai.cynotro.app.data.usecase.SignOutUseCase
import ai.cynotro.app.socket.datasource.SocketMessagesDataSource
import ai.cynotro.app.socket.model.SocketMessageConverter
import android.os.Looper
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.MemoryCodeVerifierCache
import io.github.jan.supabase.auth.MemorySessionManager
import io.github.jan.supabase.createSupabaseClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import okio.ByteString
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The app's own collaborators for camera tests, with only the network replaced: GraphQL requests
 * are answered from [graphql] by operation name, and the websocket opens at once, records what is
 * sent in [sentFrames] and delivers frames given to [receive].
 */
class CameraTestEnv {
    val context = RuntimeEnvironment.getApplication()
    val supabase = createSupabaseClient("http://127.0.0.1:1", "key") {
        install(Auth) {
            sessionManager = MemorySessionManager()
            codeVerifierCache = MemoryCodeVerifierCache()
        }
    }
    /**
     * Raw JSON answer per GraphQL operation name; an operation with no entry gets an errors body
     * naming it.
     */
    val graphql = mutableMapOf<String, String>()
    /**
     * Operation names and full request bodies, appended in arrival order, one of each per request
     * that is not a PUT.
     */
    val graphqlRequests = mutableListOf<String>()
    val graphqlBodies = mutableListOf<String>()
    /**
     * URLs of PUT requests, each answered with an empty 200 body.
     */
    val uploads = mutableListOf<String>()
    /**
     * Added last, this interceptor runs after any application interceptors of the app's client and
     * never calls proceed, so no request reaches a server.
     */
    private val http = ApolloClientModule.provideOkHttpClient(context, supabase, HttpLoggingInterceptor()).newBuilder()
        .addInterceptor { chain ->
            val request = chain.request()
            val answer = if (request.method == "PUT") {
                uploads += request.url.toString()
                ""
            } else {
                // Every request that is not a PUT must have a body containing an operationName
                // field, otherwise the !! here or on the next line throws.
                val body = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
                // For a body with "operationName":"UserQuotaV3" the first group is UserQuotaV3,
                // since \w+ stops at the closing quote.
                val operation = Regex("\"operationName\":\"(\\w+)\"").find(body)!!.groupValues[1]
                graphqlRequests += operation
                graphqlBodies += body
                graphql[operation] ?: """{"errors":[{"message":"no answer for $operation"}]}"""
            }
            // Status is 200 even for the errors answer, so a missing entry shows up as a GraphQL
            // error rather than an HTTP failure.
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(answer.toResponseBody("application/json".toMediaType())).build()
        }.build()
    val apollo = ApolloClientModule.provideGraphQlApolloClient(http)
    /**
     * Retrofit gets the same intercepted client, so REST calls such as the image upload land in
     * uploads.
     */
    val apiService: CynotroApiService =
        CynotroApiModule.providesRetrofit().newBuilder().client(http).build().create(CynotroApiService::class.java)
    val amplitude = UtilitiesModule().provideAmplitude(context)
    val appGlobalPrefDataStore = AppGlobalPrefDataStore(context) // one instance: a second on the same file throws
    val appGlobalRepository = AppGlobalRepository(apollo, supabase, appGlobalPrefDataStore)
    val signOutUseCase = SignOutUseCase(supabase, appGlobalRepository, amplitude)

    val sentFrames = mutableListOf<String>()
    private var listener: WebSocketListener? = null
    /**
     * Text frames are recorded and reported as queued; binary frames are refused, and close and
     * cancel never call back into the listener.
     */
    private val webSocket = object : WebSocket {
        override fun request() = Request.Builder().url("http://socket.test/").build()
        override fun queueSize() = 0L
        override fun send(text: String) = sentFrames.add(text)
        override fun send(bytes: ByteString) = false
        override fun close(code: Int, reason: String?) = true
        override fun cancel() = Unit
    }
    val socket = SocketMessagesDataSource(context, supabase, SocketMessageConverter(), object : OkHttpClient() {
        override fun newWebSocket(request: Request, listener: WebSocketListener): WebSocket {
            // Each new connection replaces the stored listener, so receive always talks to the
            // latest one.
            this@CameraTestEnv.listener = listener
            // Opened after connect has stored its pending attempt, as a real handshake would be.
            Thread {
                Thread.sleep(50)
                listener.onOpen(webSocket, Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(101).message("").build())
            }.start()
            return webSocket
        }
    }, signOutUseCase)

    /**
     * Delivers a frame synchronously on the caller's thread, and throws if no connection has been
     * opened yet.
     */
    fun receive(frame: String) = listener!!.onMessage(webSocket, frame)

    /** Runs the main looper until [condition] holds (view models work on Dispatchers.Main). */
    fun waitUntil(condition: () -> Boolean) {
        // The deadline is ten seconds of wall-clock time; a condition already true returns before
        // any idling.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            shadowOf(Looper.getMainLooper()).idle()
            // The real sleep lets background threads, such as the socket's open thread, make
            // progress.
            Thread.sleep(10)
            // Moving the shadow clock brings delayed main-looper tasks due, so a 50 ms delay on
            // Main runs after about five rounds.
            ShadowSystemClock.advanceBy(Duration.ofMillis(10))
        }
    }
}
