// Stands in for every server the app talks to, as one entry point for the app's tests and local runs:
// a single MockWebServer on 127.0.0.1 (a free port) routes by path to Supabase auth (/auth/v1/*),
// the GraphQL API (/graphql), the presigned upload and download URLs (PUT /upload/<id>,
// GET /files/<id>), solution share pages (/share/<id>), the solver websocket (/ws) and RevenueCat's
// backend (/v1/*), and Branch's API (/branch/*), whose SDK takes only an https base URL: a TLS front
// (a certificate made at start) at a second port passes its connections on to the MockWebServer.
package ai.cynotro.stub

import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import kotlin.concurrent.thread
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.tls.HeldCertificate
import okio.Buffer

class StubServers private constructor(
    private val server: MockWebServer, private val tlsFront: ServerSocket, private val certificate: HeldCertificate,
    val state: StubState, frameDelayMillis: Long,
) : Closeable {
    val baseUrl = "http://127.0.0.1:${server.port}"
    val graphqlUrl = "$baseUrl/graphql"
    val supabaseUrl = baseUrl
    val supabaseKey = SUPABASE_KEY
    val websocketUrl = "ws://127.0.0.1:${server.port}/ws"
    val revenueCatUrl = baseUrl
    val branchUrl = "https://127.0.0.1:${tlsFront.localPort}/branch/"

    private val auth = SupabaseAuth(state, supabaseKey)
    private val graphql = GraphqlApi(state, auth, baseUrl)
    private val socket = SolverSocket(state, auth, frameDelayMillis)
    private val revenueCat = RevenueCatBackend()
    private val branch = BranchBackend(baseUrl)

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                try { route(request) } catch (e: Exception) { jsonResponse(500, obj("message" to e.toString())) }
        }
    }

    /** The system properties the app's BuildConfig reads, and their values here. */
    val systemProperties = mapOf("cynotro.graphql.url" to graphqlUrl, "cynotro.supabase.url" to supabaseUrl,
        "cynotro.supabase.key" to supabaseKey, "cynotro.websocket.url" to websocketUrl,
        "cynotro.revenuecat.url" to revenueCatUrl, "cynotro.branch.url" to branchUrl)

    /**
     * Sets [systemProperties]: call it before the app's classes (BuildConfig) load. This JVM's https
     * connections then trust the TLS front's certificate too (besides the platform's authorities).
     */
    fun applyToSystemProperties() {
        systemProperties.forEach { (key, value) -> System.setProperty(key, value) }
        val trusted = KeyStore.getInstance("PKCS12").apply {
            File(System.getProperty("java.home"), "lib/security/cacerts").inputStream().use { load(it, null) }
            setCertificateEntry("cynotro-stand-in", certificate.certificate)
        }
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }
        val factory = SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory
        // A first socket sets up the JDK's TLS classes now, with the JDK's providers: set up later, under a
        // Robolectric sandbox whose Conscrypt comes first, they fail (ECFieldF2m).
        factory.createSocket().close()
        HttpsURLConnection.setDefaultSSLSocketFactory(factory)
    }

    override fun close() { socket.closeAll(); server.close(); tlsFront.close() }

    private fun route(request: RecordedRequest): MockResponse {
        val path = request.url.encodedPath
        val id = path.substringAfterLast('/').toIntOrNull()
        return when {
            path.startsWith("/auth/v1/") -> auth.handle(request)
            path == "/graphql" -> graphql.handle(request)
            path.startsWith("/v1/") -> revenueCat.handle(request)
            path.startsWith("/branch/") -> branch.handle(request)
            path == "/ws" || (path == "/" && request.headers["Upgrade"].equals("websocket", true)) -> socket.handshake(request)
            path.startsWith("/upload/") && request.method == "PUT" -> {
                val upload = synchronized(state) { state.uploads[id] } ?: return notFound()
                upload.bytes = request.body?.toByteArray() ?: ByteArray(0)
                socket.onChatUpload(upload)
                MockResponse.Builder().code(200).build()
            }
            path.startsWith("/files/") && request.method == "GET" -> {
                val upload = synchronized(state) { state.uploads[id] }
                val bytes = upload?.bytes ?: return notFound()
                MockResponse.Builder().code(200).setHeader("Content-Type", upload.mimeType).body(Buffer().write(bytes)).build()
            }
            path.startsWith("/share/") && request.method == "GET" -> {
                val solution = synchronized(state) { state.solutions[id] } ?: return notFound()
                val text = solution.steps?.joinToString("\n") ?: solution.snap.redefinedProblem ?: ""
                MockResponse.Builder().code(200).setHeader("Content-Type", "text/plain; charset=utf-8")
                    .body("Shared ${solution.lensSlug} solution #${solution.id}\n\n$text").build()
            }
            else -> notFound()
        }
    }

    private fun notFound() = jsonResponse(404, obj("message" to "Not found"))

    companion object {
        const val SUPABASE_KEY = "stub-supabase-anon-key"
        /** The one classroom code validateClassroomCode accepts: five characters, as the app's code box takes. */
        const val CLASSROOM_CODE = "CLS42"
        /** Gift codes consumeSnapGiftCode accepts (once per user), and the snaps each awards. */
        val GIFT_CODES = mapOf("GIFT5" to 5, "GIFT10" to 10)
        /** The HMAC key of the socket URL's requestSignature, the one the app's HmacUtil uses. */
        const val HMAC_KEY = "HMAC_SECRET_PLACEHOLDER"

        /**
         * Starts the servers on 127.0.0.1, at a free port unless [port] is given. FREE tier: [snapLimit]
         * snaps and [messageLimit] chat messages a day; [frameDelayMillis] paces the socket's frames.
         */
        @JvmStatic @JvmOverloads
        fun start(snapLimit: Int = 5, messageLimit: Int = 20, frameDelayMillis: Long = 5, port: Int = 0): StubServers {
            val server = MockWebServer()
            server.start(InetAddress.getByName("127.0.0.1"), port)
            val certificate = HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build()
            val keys = KeyStore.getInstance("PKCS12").apply {
                load(null, null)
                setKeyEntry("cynotro-stand-in", certificate.keyPair.private, CharArray(0), arrayOf(certificate.certificate))
            }
            val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, CharArray(0)) }.keyManagers
            val tls = SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
            return StubServers(server, tlsFront(tls, server.port), certificate, StubState(snapLimit, messageLimit), frameDelayMillis)
        }

        /** Takes TLS connections at a free port of 127.0.0.1 and passes their bytes on to [port] there, and back. */
        private fun tlsFront(tls: SSLContext, port: Int): ServerSocket {
            val front = tls.serverSocketFactory.createServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
            thread(isDaemon = true, name = "stand-in TLS front") {
                while (true) {
                    val client = runCatching { front.accept() }.getOrNull() ?: break
                    val back = Socket(InetAddress.getByName("127.0.0.1"), port)
                    fun pump(from: Socket, to: Socket) = thread(isDaemon = true) {
                        runCatching { from.getInputStream().copyTo(to.getOutputStream()) }
                        client.close()
                        back.close()
                    }
                    pump(client, back)
                    pump(back, client)
                }
            }
            return front
        }

        /** Runs the servers (at the port of the first argument, if any) until killed; prints the app's -D options. */
        @JvmStatic
        fun main(args: Array<String>) {
            val servers = start(port = args.firstOrNull()?.toInt() ?: 0)
            servers.applyToSystemProperties()
            println("Stub servers at ${servers.baseUrl}")
            servers.systemProperties.forEach { (key, value) -> println("-D$key=$value") }
            Runtime.getRuntime().addShutdownHook(Thread { servers.close() })
            Thread.currentThread().join()
        }
    }
}

