/*
 * Room table row for a stored search keyword with its count and timestamp, plus conversion to and
 * from the domain Search model.
 */
package jp.co.syvovio.movieplayer.data.source.userquery.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import jp.co.syvovio.movieplayer.model.Search

@Entity(tableName = SearchEntity.NAME)
data class SearchEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: String,

    @ColumnInfo(name = COLUMN_COUNT)
    val count: Int,

    @ColumnInfo(name = COLUMN_TIMESTAMP)
    val timestamp: Long
) {
    fun toDomain(): Search = Search(id, count, timestamp)

    companion object {
        const val NAME = "_user_catalog_query"

        const val COLUMN_ID = "_id"
        const val COLUMN_COUNT = "_count"
        const val COLUMN_TIMESTAMP = "_timestamp"

        // The keyword becomes the primary key, so saving the same keyword again targets the
        // existing row.
        fun fromDomain(item: Search) = SearchEntity(item.keyword, item.count, item.timestamp)
    }
}
