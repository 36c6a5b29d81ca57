/*
 * Loads everything a program detail screen shows for one content ID and exposes it as LiveData.
 * loadData chains repository Singles that fill one mutable ApiData in a fixed order: the content
 * itself, paged extra videos, the episode list, then the pickup and new-arrival playlists.
 * makeViewData then flattens that into DetailEpisode rows, which are posted to dataSink on the UI
 * scheduler. progressSink doubles as a guard so that only one load runs at a time, and failures go
 * either to noContents or to error. Favorite state is followed separately through a forever
 * observer, which onCleared removes.
 */
package jp.co.syvovio.movieplayer.feature.program

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.data.repository.FavoriteRepository
import jp.co.syvovio.movieplayer.data.repository.MaintenanceRepository
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.lib.throttle.ConditionalActionThrottle
import jp.co.syvovio.movieplayer.model.DetailEpisode
import jp.co.syvovio.movieplayer.model.Favorite
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeListData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeType
import jp.co.syvovio.movieplayer.model.catalogs.request.CatalogsEpisodeListRequest
import jp.co.syvovio.movieplayer.model.catalogs.request.CatalogsSearchContentsRequest
import jp.co.syvovio.movieplayer.model.error.TFContentNotExistError
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.model.error.TFErrorHandler

import timber.log.Timber

/**
 * The primary constructor takes every sink and the CompositeDisposable from outside, so the
 * LiveData instances exposed below are exactly the ones passed in here.
 */
