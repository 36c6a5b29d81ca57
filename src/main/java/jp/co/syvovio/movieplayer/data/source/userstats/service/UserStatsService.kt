/*
 * Stores playback-resume records in a local Room database named "userstats". Each service method
 * logs its call and passes it unchanged to the nested DAO, which returns the DAO's Rx type to the
 * caller. The lazy database is built as soon as the service is constructed, because the dao field
 * reads it during initialisation.
 */
package jp.co.syvovio.movieplayer.data.source.userstats.service

import android.content.Context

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
import io.reactivex.Single

import jp.co.syvovio.movieplayer.data.source.userstats.entity.UserPlaybackResumeEntity

import timber.log.Timber

class UserStatsService(
        private val appContext: Context
) {
    /**
     * Because of fallbackToDestructiveMigration, a schema version change drops and recreates the
     * tables instead of failing, so any stored resume data is lost.
     */
    private val database: UserStatsDatabase by lazy {
        Room.databaseBuilder(appContext, UserStatsDatabase::class.java, "userstats")
                .fallbackToDestructiveMigration()
                .build()
    }
    /**
     * Reading database here forces the lazy builder while the service is being constructed, so the
     * build runs on whichever thread creates the service.
     */
    private val dao: UserStatsDao = database.dao

    /**
     * This acts as an upsert: the DAO insert uses REPLACE, so a record that conflicts on a key
     * overwrites the stored row.
     */
    fun updateUserPlaybackResume(item: UserPlaybackResumeEntity): Completable {
        Timber.d("[updateUserPlaybackResume] item: $item")
        return dao.insertUserPlaybackResume(item)
    }

    fun deleteUserPlaybackResume(item: UserPlaybackResumeEntity): Completable {
        Timber.d("[deleteUserPlaybackResume] item: $item")
        return dao.deleteUserPlaybackResume(item)
    }

    /**
     * The Maybe completes without a value when no row has this id.
     */
    fun getUserPlaybackResumeById(id: String): Maybe<UserPlaybackResumeEntity> {
        Timber.d("[getUserPlaybackResumeById] id: $id")
        return dao.getUserPlaybackResumeById(id)
    }

    /**
     * For example, position 20 and count 10 return the 21st to 30th newest records, or an empty
     * list when position is past the last row.
     */
    fun getUserPlaybackResumeList(position: Int, count: Int): Single<List<UserPlaybackResumeEntity>> {
        Timber.d("[getUserPlaybackResumeList]")
        return dao.getUserPlaybackResumeList(position, count)
    }

    /**
     * The schema is at version 1 with schema export off; raising the version triggers the
     * destructive fallback set in the builder.
     */
    @Database(entities = [UserPlaybackResumeEntity::class], version = 1, exportSchema = false)
    abstract class UserStatsDatabase : RoomDatabase() {
        abstract val dao: UserStatsDao
    }

    @Dao
    interface UserStatsDao {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun insertUserPlaybackResume(item: UserPlaybackResumeEntity): Completable

        @Delete
        fun deleteUserPlaybackResume(item: UserPlaybackResumeEntity): Completable

        @Query("SELECT * FROM " + UserPlaybackResumeEntity.NAME + " WHERE " + UserPlaybackResumeEntity.COLUMN_ID + " = :id")
        fun getUserPlaybackResumeById(id: String): Maybe<UserPlaybackResumeEntity>

        /**
         * Newest first; position is a row offset.
         */
        @Query("SELECT * FROM " + UserPlaybackResumeEntity.NAME + " ORDER BY " + UserPlaybackResumeEntity.COLUMN_TIMESTAMP + " DESC LIMIT :count OFFSET :position")
        fun getUserPlaybackResumeList(position: Int, count: Int): Single<List<UserPlaybackResumeEntity>>
    }
}