internal fun jsonResponse(code: Int, body: JsonElement): MockResponse =
    MockResponse.Builder().code(code).setHeader("Content-Type", "application/json").body(body.toString()).build()

/** A JSON value from Kotlin values: strings, numbers, booleans, null, lists, maps, JSON elements. */
internal fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to json(v) })
    is Iterable<*> -> JsonArray(value.map(::json))
    else -> JsonPrimitive(value.toString())
}

internal fun obj(vararg fields: Pair<String, Any?>) = JsonObject(fields.associate { (k, v) -> k to json(v) })

internal fun RecordedRequest.jsonBody(): JsonObject =
    runCatching { wireJson.parseToJsonElement(body?.utf8() ?: "{}").jsonObject }.getOrDefault(JsonObject(emptyMap()))

internal fun JsonObject?.str(key: String): String? = (this?.get(key) as? JsonPrimitive)?.takeIf { it.isString }?.content
internal fun JsonObject?.int(key: String): Int? = (this?.get(key) as? JsonPrimitive)?.let { it.intOrNull ?: it.contentOrNull?.toIntOrNull() }
internal fun JsonObject?.bool(key: String): Boolean? = (this?.get(key) as? JsonPrimitive)?.booleanOrNull
internal fun JsonObject?.obj(key: String): JsonObject? = this?.get(key) as? JsonObject
