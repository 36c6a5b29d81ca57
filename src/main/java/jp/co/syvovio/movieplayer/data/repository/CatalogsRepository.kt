/*
 * Fronts the catalogs API. Most methods wrap one API call, convert failures with
 * CatalogsApiErrorMapper and subscribe on the io scheduler. Topic data takes a longer route.
 * updateCatalogsTopicData feeds a throttle; when the throttle acts, it clears the stored error and
 * pushes Unit into a request relay. An updater chain then reloads the config on the single
 * scheduler, maps it to CatalogsTopicData and pushes it into a BehaviorSubject.
 * getCatalogsTopicData returns that subject merged with the error subject. The app link and the
 * last site config live in plain fields.
 */
package jp.co.syvovio.movieplayer.data.repository

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.squareup.moshi.Moshi

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

import java8.util.Optional

import jp.co.syvovio.movieplayer.data.source.catalogs.entity.config.CatalogsConfig
import jp.co.syvovio.movieplayer.data.source.catalogs.mapper.CatalogsTopicDataMapper
import jp.co.syvovio.movieplayer.data.source.catalogs.mapper.error.CatalogsApiErrorMapper
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsApiService
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsPrefService
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.lib.throttle.ConditionalActionThrottle
import jp.co.syvovio.movieplayer.model.AppLink
import jp.co.syvovio.movieplayer.model.SiteConfig
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeListData
import jp.co.syvovio.movieplayer.model.catalogs.playlist.CatalogsPlaylistData
import jp.co.syvovio.movieplayer.model.catalogs.request.CatalogsEpisodeListRequest
import jp.co.syvovio.movieplayer.model.catalogs.request.CatalogsQueryContentsRequest
import jp.co.syvovio.movieplayer.model.catalogs.request.CatalogsSearchContentsRequest
import jp.co.syvovio.movieplayer.model.catalogs.showcase.CatalogsShowcaseData
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicData

import timber.log.Timber

