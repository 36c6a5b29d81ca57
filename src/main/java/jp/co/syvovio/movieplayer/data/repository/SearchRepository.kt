/*
 * Stores and reads search keywords through a database service. Domain Search objects are converted
 * to and from SearchEntity at this boundary. The write and single-item reads run on the io
 * scheduler. The list query returns LiveData, which is mapped without any scheduler applied.
 */
package jp.co.syvovio.movieplayer.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import io.reactivex.Completable
import io.reactivex.Single

import jp.co.syvovio.movieplayer.data.source.userquery.entity.SearchEntity
import jp.co.syvovio.movieplayer.data.source.userquery.service.SearchService
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.Search

import timber.log.Timber

class SearchRepository(
    private val dbService: SearchService,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * DBに「検索キーワード」を挿入
     * @param item 「検索キーワード」
     * @return 「検索キーワード」
     */
    fun updateSearch(item: Search): Single<Search> {
        Timber.d("[updateSearch]")
        // fromCallable defers the entity conversion to subscription time, so a failing conversion
        // becomes an error signal instead of an exception thrown by this call.
        return Single
            .fromCallable { SearchEntity.fromDomain(item) }
            .flatMapCompletable { dbService.updateSearch(it) }
            .andThen(Single.just(item))
            .subscribeOn(schedulerProvider.io)
    }

    /**
     * DBから「検索キーワード」を消去
     * @param item 「検索キーワード」
     * @return なし
     */
    fun deleteSearch(item: Search): Completable {
        Timber.d("[deleteSearch]")
        return Single
            .fromCallable { SearchEntity.fromDomain(item) }
            .flatMapCompletable { dbService.deleteSearch(it) }
            .subscribeOn(schedulerProvider.io)
    }

    /**
     * DBから「検索キーワード」のLisetを取得
     * @param limit 取得数
     * @return List<Search>
     */
    fun getSearchList(
        limit: Int
    ): LiveData<List<Search>> {
        Timber.d("[getSearchList]")
        // The outer map is the LiveData transformation and the inner one converts each entity, so
        // every emission of the query yields a fresh domain list.
        return dbService.getSearchList(limit)
            .map { it.map { entity -> entity.toDomain() } }
    }

    /**
     * DBから「検索キーワード」を取得
     * @param keyword 検索キーワード
     * @return Search
     */
    fun getSearch(
        keyword: String
    ): Single<Search> {
        Timber.d("[getSarech]")
        return dbService.getSearchById(keyword)
            .map { it.toDomain() }
            .toSingle(Search(keyword, 0, 0L))
            .subscribeOn(schedulerProvider.io)
    }
}
