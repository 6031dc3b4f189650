package ai.cynotro.app.data.local

import ai.cynotro.app.core.model.domain.MyAdditionalSnapAward

/**
 * Methods are declared without suspend, so callers choose the thread.
 */
interface MyAdditionalSnapAwardDao {
    fun getAll(): List<MyAdditionalSnapAward>

    fun delete(myAdditionalSnapAward: MyAdditionalSnapAward)

    fun setAllAwardsAsSeen()
}
