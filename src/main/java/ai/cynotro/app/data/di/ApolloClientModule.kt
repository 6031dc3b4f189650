/*
 * Builds the app's GraphQL stack: an OkHttpClient that adds the Supabase bearer token and logs
 * each call, and an ApolloClient that sends to BuildConfig.GRAPHQL_URL through that client. Each
 * is a singleton, made once and shared.
 */
package ai.cynotro.app.data.di

import ai.cynotro.app.android.BuildConfig
import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module
@InstallIn(SingletonComponent::class)
object ApolloClientModule {

    /**
     * BASIC logs only the request and response lines, leaving out headers, so the bearer token is
     * not written to the log.
     */
    @Provides
    @Singleton
    fun providesHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

    /**
     * Every GraphQL request carries the signed-in user's Supabase access token as a bearer token,
     * read when the request goes out; without a session the request goes without one.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        supabaseClient: SupabaseClient,
        httpLoggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val token = supabaseClient.auth.currentAccessTokenOrNull()
            val request = chain.request().newBuilder()
            // header replaces any Authorization header already on the request instead of adding a
            // second one.
            if (token != null) request.header("Authorization", "Bearer $token")
            chain.proceed(request.build())
        }
        .addInterceptor(httpLoggingInterceptor)
        .build()

    /**
     * Apollo sends every operation through the OkHttp client above, so each one passes its
     * interceptors.
     */
    @Provides
    @Singleton
    fun provideGraphQlApolloClient(okHttpClient: OkHttpClient): ApolloClient = ApolloClient.Builder()
        .serverUrl(BuildConfig.GRAPHQL_URL)
        .okHttpClient(okHttpClient)
        .build()
}
