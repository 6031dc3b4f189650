/*
 * Builds the one SupabaseClient the app uses, from the URL and key in BuildConfig, with the auth
 * plugin and Google native sign-in installed.
 */
package ai.cynotro.app.data.di

import ai.cynotro.app.android.BuildConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.compose.auth.ComposeAuth
import io.github.jan.supabase.createSupabaseClient
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SupabaseModule {

    /** Supabase auth, with Google sign-in through the native account picker (ComposeAuth). */
    @Provides
    @Singleton
    fun provideSupabaseClient(): SupabaseClient =
        createSupabaseClient(BuildConfig.SUPABASE_URL, BuildConfig.SUPABASE_KEY) {
            // The Auth plugin keeps the session whose access token the GraphQL requests send.
            install(Auth)
            // ComposeAuth adds the Compose sign-in flows on top of the installed Auth plugin.
            install(ComposeAuth) {
                googleNativeLogin(serverClientId = GOOGLE_SERVER_CLIENT_ID)
            }
        }

    private const val GOOGLE_SERVER_CLIENT_ID = "YOUR_GOOGLE_SERVER_CLIENT_ID"
}
