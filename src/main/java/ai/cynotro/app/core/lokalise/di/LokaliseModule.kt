/*
 * Registers one app-wide LokaliseResources built from the application context, so Hilt can inject
 * it wherever it is requested, such as into LokaliseStringProvider.
 */
package ai.cynotro.app.core.lokalise.di

import android.content.Context

import com.lokalise.sdk.LokaliseResources

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Hilt module for providing Lokalise resources.
 */
@Module
@InstallIn(SingletonComponent::class)
class LokaliseModule {
    @Provides
    @Singleton
    fun provideStringProvider(
        @ApplicationContext context: Context
    ): LokaliseResources = LokaliseResources(context)
}
