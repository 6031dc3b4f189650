// Stands in for Supabase Auth (GoTrue) as supabase-kt 3.6 (auth-kt) calls it:
// POST /auth/v1/token?grant_type=id_token (the Google sign-in's ID token is not verified: the email
// and name of its payload are taken as they are; the user is found or created by email),
// POST /auth/v1/token?grant_type=refresh_token, GET /auth/v1/user, POST /auth/v1/logout?scope=.
// Access tokens are real HS256 JWTs signed with a secret held here; refresh tokens rotate.
package ai.cynotro.stub

import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import mockwebserver3.MockResponse
import mockwebserver3.RecordedRequest

/** Locks itself only around its own maps, never while calling into StubState (no lock-order deadlock). */
internal class SupabaseAuth(private val state: StubState, private val anonKey: String) {
    /**
     * The signing key is new at each start, so tokens issued before a restart never verify,
     * whereas a GoTrue deployment keeps its JWT secret across restarts.
     */
    private val secret = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val sessions = mutableMapOf<String, String>()        // session id -> user id
    private val refreshTokens = mutableMapOf<String, String>()   // refresh token -> session id

    fun handle(request: RecordedRequest): MockResponse {
        if (request.headers["apikey"] != anonKey) return jsonResponse(401, buildJsonObject { put("message", "Invalid API key") })
        val url = request.url
        // Only these three endpoints are served, and every other auth path gives 404 here, though
        // GoTrue itself also serves sign-up, OTP, password and other endpoints.
        return when ("${request.method} ${url.encodedPath}") {
            "POST /auth/v1/token" -> when (url.queryParameter("grant_type")) {
                "id_token" -> signIn(request.jsonBody().str("id_token"))
                "refresh_token" -> refresh(request.jsonBody().str("refresh_token"))
                else -> error(400, "unsupported_grant_type", "Unsupported grant type")
            }
            "GET /auth/v1/user" -> userForAccessToken(bearer(request))?.let { jsonResponse(200, userJson(it)) }
                ?: error(401, "bad_jwt", "invalid JWT: unable to parse or verify signature")
            "POST /auth/v1/logout" -> logout(bearer(request), url.queryParameter("scope") ?: "global")
            else -> error(404, "not_found", "Not found")
        }
    }

    private fun signIn(idToken: String?): MockResponse {
        val claims = idToken?.split('.')?.getOrNull(1)?.let(::decodeClaims) ?: return error(400, "bad_jwt", "id_token is not a JWT")
        val email = claims.str("email") ?: return error(400, "validation_failed", "id_token has no email")
        val user = state.userByEmail(email, claims.str("name") ?: claims.str("full_name"))
        val sessionId = UUID.randomUUID().toString()
        synchronized(this) { sessions[sessionId] = user.id }
        return jsonResponse(200, session(user, sessionId))
    }

    private fun refresh(token: String?): MockResponse {
        // A refresh token is removed at its first use, so a repeated refresh fails at once; GoTrue
        // accepts the same token again within a short reuse interval.
        val sessionId = synchronized(this) { refreshTokens.remove(token) }
            ?: return error(400, "refresh_token_not_found", "Invalid Refresh Token: Refresh Token Not Found")
        val user = state.user(synchronized(this) { sessions[sessionId] }) ?: return error(400, "session_not_found", "Session not found")
        return jsonResponse(200, session(user, sessionId))
    }

    private fun logout(token: String?, scope: String): MockResponse {
        val claims = verify(token) ?: return error(401, "bad_jwt", "invalid JWT")
        val current = claims.str("session_id")
        endSessions { id, userId -> userId == claims.str("sub") && when (scope) { "local" -> id == current; "others" -> id != current; else -> true } }
        return MockResponse.Builder().code(204).build()
    }

    /** Ends every session of a deleted user. */
    fun forget(user: User) = endSessions { _, userId -> userId == user.id }

    @Synchronized private fun endSessions(which: (String, String) -> Boolean) {
        val ended = sessions.filter { (id, userId) -> which(id, userId) }.keys
        sessions.keys.removeAll(ended)
        refreshTokens.values.removeAll(ended)
    }

    /** The user of a live session, or null for a bad, expired or signed-out token. */
    fun userForAccessToken(token: String?): User? {
        val claims = verify(token) ?: return null
        val userId = synchronized(this) { sessions[claims.str("session_id")] }
        return state.user(userId)?.takeIf { it.id == claims.str("sub") }
    }

    private fun session(user: User, sessionId: String): JsonObject {
        val now = Instant.now().epochSecond
        val refreshToken = UUID.randomUUID().toString().replace("-", "")
        synchronized(this) { refreshTokens[refreshToken] = sessionId }
        val accessToken = sign(buildJsonObject {
            put("sub", user.id); put("email", user.email); put("aud", "authenticated"); put("role", "authenticated")
            put("iat", now); put("exp", now + EXPIRES_IN); put("session_id", sessionId); put("is_anonymous", false)
            putJsonObject("user_metadata") { put("full_name", user.name); put("email", user.email) }
        })
        return buildJsonObject {
            put("access_token", accessToken); put("token_type", "bearer"); put("expires_in", EXPIRES_IN)
            put("expires_at", now + EXPIRES_IN); put("refresh_token", refreshToken); put("user", userJson(user))
        }
    }

    private fun userJson(user: User) = buildJsonObject {
        put("id", user.id); put("aud", "authenticated"); put("role", "authenticated"); put("email", user.email)
        put("email_confirmed_at", user.createdAt); put("confirmed_at", user.createdAt); put("phone", "")
        put("last_sign_in_at", isoNow()); put("created_at", user.createdAt); put("updated_at", isoNow())
        putJsonObject("app_metadata") { put("provider", "google"); putJsonArray("providers") { add(JsonPrimitive("google")) } }
        putJsonObject("user_metadata") { put("full_name", user.name); put("name", user.name); put("email", user.email); put("email_verified", true) }
        // The identities list is always empty here, whereas GoTrue lists the user's linked
        // provider identities.
        putJsonArray("identities") {}; put("is_anonymous", false)
    }

    private fun sign(payload: JsonObject): String {
        val unsigned = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + b64(payload.toString().toByteArray())
        return "$unsigned.${b64(hmac(unsigned))}"
    }

    private fun verify(token: String?): JsonObject? {
        val parts = token?.split('.')?.takeIf { it.size == 3 } ?: return null
        if (!MessageDigest.isEqual(b64(hmac("${parts[0]}.${parts[1]}")).toByteArray(), parts[2].toByteArray())) return null
        return decodeClaims(parts[1])?.takeIf { (it["exp"]?.jsonPrimitive?.long ?: 0) > Instant.now().epochSecond }
    }

    private fun decodeClaims(part: String) =
        runCatching { wireJson.parseToJsonElement(String(Base64.getUrlDecoder().decode(part))).jsonObject }.getOrNull()

    private fun hmac(data: String) = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(data.toByteArray())

    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    /** GoTrue's error body, with both its newer (error_code, msg) and older (error, error_description) keys. */
    private fun error(code: Int, errorCode: String, message: String) = jsonResponse(code, buildJsonObject {
        put("code", code); put("error_code", errorCode); put("msg", message); put("error", errorCode); put("error_description", message)
    })

    companion object {
        const val EXPIRES_IN = 3600L
        fun bearer(request: RecordedRequest): String? =
            request.headers["Authorization"]?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()
    }
}
