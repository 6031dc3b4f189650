/*
 * Room database holding MyAdditionalSnapAward rows and exposing their DAO.
 */
package ai.cynotro.app.data.di

import ai.cynotro.app.core.model.domain.MyAdditionalSnapAward
import ai.cynotro.app.data.local.MyAdditionalSnapAwardDao
import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * exportSchema false means no schema file is written for version 1.
 */
@Database(entities = [MyAdditionalSnapAward::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun myAdditionalSnapAwardDao(): MyAdditionalSnapAwardDao
}
