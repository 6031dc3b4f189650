// Stand-in for supabase-kt compose-auth (not served here): the handle returned by
// rememberSignInWithGoogle; startFlow() begins the sign-in.
package io.github.jan.supabase.compose.auth.composable

class NativeSignInState internal constructor(private val start: () -> Unit) {
    fun startFlow() = start()
}
