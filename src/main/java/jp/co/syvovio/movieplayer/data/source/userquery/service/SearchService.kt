/*
 * Stores search keyword rows in a local Room database and exposes insert, delete, lookup by ID and
 * a ranked list through a DAO. The database is declared lazy, but the dao field reads it during
 * construction, so the database object is built as soon as a SearchService is created. Inserts,
 * deletes and lookups return Completable or Maybe, which do their work when subscribed, while the
 * ranked list comes back as LiveData.
 */
package jp.co.syvovio.movieplayer.data.source.userquery.service

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Database
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import io.reactivex.Completable
import io.reactivex.Maybe
import jp.co.syvovio.movieplayer.data.source.userquery.entity.SearchEntity
import timber.log.Timber

class SearchService(
    private val appContext: Context
) {
    @Database(
        entities = [SearchEntity::class],
        version = 1,
        exportSchema = false
    )
    abstract class SearchDatabase : RoomDatabase() {
        abstract val dao: SearchDao
    }

    @Dao
    interface SearchDao {
        /**
         * REPLACE overwrites any row with the same id, so updateSearch both adds new keywords and
         * replaces existing ones.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun insertSearch(item: SearchEntity): Completable

        @Delete
        fun deleteSearch(item: SearchEntity): Completable

        @Query("SELECT * from " + SearchEntity.NAME + " WHERE " + SearchEntity.COLUMN_ID + " = :id")
        fun getSearchById(id: String): Maybe<SearchEntity>

        /**
         * Returns at most count rows, highest _count first; rows with equal counts have no defined
         * order.
         */
        @Query(
            "SELECT * from " + SearchEntity.NAME + " ORDER BY " + SearchEntity.COLUMN_COUNT + " DESC LIMIT :count"
        )
        fun getSearchList(count: Int): LiveData<List<SearchEntity>>
    }

    /**
     * If the schema version changes without a migration, the table is dropped and recreated,
     * losing stored searches.
     */
    private val database: SearchDatabase by lazy {
        Room
            .databaseBuilder(appContext, SearchDatabase::class.java, "search")
            .fallbackToDestructiveMigration()
            .build()
    }

    private val dao = database.dao

    fun updateSearch(item: SearchEntity): Completable {
        Timber.d("[updateSearch]")
        return dao.insertSearch(item)
    }

    fun deleteSearch(item: SearchEntity): Completable {
        Timber.d("[deleteSearch]")
        return dao.deleteSearch(item)
    }

    fun getSearchById(id: String): Maybe<SearchEntity> {
        Timber.d("[getSearchById]")
        return dao.getSearchById(id)
    }

    fun getSearchList(
        count: Int
    ): LiveData<List<SearchEntity>> {
        Timber.d("[getSearchList]")
        return dao.getSearchList(count)
    }
}
