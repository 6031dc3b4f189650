/*
 * Provides app-wide singletons for analytics and experiments: one Amplitude client built on the
 * application context, and one DarklyExperimentProvider.
 */
package ai.cynotro.app.core.utilities.di

import ai.cynotro.app.core.utilities.experiment.DarklyExperimentProvider
import android.app.Application
import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.launchdarkly.sdk.android.LDClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class UtilitiesModule {
    /**
     * Built once for the app's lifetime, so every injection point shares the same analytics client
     * and its configuration.
     */
    @Provides
    @Singleton
    fun provideAmplitude(@ApplicationContext context: Context): Amplitude =
        Amplitude(Configuration(apiKey = "YOUR_AMPLITUDE_API_KEY", context = context))

    /**
     * A plain constructor call; the singleton scope keeps one instance shared across injections.
     */
    @Provides
    @Singleton
    fun provideLaunchDarklyExperimentProvider(): DarklyExperimentProvider = DarklyExperimentProvider()

    /** The client CynotroApplication initialized; throws LaunchDarklyException before that. */
    fun provideLDClient(application: Application): LDClient = LDClient.get()
}
