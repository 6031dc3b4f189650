// Stand-in for supabase-kt compose-auth (not served here): the outcome of a native sign-in flow,
// passed to the onResult callback of rememberSignInWithGoogle.
package io.github.jan.supabase.compose.auth.composable

sealed class NativeSignInResult {
    object Success : NativeSignInResult()
    object ClosedByUser : NativeSignInResult()
    class Error(val message: String) : NativeSignInResult()
    class NetworkError(val message: String) : NativeSignInResult()
}