class ProgramViewModel(
    private val appContext: Context,
    private val contentId: String,
    private val catalogsRepository: CatalogsRepository,
    private val maintenanceRepository: MaintenanceRepository,
    private val favoriteRepository: FavoriteRepository,
    private val schedulerProvider: SchedulerProvider,
    private val dataSink: MutableLiveData<List<DetailEpisode>>,
    private val noContentsSink: MutableLiveData<Boolean>,
    private val errorSink: MutableLiveData<TFError>,
    private val progressSink: MutableLiveData<Boolean>,
    private val disposables: CompositeDisposable
) : ViewModel() {

    /**
     * Used for injection: it creates fresh sinks, with noContents and progress starting at false
     * so that the loading guard in loadData lets the first load through.
     */
    @Inject
    constructor(
        @Named("appContext") appContext: Context,
        @Named("contentId") contentId: String,
        catalogsRepository: CatalogsRepository,
        maintenanceRepository: MaintenanceRepository,
        favoriteRepository: FavoriteRepository,
        schedulerProvider: SchedulerProvider
    ) : this(
        appContext,
        contentId,
        catalogsRepository,
        maintenanceRepository,
        favoriteRepository,
        schedulerProvider,
        MutableLiveData(),
        MutableLiveData(false),
        MutableLiveData(),
        MutableLiveData(false),
        CompositeDisposable()
    )

    /**
     * @property id 取得対象のコンテンツID
     * @property showContentId エピソードリスト・エクストラリストの取得に使うコンテンツID
     * @property episode エピソード詳細データ
     * @property program 親となる番組詳細データ
     * @property series エピソードリスト
     * @property pickup ピックアップ
     * @property new ニューアライバル
     */
    private class ApiData(
        val id: String,
        var showContentId: String? = null,
        var content: EpisodeData? = null,
        var episode: EpisodeData? = null,
        var program: EpisodeData? = null,
        var series: List<EpisodeData>? = null,
        var branded: List<EpisodeData>? = null,
        var original: List<EpisodeData>? = null,
        var digest: List<EpisodeData>? = null,
        var notice: List<EpisodeData>? = null,
        var other: List<EpisodeData>? = null,
        var pickup: List<EpisodeData>? = null,
        var new: List<EpisodeData>? = null
    )

    companion object {
        // Page size for the single episode-list request, which fetches only page 1.
        private const val EPISODE_LIST_LIMIT = 200
        // Declared but not read by the code in this class.
        private const val PICK_UP_LIST_LIMIT = 10
    }

    /**
     * The first read of data starts the load and the favorite observation; later reads only return
     * the same dataSink.
     */
    val data: LiveData<List<DetailEpisode>> by lazy {
        loadData(false)
        updateIsFavorite(contentId)
        dataSink
    }
    /**
     * Holds true only when a stored favorite has a positive timestamp.
     */
    private val _isFavorite = MutableLiveData(false)
    val isFavorite: MutableLiveData<Boolean> = _isFavorite
    val noContents: LiveData<Boolean>
        get() = noContentsSink
    val progress: LiveData<Boolean>
        get() = progressSink
    val error: MutableLiveData<TFError>
        get() = errorSink
    /**
     * reload hands its forced flag to this throttle, built with a 10-second window, a predicate
     * that returns the flag itself and an action that calls loadData(true); how the flag and the
     * window combine is decided inside ConditionalActionThrottle.
     */
    private val reloadThrottle =
        ConditionalActionThrottle<Boolean>(10L, TimeUnit.SECONDS, { it }, { loadData(true) })

    override fun onCleared() {
        // Clearing the disposables cancels any load still running, so no sink is written after the
        // ViewModel is gone.
        disposables.clear()
        // The favorite LiveData was observed with observeForever, which is not tied to a
        // lifecycle, so it must be detached by hand here.
        favoriteSource?.removeObserver(favoriteObserver)
        super.onCleared()
    }

    fun reload(forced: Boolean) {
        reloadThrottle.emit(forced)
    }

    /**
     * Row order is fixed: the top program row, then series, branded, original, digest, notice and
     * other, each as a title row followed by one row per item, then pickup and new arrivals as one
     * row each holding the whole list. For example, with 3 series items, 2 pickup items and
     * nothing else, the result is 1 top + 1 title + 3 content + 1 pickup = 6 rows.
     */
    private fun makeViewData(apiData: ApiData): List<DetailEpisode> {
        Timber.d("[makeViewData]")
        // 64 is only the starting capacity; the list grows past it as needed.
        val details = ArrayList<DetailEpisode>(64)

        // Program. 番組案内。上部欄
        details += DetailEpisode(
            DetailEpisode.ViewType.TOP_PROGRAM,
            listOfNotNull(apiData.content)
        )

        // Series.
        apiData.series?.takeIf { it.isNotEmpty() }?.run {
            Timber.d("[makeViewData] add series. size=$size")
            details += DetailEpisode(DetailEpisode.ViewType.TITLE_SERIES, null)
            forEach { data ->
                details += DetailEpisode(DetailEpisode.ViewType.CONTENT, listOf(data))
            }
        }

        // Branded. ブランド動画
        apiData.branded?.takeIf { it.isNotEmpty() }?.run {
            Timber.d("[makeViewData] add branded. size=$size")
            details += DetailEpisode(DetailEpisode.ViewType.TITLE_BRANDED, null)
            forEach { data ->
                details += DetailEpisode(DetailEpisode.ViewType.LIST_BRANDED, listOf(data))
            }
        }

        // Original. オリジナル動画
        apiData.original?.takeIf { it.isNotEmpty() }?.run {
            Timber.d("[makeViewData] add original. size=$size")
            details += DetailEpisode(DetailEpisode.ViewType.TITLE_ORIGINAL, null)
            forEach { data ->
                details += DetailEpisode(DetailEpisode.ViewType.LIST_ORIGINAL, listOf(data))
            }
        }

        // Digest. ダイジェスト動画
        apiData.digest?.takeIf { it.isNotEmpty() }?.run {
            Timber.d("[makeViewData] add digest. size=$size")
            details += DetailEpisode(DetailEpisode.ViewType.TITLE_DIGEST, null)
            forEach { data ->
                details += DetailEpisode(DetailEpisode.ViewType.LIST_DIGEST, listOf(data))
            }
        }

        // Notice. 予告動画
        apiData.notice?.takeIf { it.isNotEmpty() }?.run {
            Timber.d("[makeViewData] add notice. size=$size")
            details += DetailEpisode(DetailEpisode.ViewType.TITLE_NOTICE, null)
            forEach { data ->
                details += DetailEpisode(DetailEpisode.ViewType.LIST_NOTICE, listOf(data))
            }
        }

        // Other. その他の動画
        apiData.other?.takeIf { it.isNotEmpty() }?.run {
            Timber.d("[makeViewData] add other. size=$size")
            details += DetailEpisode(DetailEpisode.ViewType.TITLE_OTHER, null)
            forEach { data ->
                details += DetailEpisode(DetailEpisode.ViewType.LIST_OTHER, listOf(data))
            }
        }

        // Pickup.
        apiData.pickup?.takeIf { it.isNotEmpty() }?.run {
            details += DetailEpisode(DetailEpisode.ViewType.LIST_PICKUP, this)
        }

        // New Arrivals. ニューアライバル
        apiData.new?.takeIf { it.isNotEmpty() }?.run {
            details += DetailEpisode(DetailEpisode.ViewType.LIST_NEW, this)
        }
        return details
    }

    private fun loadData(reload: Boolean) {
        Timber.d("[loadData]")
        // すでにロード中の場合は処理を行わない
        when (progressSink.value) {
            // A null progress value counts as not loading, so the else branch both claims the
            // guard and starts a load; both callbacks below set it back to false.
            true -> return
            else -> progressSink.value = true
        }

        // One ApiData instance travels through every step, and each step mutates it and passes it
        // on, so later steps can read what earlier ones stored.
        Single
            .just(ApiData(contentId))
            .flatMap { data ->
                Timber.d("[loadData] load content detail")
                // プログラム詳細を取得する。
                catalogsRepository.getCatalogsContentListData(data.id)
                    .map { result ->
                        // コンテンツ情報を取得。存在しない場合は、エラーとする。
                        result.getContent()
                            ?.also { content ->
                                data.content = content
                                // content is always set first; this switch decides whether extras
                                // and the episode list are fetched at all. Only PROGRAM and
                                // EPISODE set showContentId, so event types and every other type
                                // skip both later requests.
                                when (content.contentType) {
                                    EpisodeType.PROGRAM -> {
                                        data.showContentId = content.contentId
                                        data.content = content
                                    }
                                    EpisodeType.EPISODE -> {
                                        data.episode = content
                                        data.showContentId = content.contentId
                                    }
                                    // For events the content is also kept as the episode, but
                                    // showContentId is cleared, so the extra and episode-list
                                    // steps pass data through unchanged.
                                    EpisodeType.MUSIC_EVENT,
                                    EpisodeType.SPORTS_EVENT,
                                    EpisodeType.LIVE_EVENT,
                                    EpisodeType.EXTRA_EVENT -> {
                                        data.episode = content
                                        data.showContentId = null
                                    }
                                    else -> {
                                        // nop
                                    }
                                }
                            } ?: throw TFContentNotExistError()
                        // This point is reached only when getContent found an item; an empty
                        // result throws TFContentNotExistError, which onError turns into
                        // noContents = true.
                        data
                    }
            }
            .flatMap { data ->
                val showContentId = data.showContentId
                if (showContentId == null) {
                    Timber.d("[loadData] load Extra list skip.")
                    Single.just(data)
                } else {
                    Timber.d("[loadData] load Extra list.")
                    loadRecursiveExtraData(
                        showContentId = showContentId,
                        data = data,
                        page = 1
                    )
                }
            }
            .flatMap { data ->
                Timber.d("[loadData] load episode list")
                val showContentId = data.showContentId
                if (showContentId == null) {
                    Timber.d("[loadData] load episode list skip")
                    Single.just(data)
                } else {
                    // プログラムのエピソードリストを取得する。
                    val sort = getEpisodeListSortQuery(data)
                    // Requests only the first page of up to EPISODE_LIST_LIMIT episodes, so a
                    // series longer than that shows just its first 200 entries.
                    val request = CatalogsEpisodeListRequest(
                        showContentId = showContentId,
                        page = 1,
                        limit = EPISODE_LIST_LIMIT,
                        sort = sort
                    )
                    catalogsRepository.searchContents(request).map {
                        // program, episodeのnull fallback
                        if (data.program == null) {
                            // program is filled only here, from the first item of the episode
                            // list, because no earlier step sets it.
                            data.program = it.contents.firstOrNull()
                        }
                        if (data.episode == null) {
                            // Which episode is taken depends on prDelivery, e.g. when neither
                            // episode nor program has prDelivery == 1 the last EPISODE in the list
                            // is picked, otherwise the first.
                            if (isEpisodeListSortReverse(data)) {
                                data.episode = it.getLastEpisode()
                            } else {
                                data.episode = it.getEpisode()
                            }
                        }

                        // The full episode list becomes the series section, including the current
                        // episode if the list contains it.
                        data.series = it.contents
                        data
                    }
                }
            }
            .flatMap { data ->
                Timber.d("[loadData] load pick up")
                // ピックアップのプレイリストを取得する。表示中のコンテンツは除く。
                catalogsRepository.getPlaylistData("pickup_top").map {
                    (it.playlist ?: emptyList()).map { playlist ->
                        data.pickup = playlist.catalogs?.filter { d -> d.contentId != contentId }
                        // Each playlist overwrites data.pickup, so the value kept comes from the
                        // last playlist; with a null or empty playlist, pickup stays null and the
                        // section is omitted.
                        data
                    }
                    // The outer map returns the same ApiData whatever the inner mapping produced,
                    // so the chain continues with the mutated object.
                    data
                }
            }
            .flatMap { data ->
                Timber.d("[loadData] load new arrivals")
                // NEW ARRIVALのプレイリストを取得する。表示中のコンテンツは除く。
                catalogsRepository.getPlaylistData("new_arrival").map {
                    (it.playlist ?: emptyList()).map { playlist ->
                        data.new = playlist.catalogs?.filter { d -> d.contentId != contentId }
                        // Same pattern as pickup: the last playlist's catalogs, minus the content
                        // on screen, become the new-arrival list.
                        data
                    }
                    data
                }
            }
            .map { makeViewData(it) }
            .observeOn(schedulerProvider.ui)
            .subscribeBy(
                onSuccess = {
                    Timber.d("[loadData] onSuccess size=${it.size}")
                    progressSink.value = false
                    dataSink.value = it
                },
                onError = {
                    progressSink.value = false
                    val error = TFErrorHandler.handle(it)
                    Timber.d("[loadData] onError error=$error")
                    when (error) {
                        is TFContentNotExistError -> noContentsSink.value = true
                        else -> {
                            // Anything other than a missing content is logged as a warning and
                            // published for the UI to show.
                            Timber.w(error)
                            errorSink.value = error
                        }
                    }
                }
            ).addTo(disposables)
    }

    /**
     * エクストラリストについて再帰処理でAPIリクエストを発行する
     *
     * @param showContentId 番組ID
     * @param data 取得データ
     * @param page ページングキー
     * @return 再帰処理後の取得データ
     */
    private fun loadRecursiveExtraData(
        showContentId: String,
        data: ApiData,
        page: Int
    ): Single<ApiData> {
        // Calls itself once per page and accumulates the sorted extra lists into the same ApiData
        // until the paging fields below say to stop.
        Timber.d("[loadRecursiveExtraData] showContentId=$showContentId page=$page")
        // Selects items whose content_type is extra and whose custom_data.show_content_id matches
        // the program, 100 per page.
        val request = CatalogsSearchContentsRequest(
            page = page,
            limit = 100,
            filterList = listOf(
                CatalogsSearchContentsRequest.AndKeyValueFilter("content_type", "extra"),
                CatalogsSearchContentsRequest.AndKeyValueFilter(
                    "custom_data.show_content_id",
                    showContentId
                )
            )
        )

        return catalogsRepository.searchContents(request).flatMap {
            val branded = ArrayList<EpisodeData>()
            val original = ArrayList<EpisodeData>()
            val digest = ArrayList<EpisodeData>()
            val notice = ArrayList<EpisodeData>()
            val other = ArrayList<EpisodeData>()

            // A response without a contents list fails the whole load with TFContentNotExistError,
            // which ends up as noContents rather than an error.
            val contents = it.contents ?: throw TFContentNotExistError()
            // Items are sorted into the five buckets by extra_info.type; an item with a null or
            // other type is dropped.
            contents.forEach { d ->
                // エピソード本体がエクストラの場合は、本体をリストから除く
                if (data.episode?.contentType == EpisodeType.EXTRA &&
                    d.contentId == data.episode?.contentId
                ) {
                    // Leaves only this iteration of forEach, like continue, so the current EXTRA
                    // episode is not listed among its own extras.
                    return@forEach
                }

                when (d.extra_info?.type) {
                    "branded" -> branded += d
                    "original" -> original += d
                    "digest" -> digest += d
                    "notice" -> notice += d
                    "other" -> other += d
                }
            }
            // A new page is appended to what earlier pages stored, and the merged list is sorted
            // again by playableTimeStart, newest first, so ordering holds across page boundaries;
            // the same applies to the four blocks below.
            if (branded.isNotEmpty()) {
                data.branded = if (data.branded == null) {
                    branded
                } else {
                    ArrayList(data.branded ?: emptyList()).also {
                        it += branded
                    }
                }.run {
                    this?.sortedByDescending { s -> s.playableTimeStart }
                }
            }
            if (original.isNotEmpty()) {
                data.original = if (data.original == null) {
                    original
                } else {
                    ArrayList(data.original ?: emptyList()).also {
                        it += original
                    }
                }.run {
                    this?.sortedByDescending { s -> s.playableTimeStart }
                }
            }
            if (digest.isNotEmpty()) {
                data.digest = if (data.digest == null) {
                    digest
                } else {
                    ArrayList(data.digest ?: emptyList()).also {
                        it += digest
                    }
                }.run {
                    this?.sortedByDescending { s -> s.playableTimeStart }
                }
            }
            if (notice.isNotEmpty()) {
                data.notice = if (data.notice == null) {
                    notice
                } else {
                    ArrayList(data.notice ?: emptyList()).also {
                        it += notice
                    }
                }.run {
                    this?.sortedByDescending { s -> s.playableTimeStart }
                }
            }
            if (other.isNotEmpty()) {
                data.other = if (data.other == null) {
                    other
                } else {
                    ArrayList(data.other ?: emptyList()).also {
                        it += other
                    }
                }.run {
                    this?.sortedByDescending { s -> s.playableTimeStart }
                }
            }
            // An empty result stops paging even if more pages are reported.
            if (it.count == 0) {
                Timber.d("[loadRecursiveExtraData] loaded.")
                return@flatMap Single.just(data)
            }
            // Missing or zero lastPage means there is no paging information, so the data collected
            // so far is returned.
            if (it.lastPage == null || it.lastPage == 0) {
                Timber.d("[loadRecursiveExtraData] loaded.")
                return@flatMap Single.just(data)
            }
            // Recurses while the current page is below lastPage, e.g. lastPage 3 fetches pages 1,
            // 2 and 3 and stops when 3 > 3 is false.
            if (it.lastPage ?: 1 > page) {
                Single.just(data)
                    .delay(0, TimeUnit.SECONDS)
                    .flatMap { result ->
                        loadRecursiveExtraData(
                            showContentId = showContentId,
                            data = result,
                            page = page + 1
                        )
                    }
            } else {
                Timber.d("[loadRecursiveExtraData] loaded.")
                Single.just(data)
            }
        }
    }

    /**
     * Always returns the "desc" sort query, whatever the given data holds.
     */
    private fun getEpisodeListSortQuery(data: ApiData): List<Map<String, Any>> {
        Timber.d("[getEpisodeListSortQuery]")
        return CatalogsEpisodeListRequest.sortQuery("desc")
    }

    /**
     * Returns false as soon as either the episode or the program has prDelivery equal to 1 and
     * true otherwise, e.g. episode null and program 1 gives false, so the first EPISODE in the
     * list is used.
     */
    private fun isEpisodeListSortReverse(data: ApiData): Boolean {
        val episodePrDelivery = data.episode?.prDelivery
        val programPrDelivery = data.program?.prDelivery
        Timber.d("[isEpisodeListSortReverse] episodePrDelivery=$episodePrDelivery")
        Timber.d("[isEpisodeListSortReverse] programPrDelivery=$programPrDelivery")
        return !((episodePrDelivery != null && episodePrDelivery == 1) ||
            (programPrDelivery != null && programPrDelivery == 1))
    }

    /**
     * The first item of a detail response is taken as the content being shown.
     */
    private fun EpisodeListData.getContent() = this.contents.firstOrNull()

    /**
     * First item whose type is EPISODE, or null if the list has none.
     */
    private fun EpisodeListData.getEpisode() = this.contents.find {
        it.contentType == EpisodeType.EPISODE
    }

    /**
     * Last item whose type is EPISODE, used when isEpisodeListSortReverse returns true.
     */
    private fun EpisodeListData.getLastEpisode() = this.contents.findLast {
        it.contentType == EpisodeType.EPISODE
    }

    /**
     * With a null ID nothing is observed and isFavorite keeps its initial false.
     */
    private fun updateIsFavorite(id: String?) {
        if (id != null) {
            // Each call replaces favoriteSource, and onCleared detaches only the source stored
            // last.
            favoriteSource = favoriteRepository.getFavorite(id).apply { observeForever(favoriteObserver) }
        }
    }

    private var favoriteSource: LiveData<Favorite>? = null
    private val favoriteObserver = Observer<Favorite> {
        // A null Favorite sets null rather than false, and a timestamp of 0 counts as not
        // favorite.
        _isFavorite.value = it?.let { favorite -> 0L < favorite.timestamp }
    }

    /**
     * Marks a favorite by writing the current time as its timestamp, or removes it by deleting the
     * record; the stored change then reaches isFavorite through favoriteObserver.
     */
    fun updateFavorite(programId: String, isFavorite: Boolean) {
        Timber.d("[updateFavorite] programId:$programId isFavorite:$isFavorite")
        // The record must already exist: the update copies the loaded Favorite, so getFavoriteById
        // has to emit one before either branch runs.
        favoriteRepository.getFavoriteById(programId).flatMapCompletable {
            if (isFavorite) {
                favoriteRepository.updateFavoriteCompletable(
                    it.copy(timestamp = System.currentTimeMillis())
                )
            } else {
                // Errors from either branch are only logged and are not reported to the UI.
                favoriteRepository.deleteFavorite(it)
            }
        }.subscribeBy(
            onError = { Timber.e(it, "お気に入り更新失敗") },
            onComplete = { Timber.d("お気に入り更新完了") }
        )
    }
}
