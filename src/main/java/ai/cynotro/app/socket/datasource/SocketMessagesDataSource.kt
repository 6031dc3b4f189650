/*
 * Keeps one shared OkHttp WebSocket open while any registered consumer needs it, and fans incoming
 * server messages out to three replaying shared flows: general, solution and chat. Callers await
 * connect, which creates the socket under a mutex and then suspends until onOpen or onFailure
 * completes the pending CompletableDeferred. The listener callbacks update connectionStatus, and a
 * failure after the socket has opened starts a bounded retry loop. If that loop gives up, each
 * flow receives a DISCONNECTED server error. A 401 failure signs the user out instead of retrying.
 * disconnect closes the socket only once the last consumer has been removed.
 */
package ai.cynotro.app.socket.datasource

import ai.cynotro.app.core.utilities.utils.getSecureDeviceId
import ai.cynotro.app.data.usecase.SignOutUseCase
import ai.cynotro.app.socket.di.SocketModule
import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.model.SocketMessageConverter
import ai.cynotro.app.socket.model.SolutionErrorType
import ai.cynotro.app.socket.model.event.SolutionExitedMessage
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.SupabaseClient
import java.util.Collections
import java.util.WeakHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Is registered as its own WebSocketListener, so every callback below runs for the socket created
 * in connect.
 */
