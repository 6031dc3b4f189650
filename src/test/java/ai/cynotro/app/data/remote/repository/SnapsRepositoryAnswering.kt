package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.core.datastore.AppGlobalPrefDataStore
import ai.cynotro.app.core.utilities.di.UtilitiesModule
import ai.cynotro.app.data.di.ApolloClientModule
import ai.cynotro.app.data.di.SupabaseModule
import ai.cynotro.app.data.usecase.SignOutUseCase
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.robolectric.RuntimeEnvironment

/**
 * The app's SnapsRepository on the app's ApolloClient, whose OkHttp client answers every GraphQL
 * request itself: [answer] turns the request body into the response body (no server).
 */
fun snapsRepositoryAnswering(answer: (requestBody: String) -> String): SnapsRepository {
    val okHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
        val body = Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(answer(body).toResponseBody("application/json".toMediaType())).build()
    }.build()
    val apolloClient = ApolloClientModule.provideGraphQlApolloClient(okHttpClient)
    val context = RuntimeEnvironment.getApplication()
    // what androidx.startup does at the app's start: the settings behind Supabase's session store
    @Suppress("UNCHECKED_CAST")
    AppInitializer.getInstance(context).initializeComponent(
        Class.forName("com.russhwolf.settings.SettingsInitializer") as Class<Initializer<Any>>
    )
    val supabaseClient = SupabaseModule.provideSupabaseClient()
    val appGlobalRepository = AppGlobalRepository(apolloClient, supabaseClient, AppGlobalPrefDataStore(context))
    return SnapsRepository(
        apolloClient,
        SignOutUseCase(supabaseClient, appGlobalRepository, UtilitiesModule().provideAmplitude(context)),
    )
}
