/*
 * Builds the app's clients with its own DI modules: one Supabase client shared by the Apollo
 * client's OkHttp setup and the SignOutUseCase. Tests call signIn on it before authenticated
 * requests, and any sign-out then shows on the same supabase instance.
 */
package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.core.datastore.AppGlobalPrefDataStore
import ai.cynotro.app.core.utilities.di.UtilitiesModule
import ai.cynotro.app.data.di.ApolloClientModule
import ai.cynotro.app.data.di.SupabaseModule
import ai.cynotro.app.data.usecase.SignOutUseCase
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.Google
import io.github.jan.supabase.auth.providers.builtin.IDToken
import io.github.jan.supabase.compose.auth.composable.localGoogleIdToken
import org.robolectric.RuntimeEnvironment

/** The app's clients, built by its own DI modules, pointed at the stand-in servers (StandInServersListener). */
class StandInClients {
    val context = RuntimeEnvironment.getApplication()
    val supabase = SupabaseModule.provideSupabaseClient()
    /**
     * The OkHttp client is given the same supabase instance that signIn logs into.
     */
    val apollo = ApolloClientModule.provideGraphQlApolloClient(
        ApolloClientModule.provideOkHttpClient(context, supabase, ApolloClientModule.providesHttpLoggingInterceptor())
    )
    /**
     * Sign-out works on these same supabase and apollo instances, with the app's preference store
     * and Amplitude client.
     */
    val signOut = SignOutUseCase(
        supabase,
        AppGlobalRepository(apollo, supabase, AppGlobalPrefDataStore(context)),
        UtilitiesModule().provideAmplitude(context),
    )

    /** What the sign-in screen's Google flow does. */
    suspend fun signIn() = supabase.auth.signInWith(IDToken) {
        idToken = localGoogleIdToken("test")
        provider = Google
    }
}
