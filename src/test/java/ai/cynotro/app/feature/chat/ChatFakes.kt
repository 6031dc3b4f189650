/*
 * Supplies the chat tests with what the view models and use cases need in place of the network.
 * FakeSocket is a socket repository built on two replaying shared flows. recordingSend turns every
 * SendMessagesRepository call into a string in a list. OfflineGraphQl wires an Apollo client whose
 * every response is a network error into the sign-out, upload-URL and upload repositories. Tests
 * push messages into FakeSocket's flows, call the view model, and then inspect the recorded calls,
 * the recorded operations and the stores, using idleUntil to let the main looper run in between.
 */
package ai.cynotro.app.feature.chat

import ai.cynotro.app.core.datastore.AppGlobalPrefDataStore
import ai.cynotro.app.data.remote.api.CynotroApiService
import ai.cynotro.app.data.remote.repository.AppGlobalRepository
import ai.cynotro.app.data.remote.repository.CreateUploadUrlRepository
import ai.cynotro.app.data.remote.repository.UploadImageRepository
import ai.cynotro.app.data.usecase.SignOutUseCase
import ai.cynotro.app.feature.chat.analytics.ChatAnalyticsHelper
import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.repository.SendMessagesRepository
import ai.cynotro.app.socket.repository.SocketMessagesRepository
import android.content.Context
import android.os.Looper
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import io.github.jan.supabase.createSupabaseClient
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import okhttp3.RequestBody
import org.robolectric.Shadows.shadowOf

/** Stand-ins for what talks to the network: the websocket, the GraphQL server, the upload PUT, Amplitude. */
class FakeSocket : SocketMessagesRepository {
    /**
     * replay = 100 keeps up to 100 past messages, so a collector that subscribes after a message
     * was emitted still receives it. fetchSocketMessage and fetchChatMessages both return this
     * same flow.
     */
    val chat = MutableSharedFlow<SocketMessage>(replay = 100)
    val solution = MutableSharedFlow<SocketMessage>(replay = 100)
    /**
     * connect, disconnect and the other commands do nothing, so no connection is ever opened.
     */
    override suspend fun connect(consumer: Any?) {}
    override fun disconnect(consumer: Any) {}
    override fun clearCache() {}
    override suspend fun fetchSocketMessage() = chat
    override fun fetchChatMessages() = chat
    override fun fetchSolutionMessages() = solution
    override fun sendSolutionExited(solutionId: Int) {}
}

/** Records each call as "name [args]" instead of sending it on the socket. */
fun recordingSend(calls: MutableList<String>) = Proxy.newProxyInstance(
    SendMessagesRepository::class.java.classLoader, arrayOf(SendMessagesRepository::class.java)
) { _, method, args -> calls += "${method.name} ${args.orEmpty().toList()}"; null } as SendMessagesRepository

/** Every GraphQL operation is recorded and answered as a network failure. */
class OfflineGraphQl(context: Context) {
    /**
     * Holds every operation handed to the client, in call order; tests cast them to the generated
     * mutation types to read their variables.
     */
    val operations = mutableListOf<Operation<*>>()
    /**
     * The interceptor never calls chain.proceed, so no request leaves the client. Each operation
     * is recorded when intercept builds its response flow, even if no one collects that flow.
     */
    val apollo: ApolloClient = ApolloClient.Builder().serverUrl("http://localhost/").addInterceptor(object : ApolloInterceptor {
        override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain) =
            flowOf(ApolloResponse.Builder(request.operation, request.requestUuid)
                .exception(ApolloNetworkException("offline", null)).build()).also { operations += request.operation }
    }).build()
    /**
     * optOut keeps Amplitude from tracking the events the analytics helpers log.
     */
    val amplitude = Amplitude(Configuration("test", context).apply { optOut = true })
    private val supabase = createSupabaseClient("http://localhost", "key") {}
    /**
     * Sign-out shares the offline client, so any GraphQL call it makes also lands in the
     * operations list.
     */
    val signOut = SignOutUseCase(supabase, AppGlobalRepository(apollo, supabase, AppGlobalPrefDataStore(context)), amplitude)
    val uploadUrls = CreateUploadUrlRepository(apollo, signOut)
    /**
     * The upload call throws at once, so no file is ever sent.
     */
    val uploads = UploadImageRepository(object : CynotroApiService {
        override suspend fun uploadImageUrl(contentType: String, url: String, file: RequestBody): retrofit2.Response<Unit> = error("offline")
    })
    val analytics = ChatAnalyticsHelper(amplitude)
}

/** Runs the main looper (viewModelScope) until [done] holds, for at most about 5 s. */
fun idleUntil(done: () -> Boolean) {
    // The wait is bounded at 500 rounds with a 10 ms sleep each, about 5 s plus idle time. If done
    // never holds, the function simply returns and leaves the caller's next assertion to fail.
    repeat(500) {
        // idle runs every task already queued on the paused main looper, which is where
        // viewModelScope coroutines resume.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
}
