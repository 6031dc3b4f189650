package ai.cynotro.app.data.local

import ai.cynotro.app.core.model.domain.MyAdditionalSnapAward
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Methods are declared without suspend, so callers choose the thread.
 */
@Dao
interface MyAdditionalSnapAwardDao {
    @Query("SELECT * FROM MyAdditionalSnapAward")
    fun getAll(): List<MyAdditionalSnapAward>

    // Rows already stored (same createdAt) are kept as they are, with their seen flag.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(myAdditionalSnapAwards: List<MyAdditionalSnapAward>)

    @Delete
    fun delete(myAdditionalSnapAward: MyAdditionalSnapAward)

    @Query("UPDATE MyAdditionalSnapAward SET seen = 1")
    fun setAllAwardsAsSeen()
}