@Singleton
class SocketMessagesDataSource @Inject constructor(
    @ApplicationContext val context: Context,
    private val supabaseClient: SupabaseClient,
    private val socketMessageConverter: SocketMessageConverter,
    private val okHttpClient: OkHttpClient,
    private val signOutUseCase: SignOutUseCase
) : WebSocketListener() {

    companion object {
        const val TAG = "SOCKET_MESSAGE_DATA_SOURCE"

        /**
         * Limits how many times a dropped connection is retried before the flows are told that the
         * socket is disconnected.
         */
        const val MAX_RECONNECT_ATTEMPTS = 5

        /**
         * Milliseconds to wait before each retry inside the retry loop.
         */
        const val RETRY_RECONNECT_DELAY = 1000L
    }
    var socket: WebSocket? = null
    /**
     * The large replay buffer lets a collector that subscribes late still get up to the last 1000
     * messages. With DROP_OLDEST, tryEmit never suspends and never fails; the oldest entries are
     * discarded instead.
     */
    private val _messagesFlow = MutableSharedFlow<SocketMessage>(
        replay = 1000,
        extraBufferCapacity = 1000,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val messagesFlow: SharedFlow<SocketMessage> = _messagesFlow
    private val _stemSolutionMessagesFlow = MutableSharedFlow<SocketMessage>(
        replay = 1000,
        extraBufferCapacity = 1000,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val solutionMessagesFlow: SharedFlow<SocketMessage> = _stemSolutionMessagesFlow

    private val _chatMessagesMutableFlow = MutableSharedFlow<SocketMessage>(
        replay = 1000,
        extraBufferCapacity = 1000,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val chatMessagesFlow: SharedFlow<SocketMessage> = _chatMessagesMutableFlow


    /**
     * Written from the mutex-guarded connect and also from OkHttp's listener callbacks, which are
     * not under the mutex.
     */
    private var connectionStatus: ConnectionStatus = ConnectionStatus.DISCONNECTED

    /**
     * Non-null only while a connection attempt is pending. onOpen completes it with true, and
     * onFailure completes it with the error.
     */
    private var connectionDeferred: CompletableDeferred<Boolean>? = null

    /**
     * Weak keys let a consumer that is garbage collected drop out of the set without calling
     * disconnect.
     */
    private val consumers = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private var reconnectAttempts = 0

    private val mutex = Mutex()
    /**
     * Registers the consumer and, under the mutex, waits for any attempt already in progress. It
     * returns early if the socket is already connected. Otherwise it opens a new socket and then
     * awaits the result outside the lock. Any failure reaches the caller as a
     * WebSocketConnectionException.
     */
    suspend fun connect(consumer: Any?) {
        Log.d(TAG, "socket connect invoked")
        mutex.withLock {
            consumers.add(consumer)

            // Wait for existing connection attempt if one is in progress
            if (connectionDeferred != null) {
                Log.d(TAG, "awaiting connectionDeferred")
            }
            connectionDeferred?.await()
            if (connectionDeferred != null) {
                Log.d(TAG, "connectionDeferred await finished")
            }

            // Return if already connected
            if (connectionStatus == ConnectionStatus.CONNECTED) {
                Log.d(TAG, "socket already connected, returning")
                return
            }

            Log.d(TAG, "initiate connection attempt, creating new connectionDeferred")
            // Prepare for new connection attempt
            connectionStatus = ConnectionStatus.CONNECTING
            val deferred = CompletableDeferred<Boolean>()

            try {
                Log.d(TAG, "connecting")
                // The URL is rebuilt on every attempt rather than reused from an earlier
                // connection.
                val request = getRefreshedWebSocketRequest()
                socket = okHttpClient.newWebSocket(request, this)
            } catch (t: Exception) {
                Log.d(TAG, "connecting failed $t")
                deferred.completeExceptionally(t)
                // The failed attempt is not kept, so the next connect starts a fresh one.
                connectionStatus = ConnectionStatus.DISCONNECTED
                throw WebSocketConnectionException("Failed to establish WebSocket connection", t)
            }

            // Published only after newWebSocket returns, so a concurrent caller that waits at the
            // await above sees this attempt.
            connectionDeferred = deferred
        }

        // Waiting outside the lock lets the OkHttp callbacks run and lets disconnect take the
        // mutex meanwhile.
        try {
            // Wait for connection attempt to complete
            val success = connectionDeferred?.await()
                ?: throw WebSocketConnectionException("Connection process was unexpectedly null")

            if (!success) {
                throw WebSocketConnectionException("Failed to establish WebSocket connection")
            }

            Log.d(TAG, "connected, success")
        }catch (e: Exception){
            Log.e(TAG, e.toString())
            throw WebSocketConnectionException("Failed to establish WebSocket connection")
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Log.d(TAG, "onOpen")
        super.onOpen(webSocket, response)
        connectionStatus = ConnectionStatus.CONNECTED
        connectionDeferred?.complete(true)
        connectionDeferred = null

    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Log.d(TAG, "onFailure ${response?.code}")
        super.onFailure(webSocket, t, response)
        // Captured before the status is reset, so that only a connection that had actually opened
        // triggers a reconnect. A failure during an attempt is reported through the deferred
        // instead.
        val wasConnected = connectionStatus == ConnectionStatus.CONNECTED

        connectionStatus = ConnectionStatus.DISCONNECTED
        connectionDeferred?.completeExceptionally(t)
        connectionDeferred = null
        socket = null
        // An unauthorized response ends the session rather than retrying with the same
        // credentials.
        if (response?.code == 401) {
            scope.launch {
                signOutUseCase.build()
            }
        } else {
            if (wasConnected) {
                retryReconnect()
            }
        }
    }

    /**
     * Makes one immediate attempt with any remaining consumer. If that throws, it loops, waiting
     * before each retry. Starting from zero attempts, the loop retries at counts 1 to 4 and breaks
     * when the count reaches 5. That gives five connect calls and five one-second waits before the
     * disconnect is emitted.
     */
    private fun retryReconnect() {
        scope.launch {
            try {
                if (reconnectAttempts < MAX_RECONNECT_ATTEMPTS) {
                    val consumer = consumers.firstOrNull()
                    consumer?.let {
                        connect(it)
                        // Reconnected, so the flows are not told of a disconnect.
                        return@launch
                    }
                    // No consumer is left, so nothing is retried and the DISCONNECTED error below
                    // is emitted at once.
                    reconnectAttempts = 0
                }
            } catch (e: Exception) {
                while (true) {
                    delay(timeMillis = RETRY_RECONNECT_DELAY)
                    reconnectAttempts++

                    if (reconnectAttempts >= MAX_RECONNECT_ATTEMPTS) {
                        break
                    }

                    // Stops retrying as soon as every consumer has gone.
                    val consumer = consumers.firstOrNull() ?: break

                    try {
                        connect(consumer)
                        reconnectAttempts = 0
                        return@launch  // Reconnected: no disconnect is emitted
                    } catch (e: Exception) {
                        // Continue retry loop on failure
                    }
                }
            }
            reconnectAttempts = 0
            // Sends the error to all three flows, so every kind of collector learns that the
            // connection is lost.
            _messagesFlow.tryEmit(SocketMessage.ServerError(SolutionErrorType.DISCONNECTED))
            _stemSolutionMessagesFlow.tryEmit(SocketMessage.ServerError(SolutionErrorType.DISCONNECTED))
            _chatMessagesMutableFlow.tryEmit(SocketMessage.ServerError(SolutionErrorType.DISCONNECTED))
            reconnectAttempts = 0
        }
    }

    /**
     * Is not suspending; the removal and the close run on the internal scope under the same mutex
     * as connect. Code 1000 is the WebSocket normal-closure status, and a clean close leads to
     * onClosed rather than to the retry path.
     */
    fun disconnect(consumer: Any) {
        Log.d(TAG, "disconnect called")
        scope.launch {
            mutex.withLock {
                consumers.remove(consumer)
                if (consumers.isEmpty() && connectionStatus == ConnectionStatus.CONNECTED) {
                    socket?.close(1000, null)
                }
            }
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Log.d(TAG, "onClosing $code")
        super.onClosing(webSocket, code, reason)
        // The DISCONNECTING status makes sendSolutionExited skip sending while the close handshake
        // runs.
        connectionStatus = ConnectionStatus.DISCONNECTING
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Log.d(TAG, "onClosed $code")
        super.onClosed(webSocket, code, reason)
        connectionStatus = ConnectionStatus.DISCONNECTED
    }

    /**
     * Is silently skipped unless the socket is connected. If no secure device id is available, an
     * empty string is sent in its place.
     */
    fun sendSolutionExited(solutionId: Int) {
        if (connectionStatus == ConnectionStatus.CONNECTED) {
            Log.d(TAG, "sending solutionExited $solutionId")
            val deviceId = getSecureDeviceId(context) ?: ""
            val exitedMessage = SolutionExitedMessage(deviceId = deviceId, solutionId = solutionId)
            val exitedJson = Gson().toJson(exitedMessage)
            Log.d(TAG, "Chat Json  $solutionId $exitedJson")
            socket?.send(exitedJson)
        }
    }

    /**
     * Clears only the replay buffers. Collectors that are already subscribed keep running, and
     * later subscribers no longer receive the old messages.
     */
    fun clearCache() {
        _messagesFlow.resetReplayCache()
        _stemSolutionMessagesFlow.resetReplayCache()
        _chatMessagesMutableFlow.resetReplayCache()
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        Log.d(TAG, "raw $text")
        try {
            // A null result from the converter means the text is dropped. A parse exception is
            // logged here instead of being thrown back into OkHttp's reader.
            val webSocketMessage = socketMessageConverter.convert(text)

            webSocketMessage?.let {
                handleReceivedMessage(webSocketMessage)
            }
        } catch (e: Exception) {
            Log.d(TAG, "error ", e)
        }
    }
    /**
     * Routes messages by type. Streaming completion chunks go only to the solution flow, and chat
     * chunks only to the chat flow. Upload and creation events go to all three flows. Any type not
     * listed falls through to else and is also sent to all three flows.
     */
    private fun handleReceivedMessage(message: SocketMessage) {
        when (message) {
            is SocketMessage.FileUploaded -> {
                _messagesFlow.tryEmit(message)
                _chatMessagesMutableFlow.tryEmit(message)
                _stemSolutionMessagesFlow.tryEmit(message)
            }
            is SocketMessage.SolutionCreated -> {
                _messagesFlow.tryEmit(message)
                _stemSolutionMessagesFlow.tryEmit(message)
                _chatMessagesMutableFlow.tryEmit(message)
            }
            is SocketMessage.StemCompletionChunk -> {
                _stemSolutionMessagesFlow.tryEmit(message)
            }
            is SocketMessage.StemCompletionChunkV2 -> {
                _stemSolutionMessagesFlow.tryEmit(message)
            }
            is SocketMessage.StemCompletionTagV2 -> {
                _stemSolutionMessagesFlow.tryEmit(message)
            }
            is SocketMessage.TutoringCompletionChunk -> {
                _stemSolutionMessagesFlow.tryEmit(message)
            }
            is SocketMessage.TutoringCompletionTag -> {
                _stemSolutionMessagesFlow.tryEmit(message)
            }
            is SocketMessage.StemProblemDefinitionChunk -> {
                _stemSolutionMessagesFlow.tryEmit(message)
            }
            is SocketMessage.ContextNeeded -> {
                _stemSolutionMessagesFlow.tryEmit(message)
                _messagesFlow.tryEmit(message)
            }
            is SocketMessage.ChatCompletionChunk -> {
                _chatMessagesMutableFlow.tryEmit(message)
            }
            is SocketMessage.SolutionChatCompletionChunk -> {
                _chatMessagesMutableFlow.tryEmit(message)
            }
            else -> {
                _messagesFlow.tryEmit(message)
                _stemSolutionMessagesFlow.tryEmit(message)
                _chatMessagesMutableFlow.tryEmit(message)
            }
        }
    }

    private fun getRefreshedWebSocketRequest(): Request {
        val webSocketUrl = SocketModule.getWebSocketUrl(context, supabaseClient)
        val request = Request.Builder()
            .url(webSocketUrl)
            .build()
        return request
    }

    /**
     * Does nothing when no socket exists, and the result of send is not checked.
     */
    fun sendMessage(message: String) {
        socket?.send(message)
    }

    /**
     * Adds a locally built message to the chat flow only, where collectors receive it alongside
     * messages from the server.
     */
    fun addSocketMessage(completionChunk: SocketMessage) {
        _chatMessagesMutableFlow.tryEmit(completionChunk)
    }
}
