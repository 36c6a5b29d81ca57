package jp.co.syvovio.movieplayer.data.source.favorite.entity

import android.provider.BaseColumns
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import jp.co.syvovio.movieplayer.model.Favorite

/**
 * Both indexes are unique, so no two favorites can share a timestamp, and an insert that reuses
 * another row's timestamp conflicts.
 */
@Entity(tableName = FavoriteEntity.NAME,
        indices = [
            Index(value = [FavoriteEntity.COLUMN_ID], unique = true),
            Index(value = [FavoriteEntity.COLUMN_TIMESTAMP], unique = true)
        ])
data class FavoriteEntity(
        @PrimaryKey
        @ColumnInfo(name = FavoriteEntity.COLUMN_ID) val id: String,
        @ColumnInfo(name = FavoriteEntity.COLUMN_TIMESTAMP) val timestamp: Long
) {
    fun toDomain(): Favorite {
        return Favorite(id, timestamp)
    }

    companion object {
        fun fromDomain(item: Favorite): FavoriteEntity {
            return FavoriteEntity(item.id, item.timestamp)
        }

        const val NAME = "_favorite"
        /**
         * The id column takes the standard Android _id column name.
         */
        const val COLUMN_ID = BaseColumns._ID
        const val COLUMN_TIMESTAMP = "_timestamp"
    }
}
