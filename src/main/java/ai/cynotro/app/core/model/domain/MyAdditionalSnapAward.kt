package ai.cynotro.app.core.model.domain

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Extra snaps awarded to the user (e.g. for a referral), kept locally to know which were seen.
 */
@Entity
data class MyAdditionalSnapAward(
    @PrimaryKey val createdAt: String,
    val snapsRemaining: Int,
    val snapsAwarded: Int,
    val awardType: String,
    val seen: Boolean,
)
