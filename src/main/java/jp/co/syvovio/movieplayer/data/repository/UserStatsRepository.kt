/*
 * Saves, removes and reads playback resume records through a database service, converting between
 * UserPlaybackResume and its entity. Every operation subscribes on the io scheduler. A lookup for
 * an unknown content id still succeeds with a default record, and the list query pages with an
 * offset and a limit.
 */
package jp.co.syvovio.movieplayer.data.repository

import io.reactivex.Completable
import io.reactivex.Single

import jp.co.syvovio.movieplayer.data.source.userstats.entity.UserPlaybackResumeEntity
import jp.co.syvovio.movieplayer.data.source.userstats.service.UserStatsService
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.UserPlaybackResume

import timber.log.Timber

class UserStatsRepository(
    private val dbService: UserStatsService,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * DBに「動画再開位置情報」を挿入
     * @param item 「動画再開位置情報」
     * @return なし
     */
    fun updateUserPlaybackResume(item: UserPlaybackResume): Completable {
        Timber.d("[updateUserPlaybackResume]")
        // fromDomain runs as an argument at call time on the caller's thread, so a conversion
        // failure throws from this method rather than arriving as an onError.
        return dbService.updateUserPlaybackResume(UserPlaybackResumeEntity.fromDomain(item))
            .subscribeOn(schedulerProvider.io)
    }

    /**
     * DBから「動画再開位置情報」を消去
     * @param item 「動画再開位置情報」
     * @return なし
     */
    fun deleteUserPlaybackResume(item: UserPlaybackResume): Completable {
        Timber.d("[deleteUserPlaybackResume]")
        // As with update, the entity is built eagerly before the Completable is created.
        return dbService.deleteUserPlaybackResume(UserPlaybackResumeEntity.fromDomain(item))
            .subscribeOn(schedulerProvider.io)
    }

    /**
     * DBから「動画再開位置情報」を取得
     * @param contentId 動画再開位置情報 ID
     * @return UserPlaybackResume
     */
    fun getUserPlaybackResume(
        contentId: String
    ): Single<UserPlaybackResume> {
        Timber.d("[getUserPlaybackResume]")
        return dbService.getUserPlaybackResumeById(contentId)
            .map { it.toDomain() }
            .toSingle(UserPlaybackResume(contentId, null, null, 0L))
            .subscribeOn(schedulerProvider.io)
    }

    /**
     * DBから「動画再開位置情報」のLisetを取得
     * @param offset 開始位置
     * @param limit 取得数
     * @return List<UserPlaybackResume>
     */
    fun getUserPlaybackResumeList(
        offset: Int,
        limit: Int
    ): Single<List<UserPlaybackResume>> {
        Timber.d("[getUserPlaybackResumeList]")
        // offset and limit pass straight to the query; for example, offset 20 with limit 10 asks
        // for the third page of ten.
        return dbService.getUserPlaybackResumeList(offset, limit)
            .map { it.map { entity -> entity.toDomain() } }
            .subscribeOn(schedulerProvider.io)
    }
}
