/*
 * Keeps favorites in a local Room database and exposes Rx and LiveData reads and writes over one
 * DAO. Each public method logs its name and hands straight off to the matching DAO call. Lists
 * come back newest first by timestamp.
 */
package jp.co.syvovio.movieplayer.data.source.favorite.service

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Database
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import jp.co.syvovio.movieplayer.data.source.favorite.entity.FavoriteEntity
import timber.log.Timber

class FavoriteService(private val appContext: Context) {

    /**
     * Room builds the database file on first access. On a schema version change it drops and
     * recreates the tables, which deletes every stored favorite.
     */
    private val database: FavoriteDatabase by lazy {
        Room.databaseBuilder(appContext,
                FavoriteDatabase::class.java,
                "favorite"
        ).fallbackToDestructiveMigration().build()
    }
    /**
     * Reading database here makes the lazy builder run when the service is constructed.
     */
    private val dao = database.getDao()

    /**
     * The insert uses the REPLACE strategy, so saving an id that already exists overwrites that
     * row.
     */
    fun updateFavorite(item: FavoriteEntity): Completable {
        Timber.d("[updateFavorite]")
        return dao.insertFavorite(item)
    }

    fun deleteFavorite(item: FavoriteEntity): Completable {
        Timber.d("[deleteFavorite]")
        return dao.deleteFavorite(item)
    }

    /**
     * Completes empty when no row has this id.
     */
    fun getFavoriteById(id: String): Maybe<FavoriteEntity> {
        Timber.d("[getFavoriteById]")
        return dao.getFavoriteById(id)
    }

    /**
     * Room re-emits whenever the favorite table changes; the value is null when no row matches.
     */
    fun getFavorite(id: String): LiveData<FavoriteEntity> {
        Timber.d("[getFavorite]")
        return dao.getFavorite(id)
    }

    /**
     * position is an offset into the newest-first order. For example, position 20 and count 10
     * return the 21st to 30th most recent favorites.
     */
    fun getFavoriteList(position: Int, count: Int): Single<List<FavoriteEntity>> {
        Timber.d("[getFavoriteList]")
        return dao.getFavoriteList(position, count)
    }

    fun getFavoriteList(): Single<List<FavoriteEntity>> {
        Timber.d("[getFavoriteList]")
        return dao.getFavoriteList()
    }

    @Database(entities = [FavoriteEntity::class], version = 2, exportSchema = false)
    abstract class FavoriteDatabase : RoomDatabase() {
        abstract fun getDao(): FavoriteDao
    }

    @androidx.room.Dao
    interface FavoriteDao {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun insertFavorite(item: FavoriteEntity): Completable

        @Query("SELECT * FROM ${FavoriteEntity.NAME} WHERE ${FavoriteEntity.COLUMN_ID} = :id")
        fun getFavoriteById(id: String): Maybe<FavoriteEntity>

        @Query("SELECT * FROM ${FavoriteEntity.NAME} WHERE ${FavoriteEntity.COLUMN_ID} = :id")
        fun getFavorite(id: String): LiveData<FavoriteEntity>

        @Query("SELECT * FROM ${FavoriteEntity.NAME} " +
                "ORDER BY ${FavoriteEntity.COLUMN_TIMESTAMP} DESC LIMIT :count " +
                "OFFSET :position")
        fun getFavoriteList(position: Int, count: Int): Single<List<FavoriteEntity>>

        @Query("SELECT * FROM ${FavoriteEntity.NAME} " +
                "ORDER BY ${FavoriteEntity.COLUMN_TIMESTAMP} DESC")
        fun getFavoriteList(): Single<List<FavoriteEntity>>

        /**
         * Room matches the row to delete by its primary key, id.
         */
        @Delete()
        fun deleteFavorite(item: FavoriteEntity): Completable
    }
}
