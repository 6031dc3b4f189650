/*
 * Provides one Room database for the app, stored in the file cynotro.db, and hands out its
 * MyAdditionalSnapAward DAO.
 */
package ai.cynotro.app.data.di

import ai.cynotro.app.data.local.MyAdditionalSnapAwardDao
import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "cynotro.db").build()

    /**
     * Not scoped: each injection asks the singleton database for its DAO again, so all share one
     * database.
     */
    @Provides
    fun provideMyAdditionalSnapAwardDao(appDatabase: AppDatabase): MyAdditionalSnapAwardDao =
        appDatabase.myAdditionalSnapAwardDao()
}
