package ai.cynotro.app.data.di

import ai.cynotro.app.android.BuildConfig
import ai.cynotro.app.data.remote.api.CynotroApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object CynotroApiModule {

    /** Uploads go to the absolute URLs the API hands out; the base is the API's own host. */
    @Provides
    @Singleton
    fun providesRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.GRAPHQL_URL.toHttpUrl().resolve("/")!!)
        .build()

    @Provides
    @Singleton
    internal fun providesExploreApiService(retrofit: Retrofit): CynotroApiService =
        retrofit.create(CynotroApiService::class.java)
}
