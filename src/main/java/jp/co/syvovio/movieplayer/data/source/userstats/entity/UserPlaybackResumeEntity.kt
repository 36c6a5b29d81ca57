/*
 * Room row holding the playback resume point for an item, keyed by ID. It converts between the
 * domain model's nullable duration and position and the non-null longs stored in the table.
 */
package jp.co.syvovio.movieplayer.data.source.userstats.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import jp.co.syvovio.movieplayer.model.UserPlaybackResume

@Entity(tableName = UserPlaybackResumeEntity.NAME)
data class UserPlaybackResumeEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: String,

    @ColumnInfo(name = COLUMN_DURATION)
    val duration: Long,

    @ColumnInfo(name = COLUMN_POSITION)
    val position: Long,

    @ColumnInfo(name = COLUMN_TIMESTAMP)
    val timestamp: Long = System.currentTimeMillis()
) {
    /**
     * Zero is read back as null, so a stored 0L position, whether saved from null or from a real
     * zero, becomes null.
     */
    fun toDomain(): UserPlaybackResume = UserPlaybackResume(
        id,
        if (duration == 0L) null else duration,
        if (position == 0L) null else position,
        timestamp
    )

    companion object {
        const val NAME = "_user_playback_resume"

        const val COLUMN_ID = "_id"
        const val COLUMN_DURATION = "_duration"
        const val COLUMN_POSITION = "_position"
        const val COLUMN_TIMESTAMP = "_timestamp"

        // The stored timestamp is set to the current time, not taken from the timestamp carried by
        // the domain item.
        fun fromDomain(item: UserPlaybackResume) = UserPlaybackResumeEntity(
            item.refId,
            item.duration ?: 0L,
            item.position ?: 0L,
            System.currentTimeMillis()
        )
    }
}
