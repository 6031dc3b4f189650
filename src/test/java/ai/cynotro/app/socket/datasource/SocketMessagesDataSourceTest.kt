/*
 * Runs SocketMessagesDataSource against the clients of one shared StandInClients instance after
 * signing in. The first test walks the solve path end to end. It requests an upload URL tagged
 * isSolverTask, PUTs bytes to that URL, connects the socket and sends a solver message naming the
 * upload's fileUploadId. It then waits up to 20 s for a SolutionCreated frame. The second test
 * cancels the live socket, waits 3 s, and requires a socket object to exist again with no
 * ServerError among the frames the messages flow replays. Both tests pass the test instance to
 * connect and disconnect alike.
 */
package ai.cynotro.app.socket.datasource

import ai.cynotro.app.data.remote.repository.CreateUploadUrlRepository
import ai.cynotro.app.data.remote.repository.StandInClients
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.socket.di.SocketModule
import ai.cynotro.app.socket.model.SocketMessage
import ai.cynotro.app.socket.model.SocketMessageConverter
import ai.cynotro.app.socket.repository.SendMessagesRepositoryImp
import android.app.Application
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ai.cynotro.app.AppTestRunner
import org.robolectric.annotation.Config

/** The crop screen's solve: upload, `solver` over the signed websocket, then the server's events. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class SocketMessagesDataSourceTest {
    private val clients = StandInClients()

    @Test
    fun aSolveReachesSolutionCreated() = runBlocking {
        clients.signIn()
        val upload = CreateUploadUrlRepository(clients.apollo, clients.signOut)
            .create(mimeType = "image/jpeg", tags = listOf("isSolverTask"))
        // The cast throws ClassCastException when the upload request did not succeed, so the test
        // fails here rather than at the socket step.
        val model = (upload as ApolloResponse.Success).data
        // The PUT must finish before the solver message is sent, because that message refers to
        // this upload by fileUploadId.
        OkHttpClient().newCall(
            Request.Builder().url(model.url).put("2x + 3 = 7".toRequestBody("image/jpeg".toMediaType())).build()
        ).execute().close()

        val dataSource = dataSource()
        dataSource.connect(this@SocketMessagesDataSourceTest)
        SendMessagesRepositoryImp(clients.context, dataSource).startSolverMessage(
            lensSlug = "math", fileUploadId = model.fileUploadId, additionalInstructions = null,
            instructionPromptId = "", language = "English",
        )

        // filterIsInstance skips every other frame that arrives first. withTimeout throws
        // TimeoutCancellationException after 20 000 ms.
        val created = withTimeout(20_000) { dataSource.messagesFlow.filterIsInstance<SocketMessage.SolutionCreated>().first() }
        assertTrue(created.solutionId > 0)
        dataSource.disconnect(this@SocketMessagesDataSourceTest)
    }

    @Test
    fun aDropThatReconnectsAtOnceIsNotReportedAsADisconnect() = runBlocking {
        clients.signIn()
        val dataSource = dataSource()
        dataSource.connect(this@SocketMessagesDataSourceTest)
        // Cancels the current socket to force a drop; the data source must have a socket again
        // within the 3 s delay below.
        dataSource.socket!!.cancel()
        delay(3_000)
        assertNotNull("not reconnected", dataSource.socket)
        // Reads replayCache, so only ServerError frames the flow still retains are checked; a drop
        // reported as an error would appear here.
        assertEquals(emptyList<SocketMessage>(), dataSource.messagesFlow.replayCache.filterIsInstance<SocketMessage.ServerError>())
        dataSource.disconnect(this@SocketMessagesDataSourceTest)
    }

    private fun dataSource() = SocketMessagesDataSource(
        clients.context, clients.supabase, SocketMessageConverter(),
        SocketModule.provideOkHttpClient(HttpLoggingInterceptor()), clients.signOut,
    )
}
