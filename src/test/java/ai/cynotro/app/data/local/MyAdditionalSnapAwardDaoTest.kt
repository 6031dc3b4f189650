/*
 * Runs MyAdditionalSnapAwardDao on an in-memory Room database under a plain Application. Two
 * unseen awards are inserted by raw SQL; the test then checks that setAllAwardsAsSeen marks every
 * row and that delete removes only the given award.
 */
package ai.cynotro.app.data.local

import ai.cynotro.app.data.di.AppDatabase
import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home opens the award sheet once for unseen awards, then marks them all seen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyAdditionalSnapAwardDaoTest {
    @Test
    fun awardsAreMarkedSeenAndDeleted() {
        // In memory, so each run starts empty; main-thread queries are allowed because the DAO is
        // called directly here.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        // Raw SQL stores seen as 0, which the entity reads back as false.
        val sql = "INSERT INTO MyAdditionalSnapAward (createdAt, snapsRemaining, snapsAwarded, awardType, seen) VALUES (?, ?, ?, ?, ?)"
        db.openHelper.writableDatabase.execSQL(sql, arrayOf<Any>("2026-12-01", 3, 3, "referral", 0))
        db.openHelper.writableDatabase.execSQL(sql, arrayOf<Any>("2026-12-02", 5, 5, "gift", 0))
        val dao = db.myAdditionalSnapAwardDao()

        dao.setAllAwardsAsSeen()
        // Both rows, inserted unseen, now read as seen.
        assertEquals(listOf(true, true), dao.getAll().map { it.seen })

        // The entity to delete is one read back, picked by its awardType.
        dao.delete(dao.getAll().first { it.awardType == "gift" })
        assertEquals(listOf("referral"), dao.getAll().map { it.awardType })
        db.close()
    }
}