class CatalogsRepository(
    private val apiService: CatalogsApiService,
    private val prefService: CatalogsPrefService,
    private val moshi: Moshi,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Held in memory only; read, replaced or cleared by the three app-link methods below with no
     * locking.
     */
    private var _appLink: AppLink? = null
    /**
     * Last site config the API returned, used by getSiteConfig as a fallback when a later request
     * fails.
     */
    private var _siteConfig: SiteConfig? = null
    private val errorMapper = CatalogsApiErrorMapper(moshi)

    /**
     * Serialized so that accepts from different threads reach the updater one at a time.
     */
    private val catalogsTopicDataRequest: Relay<Unit> = BehaviorRelay.create<Unit>().toSerialized()
    /**
     * Throttled over a one-minute window with the forced flag as its condition. The action refers
     * to catalogsTopicDataError, which is declared further down; this works because the action
     * only runs from emit, after construction. Clearing the error before requesting stops a stale
     * failure from reaching subscribers while the reload runs.
     */
    private val catalogsTopicDataThrottle = ConditionalActionThrottle<Boolean>(1, TimeUnit.MINUTES, { it }, {
        catalogsTopicDataError.onNext(Optional.empty())
        catalogsTopicDataRequest.accept(Unit)
    })

    /**
     * Replays the latest topic data to each new subscriber, so callers get the cached value at
     * once.
     */
    private val catalogsTopicDataSource: Subject<CatalogsTopicData> = BehaviorSubject.create<CatalogsTopicData>().toSerialized()

    /**
     * The last reload's error, emptied when a reload is requested, so subscribers hear of a failed
     * reload while the source stays open for the next one.
     */
    private val catalogsTopicDataError: Subject<Optional<Throwable>> = BehaviorSubject.create<Optional<Throwable>>().toSerialized()

    // Each request reloads the config and pushes the mapped topic data into the source
    @Suppress("unused")
    private val catalogsTopicDataUpdater = catalogsTopicDataRequest.serialize()
        .observeOn(schedulerProvider.single)
        .flatMap {
            // A failed reload is logged, published to the error subject and turned into an empty
            // Observable. The outer flatMap, and with it the subscription into
            // catalogsTopicDataSource, therefore never terminates, and later requests still
            // reload.
            loadCatalogsConfig()
                .onErrorResumeNext { t: Throwable ->
                    Timber.w(t)
                    catalogsTopicDataError.onNext(Optional.of(t))
                    Observable.empty<CatalogsConfig>()
                }
        }
        .map(CatalogsTopicDataMapper())
        .subscribe(catalogsTopicDataSource)

    fun getAppLink(): AppLink? {
        Timber.d("[getAppLink]")
        return _appLink
    }

    fun setAppLink(appLink: AppLink) {
        Timber.d("[setAppLink]")
        _appLink = appLink
    }

    fun clearAppLink() {
        Timber.d("[clearAppLink]")
        _appLink = null
    }

    /**
     * Each config emitted by the API is stored through prefService before it is passed on. No
     * scheduler is set here, so the work runs wherever the caller subscribes.
     */
    fun loadCatalogsConfig(): Observable<CatalogsConfig> =
        apiService.getConfig()
            .map { config ->
                Timber.d("[loadCatalogsConfig]")
                prefService.setCatalogsConfig(config)
                config
            }

    /**
     * Returns whatever prefService holds, which may be null when no config has been stored.
     */
    fun getLocalCatalogsConfig(): CatalogsConfig? {
        Timber.d("[getLocalCatalogsConfig]")
        synchronized(this) {
            return prefService.getCatalogsConfig()
        }
    }

    /**
     * The forced flag goes to the throttle, which decides whether a reload request is actually
     * made.
     */
    fun updateCatalogsTopicData(forced: Boolean) {
        Timber.d("[updateCatalogsTopicData]")
        catalogsTopicDataThrottle.emit(forced)
    }

    /**
     * The reload is triggered before the stream is built. An Optional holding an error becomes
     * Observable.error, which ends this subscriber's stream after errorMapper converts it; an
     * empty Optional adds nothing. Because the error subject is a BehaviorSubject, a new
     * subscriber also receives a stored error that has not yet been cleared.
     */
    fun getCatalogsTopicData(forced: Boolean): Observable<CatalogsTopicData> {
        Timber.d("[getCatalogsTopicData]")
        updateCatalogsTopicData(forced)
        return catalogsTopicDataSource.serialize()
            .mergeWith(catalogsTopicDataError.flatMap { error ->
                error.map { Observable.error<CatalogsTopicData>(it) }.orElse(Observable.empty())
            })
            .onErrorResumeNext { t: Throwable ->
                Observable.error(errorMapper.map(t))
            }
            .subscribeOn(schedulerProvider.io)
    }

    /**
     * Like the single-request methods below, this maps any failure through errorMapper before it
     * reaches the caller.
     */
    fun getCatalogsShowcaseData(showcaseId: String): Single<CatalogsShowcaseData> {
        Timber.d("[getCatalogsShowcaseData] id:$showcaseId")
        return apiService.getShowcase(showcaseId)
            .onErrorResumeNext { t: Throwable ->
                Single.error(errorMapper.map(t))
            }
            .subscribeOn(schedulerProvider.io)
    }

    /**
     * limited defaults to false and is passed straight to the API.
     */
    fun getCatalogsPlaylistData(playlistId: String, limited: Boolean = false): Single<CatalogsPlaylistData> {
        Timber.d("[getCatalogsPlaylistData]")
        return apiService.getPlaylist(playlistId, limited)
            .onErrorResumeNext { t: Throwable ->
                Single.error(errorMapper.map(t))
            }
            .subscribeOn(schedulerProvider.io)
    }

    fun getCatalogsContentListData(contentId: String): Single<EpisodeListData> {
        Timber.d("[getCatalogsContentListData]")
        return apiService.getContent(contentId)
            .onErrorResumeNext { t: Throwable ->
                Single.error(errorMapper.map(t))
            }
            .subscribeOn(schedulerProvider.io)
    }

    fun getShowEpisodes(showContentId: String): Single<EpisodeListData> {
        Timber.d("[getShowEpisodes]")
        return apiService.getShowEpisodes(showContentId)
            .onErrorResumeNext { t: Throwable ->
                Single.error(errorMapper.map(t))
            }
            .subscribeOn(schedulerProvider.io)
    }

    fun getPlaylistData(request: String): Single<CatalogsPlaylistData> {
        Timber.d("[getPickUpAndNew]")
        return apiService.getPlaylistData(request)
            .onErrorResumeNext { t: Throwable ->
                Single.error(errorMapper.map(t))
            }
            .subscribeOn(schedulerProvider.io)
    }

    /**
     * The three searchContents overloads are chosen at compile time by request type, and each
     * calls the matching apiService overload.
     */
    fun searchContents(request: CatalogsSearchContentsRequest): Single<EpisodeListData> {
        Timber.d("[searchContents]")
        return apiService.searchContents(request)
            .onErrorResumeNext { t: Throwable ->
                Single.error(errorMapper.map(t))
            }
            .subscribeOn(schedulerProvider.io)
    }

    fun searchContents(request: CatalogsEpisodeListRequest): Single<EpisodeListData> {
        Timber.d("[searchContents]")
        return apiService.searchContents(request)
            .onErrorResumeNext { t: Throwable ->
                Single.error(errorMapper.map(t))
            }
            .subscribeOn(schedulerProvider.io)
    }

    fun searchContents(request: CatalogsQueryContentsRequest): Single<EpisodeListData> {
        Timber.d("[searchContents with CatalogsQueryContentsRequest]")
        return apiService.searchContents(request)
            .onErrorResumeNext { t: Throwable ->
                Single.error(errorMapper.map(t))
            }
            .subscribeOn(schedulerProvider.io)
    }

    /**
     * Takes the same request type as the third searchContents overload but calls
     * apiService.queryContents instead.
     */
    fun queryContents(request: CatalogsQueryContentsRequest): Single<EpisodeListData> {
        Timber.d("[queryContents]")
        return apiService.queryContents(request)
            .onErrorResumeNext { t: Throwable ->
                Single.error(errorMapper.map(t))
            }
            .subscribeOn(schedulerProvider.io)
    }

    /**
     * Each item is turned into a content id and fetched on its own. Only the first entry of each
     * response is kept, and responses with no contents are dropped. flatMapMaybe merges the
     * results, so the list follows completion order, not input order. Example: with three items,
     * where the second fetch fails and the third returns no contents, the result holds one
     * element. An empty input gives an empty list.
     */
    fun <T : Any> getContentList(list: List<T>, getContentId: (T) -> String): Single<List<EpisodeData>> {
        Timber.d("[getContentList]")
        return Observable.fromIterable(list)
            .map { getContentId(it) }
            .flatMapMaybe { contentId ->
                apiService.getContent(contentId)
                    .flatMapMaybe { data ->
                        if (data.contents.isNotEmpty()) Maybe.just(data.contents[0]) else Maybe.empty()
                    }
                    .onErrorComplete { t ->
                        Timber.w(t)
                        // Returning true completes every per-item error, so one failed fetch never
                        // fails the whole list.
                        true
                    }
            }
            .toList()
            .onErrorResumeNext { t: Throwable ->
                Single.error(errorMapper.map(t))
            }
            .subscribeOn(schedulerProvider.io)
    }

    /**
     * A successful response replaces the cached value. A failure is logged and answered with the
     * cached config, or with an empty Optional if none has loaded yet, so API errors never reach
     * the caller.
     */
    fun getSiteConfig(): Single<Optional<SiteConfig>> {
        Timber.d("[getSiteConfig]")
        return apiService.getSiteConfig()
            .doOnSuccess { _siteConfig = it }
            .map { Optional.of(it) }
            .onErrorReturn { t: Throwable ->
                Timber.w(t)
                _siteConfig?.let { Optional.of(it) } ?: Optional.empty()
            }
            .subscribeOn(schedulerProvider.io)
    }
}
