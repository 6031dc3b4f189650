// Stand-in for supabase-kt compose-auth (not served here): Google sign-in. Google's account picker is
// a service this project does not rebuild, so startFlow() stands in for it with a local test account:
// it makes an (unsigned) Google ID token for that account and signs in with it to the Supabase auth
// server the client is configured for.
package io.github.jan.supabase.compose.auth.composable

import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.Google
import io.github.jan.supabase.auth.providers.builtin.IDToken
import io.github.jan.supabase.compose.auth.ComposeAuth
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.IOException

/**
 * Returns a state whose startFlow() signs in with Google and reports the outcome to [onResult].
 * Without googleNativeLogin configured, [fallback] runs instead (by default the browser OAuth flow).
 */
@Composable
fun ComposeAuth.rememberSignInWithGoogle(
    onResult: (NativeSignInResult) -> Unit,
    fallback: suspend () -> Unit = { supabaseClient.auth.signInWith(Google) },
): NativeSignInState {
    val scope = rememberCoroutineScope()
    val currentOnResult by rememberUpdatedState(onResult)
    val currentFallback by rememberUpdatedState(fallback)
    return remember(this) {
        NativeSignInState {
            scope.launch {
                val serverClientId = config.serverClientId
                try {
                    if (serverClientId == null) {
                        currentFallback()
                        return@launch
                    }
                    supabaseClient.auth.signInWith(IDToken) {
                        idToken = localGoogleIdToken(serverClientId)
                        provider = Google
                    }
                    currentOnResult(NativeSignInResult.Success)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // HttpRequestException and HttpRequestTimeoutException are IOExceptions too.
                    val network = e is IOException || e.javaClass.name.startsWith("io.ktor.")
                    val message = e.message ?: e.toString()
                    currentOnResult(
                        if (network) NativeSignInResult.NetworkError(message) else NativeSignInResult.Error(message)
                    )
                }
            }
        }
    }
}

/** An unsigned Google ID token (JWT, alg "none") for the local test account, issued for [audience]. */
fun localGoogleIdToken(audience: String): String {
    val now = System.currentTimeMillis() / 1000
    val header = """{"alg":"none","typ":"JWT"}"""
    val payload = buildJsonObject {
        put("iss", "https://accounts.google.com")
        put("aud", audience)
        put("sub", "local-google-user")
        put("email", "student@example.com")
        put("name", "Local Student")
        put("iat", now)
        put("exp", now + 3600)
    }.toString()
    val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
    fun encode(part: String) = Base64.encodeToString(part.toByteArray(Charsets.UTF_8), flags)
    return "${encode(header)}.${encode(payload)}."
}
