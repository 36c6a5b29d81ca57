/*
 * Converts Favorite domain objects to and from FavoriteEntity and passes them to FavoriteService,
 * exposing the results as RxJava streams or LiveData. Write and delete calls build the entity
 * inside fromCallable, so conversion happens only at subscription; they then hand it to the
 * service and run on the io scheduler. Reads map entities back to Favorite and fall back to
 * Favorite(id, 0L) when no row exists.
 */
package jp.co.syvovio.movieplayer.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import io.reactivex.Completable
import io.reactivex.Single

import jp.co.syvovio.movieplayer.data.source.favorite.entity.FavoriteEntity
import jp.co.syvovio.movieplayer.data.source.favorite.service.FavoriteService
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.Favorite

import timber.log.Timber

class FavoriteRepository(
    private val dbService: FavoriteService,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * Emits the same item that was passed in once the service update completes, so callers can
     * chain on the saved value. A failed update ends in onError and emits no item.
     */
    fun updateFavorite(item: Favorite): Single<Favorite> {
        Timber.d("[updateFavorite]")
        return Single.fromCallable { FavoriteEntity.fromDomain(item) }
            .flatMapCompletable { dbService.updateFavorite(it) }
            .andThen(Single.just(item))
            .subscribeOn(schedulerProvider.io)
    }

    fun updateFavoriteCompletable(item: Favorite): Completable {
        Timber.d("[updateFavoriteCompletable]")
        return Single.fromCallable { FavoriteEntity.fromDomain(item) }
            .flatMapCompletable { dbService.updateFavorite(it) }
            .subscribeOn(schedulerProvider.io)
    }

    fun deleteFavorite(item: Favorite): Completable {
        Timber.d("[deleteFavorite]")
        return Single.fromCallable { FavoriteEntity.fromDomain(item) }
            .flatMapCompletable { dbService.deleteFavorite(it) }
            .subscribeOn(schedulerProvider.io)
    }

    /**
     * If the lookup finishes without a row, toSingle substitutes Favorite(id, 0L) instead of
     * completing empty, so a missing id still yields a value.
     */
    fun getFavoriteById(id: String): Single<Favorite> {
        Timber.d("[getFavorite]")
        return dbService.getFavoriteById(id)
            .map { it.toDomain() }
            .toSingle(Favorite(id, 0L))
            .subscribeOn(schedulerProvider.io)
    }

    /**
     * Has no subscribeOn because the service already returns LiveData, which is transformed with
     * map. A null entity becomes Favorite(id, 0L).
     */
    fun getFavorite(id: String): LiveData<Favorite> {
        Timber.d("[getFavorite]")
        return dbService.getFavorite(id)
            .map { it?.toDomain() ?: Favorite(id, 0L) }
    }

    fun getFavoriteList(position: Int, count: Int): Single<List<Favorite>> {
        Timber.d("[getFavoriteList]")
        return dbService.getFavoriteList()
            .map {
                it.map { entity ->
                    entity.toDomain()
                }
            }
            .subscribeOn(schedulerProvider.io)
    }
}
