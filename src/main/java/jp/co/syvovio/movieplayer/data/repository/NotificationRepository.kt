package jp.co.syvovio.movieplayer.data.repository

import io.reactivex.Single
import jp.co.syvovio.movieplayer.data.source.information.mapper.api.NotificationApiNewsMapper
import jp.co.syvovio.movieplayer.data.source.information.service.NotificationApiService
import jp.co.syvovio.movieplayer.data.source.information.service.NotificationPrefService
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.NotificationNews
import timber.log.Timber

class NotificationRepository(
    private val apiService: NotificationApiService,
    private val prefService: NotificationPrefService,
    private val schedulerProvider: SchedulerProvider
) {
    @Volatile
    private var _newsList: List<NotificationNews>? = null

    private val newsMapper: NotificationApiNewsMapper = NotificationApiNewsMapper()

    private fun isUnread(item: NotificationNews, currTime: Long, lastTime: Long): Boolean {
        Timber.d("[isUnread]")
        return item.isPublished(currTime) && item.publishStart >= lastTime
    }

    private fun fetchNewsData(): Single<List<NotificationNews>> {
        Timber.d("[fetchNewsData]")
        return apiService.getNewsData()
            .map {response -> response.data.map{ newsMapper.fromApiToModel(it)}}
            .subscribeOn(schedulerProvider.io)
    }

    fun updateNews(): Single<Boolean> {
        Timber.d("[updateNews]")
        val lastTime: Long = prefService.newsLastTime
        val currTime: Long = System.currentTimeMillis()
        return fetchNewsData()
            .doOnSuccess {newsList -> _newsList = newsList }
            .map {newsList ->
                newsList.count { item -> isUnread(item, currTime, lastTime) } > 0
            }
            .doOnSuccess {updateStatus -> prefService.newsUpdateStatus = updateStatus }
            .onErrorResumeNext {t ->
                Timber.w(t)
                Single.fromCallable{ prefService.newsUpdateStatus }
            }
            .subscribeOn(schedulerProvider.io)
    }

    fun readNews(): Single<List<NotificationNews>> {
        Timber.d("[readNews]")
        val lastTime: Long = prefService.newsLastTime
        val currTime: Long = System.currentTimeMillis()
        return fetchNewsData()
            .doOnSuccess {newsList ->
                Timber.d("fetchNewsData${newsList.size}")
                _newsList = newsList
                prefService.newsLastTime = currTime
            }
            .onErrorResumeNext {t ->
                Timber.w(t)
                _newsList?.let {newsList -> Single.just(newsList.map {news -> news.copy() }) }
                    ?: Single.error(t)
            }
            .map { newsList ->
                newsList.onEach { news ->
                    news.fresh = isUnread(news, currTime, lastTime)
                }
            }
            .subscribeOn(schedulerProvider.io)
    }
}
