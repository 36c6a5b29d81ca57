/*
 * Loads everything the episode detail screen shows for one content ID and publishes it through
 * LiveData. A single RxJava chain in loadData runs these steps in order: it fetches the content
 * itself, its parent program, the program's extras page by page, the program's episode list, and
 * the pickup and new-arrival playlists. Every step writes into one mutable ApiData instance, which
 * makeViewData then flattens into an ordered row list. Results are delivered on the UI scheduler,
 * where the progress, data, noContents and error sinks are set and the program's favorite row is
 * observed. Reading data for the first time starts the load, reload goes through a throttle, and
 * onCleared releases both the Rx subscriptions and the favorite observer.
 */
package jp.co.syvovio.movieplayer.feature.detail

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
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.content.RelatedItem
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
 * Receives its LiveData sinks and CompositeDisposable as arguments. The public getters below
 * return these same objects, so observers see exactly what is passed in here.
 */
class EpisodeDetailViewModel(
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
    private val disposables: CompositeDisposable,
) : ViewModel() {

    companion object {
        /**
         * Page size for the episode-list request. Only page 1 is fetched, so at most 200 entries
         * can feed the series rows.
         */
        private const val EPISODE_LIST_LIMIT: Int = 200
    }

    /**
     * The first read of data starts a load as a side effect of the lazy initializer. Later reads
     * return the same dataSink without loading again, so refreshing has to go through reload.
     */
    val data: LiveData<List<DetailEpisode>> by lazy {
        loadData(false)
        dataSink
    }
    private val _isFavorite = MutableLiveData(false)
    /**
     * Exposed as the same MutableLiveData instance as _isFavorite, which favoriteObserver writes
     * after each change to the favorite row.
     */
    val isFavorite: MutableLiveData<Boolean> = _isFavorite

    /**
     * Disposing the chain stops any pending sink writes. The favorite observer must be detached by
     * hand because it was attached with observeForever, and LiveData keeps such an observer until
     * it is removed.
     */
    override fun onCleared() {
        disposables.clear()
        favoriteSource?.removeObserver(favoriteObserver)
        super.onCleared()
    }

    val noContents: LiveData<Boolean>
        get() = noContentsSink
    val progress: LiveData<Boolean>
        get() = progressSink
    val error: MutableLiveData<TFError>
        get() = errorSink

    /**
     * Wraps loadData(true) behind a throttle configured with a 10-second skip window. The emitted
     * Boolean itself is used as the forced predicate, so reload(true) marks the call as forced.
     */
    private val reloadThrottle = ConditionalActionThrottle<Boolean>(
        skipDuration = 10,
        unit = TimeUnit.SECONDS,
        forced = { it },
        action = { loadData(true) }
    )

    /**
     * Even when the throttle lets a call through, loadData still returns early while an earlier
     * load has progress set to true.
     */
    fun reload(forced: Boolean) {
        reloadThrottle.emit(forced)
    }

    /**
     * Injection entry point. It creates fresh sinks, with progress and noContents starting at
     * false and data and error empty, plus a new CompositeDisposable.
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
     * Builds rows in a fixed order. The top episode comes first, with the program attached. Then
     * come the series, branded, original, digest, notice and other sections, each as a title row
     * followed by one row per item. Last come pickup and new, each as one row holding the whole
     * list. For example, an episode with 3 series entries and 2 digest extras yields 1 + 4 + 3 = 8
     * rows. Empty or null sections add nothing.
     */
    private fun makeViewData(data: ApiData): PageInfo {
        Timber.d("[makeViewData]")
        val list = ArrayList<DetailEpisode>(64)
        // A missing episode here becomes TFContentNotExistError, for example a program whose
        // episode list had no EPISODE entry. loadData's onError turns that error into noContents
        // rather than an error message.
        val episode = data.episode ?: throw TFContentNotExistError()
        Timber.d("[makeViewData] add episode")
        list.add(DetailEpisode(DetailEpisode.ViewType.TOP_EPISODE, listOf(episode), data.program))
        // programId is read from where each type stores its parent: custom_data for extras and
        // tv_episode_info otherwise. After a successful load it drives the favorite lookup.
        val programId = when (episode.contentType) {
            EpisodeType.EXTRA -> episode.custom_data?.show_content_id
            else -> episode.tv_episode_info?.show_content_id
        }
        // シリーズ
        data.series?.takeIf { it.isNotEmpty() }?.also {
            Timber.d("[makeViewData] add series. size=${it.size}")
            list.add(DetailEpisode(DetailEpisode.ViewType.TITLE_SERIES, null))
            it.forEach { data ->
                list.add(DetailEpisode(DetailEpisode.ViewType.CONTENT, listOf(data)))
            }
        }
        // ブランデット
        data.branded?.takeIf { it.isNotEmpty() }?.also {
            Timber.d("[makeViewData] add branded. size=${it.size}")
            list.add(DetailEpisode(DetailEpisode.ViewType.TITLE_BRANDED, null))
            it.forEach { data ->
                list.add(DetailEpisode(DetailEpisode.ViewType.LIST_BRANDED, listOf(data)))
            }
        }
        // オリジナル
        data.original?.takeIf { it.isNotEmpty() }?.also {
            Timber.d("[makeViewData] add original. size=${it.size}")
            list.add(DetailEpisode(DetailEpisode.ViewType.TITLE_ORIGINAL, null))
            it.forEach { data ->
                list.add(DetailEpisode(DetailEpisode.ViewType.LIST_ORIGINAL, listOf(data)))
            }
        }
        // ダイジェスト
        data.digest?.takeIf { it.isNotEmpty() }?.also {
            Timber.d("[makeViewData] add digest. size=${it.size}")
            list.add(DetailEpisode(DetailEpisode.ViewType.TITLE_DIGEST, null))
            it.forEach { data ->
                list.add(DetailEpisode(DetailEpisode.ViewType.LIST_DIGEST, listOf(data)))
            }
        }
        // 告知
        data.notice?.takeIf { it.isNotEmpty() }?.also {
            Timber.d("[makeViewData] add notice. size=${it.size}")
            list.add(DetailEpisode(DetailEpisode.ViewType.TITLE_NOTICE, null))
            it.forEach { data ->
                list.add(DetailEpisode(DetailEpisode.ViewType.LIST_NOTICE, listOf(data)))
            }
        }
        // その他
        data.other?.takeIf { it.isNotEmpty() }?.also {
            Timber.d("[makeViewData] add other. size=${it.size}")
            list.add(DetailEpisode(DetailEpisode.ViewType.TITLE_OTHER, null))
            it.forEach { data ->
                list.add(DetailEpisode(DetailEpisode.ViewType.LIST_OTHER, listOf(data)))
            }
        }
        // ピックアップ
        data.pickup?.takeIf { it.isNotEmpty() }?.also {
            Timber.d("[makeViewData] add pickup. size=${it.size}")
            list.add(DetailEpisode(DetailEpisode.ViewType.LIST_PICKUP, it))
        }
        // 新着
        data.new?.takeIf { it.isNotEmpty() }?.also {
            Timber.d("[makeViewData] add new. size=${it.size}")
            list.add(DetailEpisode(DetailEpisode.ViewType.LIST_NEW, it))
        }
        return PageInfo(list, programId)
    }

    private fun loadData(reload: Boolean) {
        Timber.d("[loadData]")
        // A load already in flight takes precedence. This flag is set before subscribing and
        // cleared only in onError or onSuccess, so overlapping calls are dropped, not queued.
        if (progressSink.value == true) return
        progressSink.value = true

        Single.just(ApiData(contentId))
            .flatMap { data ->
                Timber.d("[loadData] load episode detail")
                // コンテンツ情報を取得
                catalogsRepository.getCatalogsContentListData(data.id)
                    .map {
                        // The first entry of the lookup by ID is taken as the content. An empty
                        // result aborts the whole chain as not-existing content.
                        val content = getContent(it) ?: throw TFContentNotExistError()
                        data.content = content
                        // コンテンツタイプ毎の処理
                        when (content.contentType) {
                            // A program is its own parent, so its ID becomes showContentId and
                            // program is filled at once. The episode is chosen later from the
                            // episode list.
                            EpisodeType.PROGRAM -> {
                                data.showContentId = content.contentId
                                data.program = content
                            }
                            EpisodeType.EPISODE -> {
                                data.episode = content
                                data.showContentId = content.tv_episode_info?.show_content_id
                            }
                            EpisodeType.EXTRA -> {
                                data.episode = content
                                data.showContentId = content.custom_data?.show_content_id
                            }
                            // Event types have no parent program, so every later step keyed on
                            // showContentId is skipped.
                            EpisodeType.MUSIC_EVENT,
                            EpisodeType.SPORTS_EVENT,
                            EpisodeType.LIVE_EVENT,
                            EpisodeType.EXTRA_EVENT -> {
                                data.episode = content
                                data.showContentId = null
                            }
                            else -> {
                            }
                        }
                        // Types not matched above arrive here with episode and showContentId both
                        // null. That ends in TFContentNotExistError when makeViewData runs.
                        data
                    }
            }
            .flatMap { data ->
                Timber.d("[loadData] load program")
                // プログラムのコンテンツ情報を取得
                val showContentId = data.showContentId
                // The parent is fetched only when the content was not itself a program. If the
                // lookup returns nothing, program stays null and the chain continues.
                if (data.program == null && showContentId != null) {
                    catalogsRepository.getCatalogsContentListData(showContentId)
                        .map {
                            data.program = getContent(it)
                            data
                        }
                } else {
                    Timber.d("[loadData] load program skip. showContentId=$showContentId program=${data.program?.contentId}")
                    Single.just(data)
                }
            }
            .flatMap { data ->
                // 番組Extra一覧を取得
                Timber.d("[loadData] load Extra list")
                val showContentId = data.showContentId
                if (showContentId == null) {
                    Timber.d("[loadData] load Extra list skip.")
                    Single.just(data)
                } else {
                    Timber.d("[loadData] load Extra list.")
                    // Starts at page 1. The recursion appends to the same ApiData across all
                    // pages.
                    loadRecursiveExtraData(showContentId, data, 1)
                }
            }
            .flatMap { data ->
                // 番組のエピソード一覧を取得
                Timber.d("[loadData] load episode list")
                val showContentId = data.showContentId
                if (showContentId == null) {
                    Timber.d("[loadData] load episode list skip.")
                    Single.just(data)
                } else {
                    // Always requests descending order, whatever data holds.
                    val sortRequest = getEpisodeListSortQuery(data)
                    val request = CatalogsEpisodeListRequest(
                        showContentId = showContentId,
                        page = 1,
                        limit = EPISODE_LIST_LIMIT,
                        sortRequest
                    )
                    catalogsRepository.searchContents(request).map {
                        if (data.content == null) {
                            data.content = it.contents.firstOrNull()
                        }
                        // isEpisodeListSortReverse is reached only when episode is still null, so
                        // the choice rests on program.prDelivery alone. A value of 1 takes the
                        // first EPISODE entry of the descending list. Any other value, including a
                        // null program, takes the last one.
                        if (data.episode == null) {
                            data.episode = if (isEpisodeListSortReverse(data)) {
                                getLastEpisode(it)
                            } else {
                                getEpisode(it)
                            }
                        }
                        // The displayed item is excluded from the series by ID. If neither ID is
                        // known, the whole page becomes the series.
                        val id = data.episode?.contentId ?: data.content?.contentId
                        data.series = it.contents
                            .filter { content -> id == null || content.contentId != id }
                        data
                    }
                }
            }
            .flatMap { data ->
                Timber.d("[loadData] load pick up")
                // Each playlist overwrites pickup, so only the last playlist's catalogs survive,
                // minus the current content. A null catalogs list sets pickup to null. Any failure
                // of this call is swallowed and the data passes through unchanged.
                catalogsRepository.getPlaylistData("pickup_top").map {
                    it.playlist.orEmpty().forEach { playlist ->
                        data.pickup = playlist.catalogs?.filter { content -> contentId != content.contentId }
                    }
                    data
                }
                    .onErrorResumeNext { Single.just(data) }
            }
            .flatMap { data ->
                Timber.d("[loadData] load new arrivals")
                // Handled the same way as pickup: the last playlist wins, the current content is
                // removed, and a failure leaves new as it was.
                catalogsRepository.getPlaylistData("new_arrival").map {
                    it.playlist.orEmpty().forEach { playlist ->
                        data.new = playlist.catalogs?.filter { content -> contentId != content.contentId }
                    }
                    data
                }
                    .onErrorResumeNext { Single.just(data) }
            }

            // 画面表示用のViewDataに変換する
            .map {
                // Runs before observeOn, so an exception thrown by makeViewData reaches onError
                // just as a network failure would.
                makeViewData(it)
            }
            .observeOn(schedulerProvider.ui)
            .subscribeBy(
                onError = { e ->
                    progressSink.value = false
                    val error = TFErrorHandler.handle(e)
                    Timber.d("[loadData] onError error=$error")
                    when (error) {
                        is TFContentNotExistError -> {
                            // TFContentNotExistError from any stage, including the extras paging
                            // and makeViewData, ends here and shows the empty state, not an error.
                            noContentsSink.value = true
                        }
                        else -> {
                            Timber.w(error)
                            // Every other mapped error goes to errorSink for the screen to show.
                            errorSink.value = error
                        }
                    }
                },
                onSuccess = {
                    Timber.d("[loadData] onSuccess size=${it.list?.size}")
                    updateIsFavorite(it.programId)
                    progressSink.value = false
                    dataSink.value = it.list
                }
            ).addTo(disposables)
    }

    /**
     * Fetches one page of 100 extras whose custom_data.show_content_id matches. It splits them by
     * extra_info.type into five buckets, merges each bucket into the lists already on data, and
     * recurses for the next page until the response signals the end. Extras with an unknown or
     * missing type are dropped.
     */
    private fun loadRecursiveExtraData(
        showContentId: String,
        data: ApiData,
        page: Int
    ): Single<ApiData> {
        Timber.d("[loadRecursiveExtraData] showContentId=${showContentId} page=$page")
        val request = CatalogsSearchContentsRequest(
            page = page,
            limit = 100,
            filterList = listOf(
                CatalogsSearchContentsRequest.AndKeyValueFilter("content_type", "extra"),
                CatalogsSearchContentsRequest.AndKeyValueFilter("custom_data.show_content_id", showContentId),
            ),
            sortList = null
        )
        return catalogsRepository.searchContents(request)
            .flatMap {
                val branded = ArrayList<EpisodeData>()
                val original = ArrayList<EpisodeData>()
                val digest = ArrayList<EpisodeData>()
                val notice = ArrayList<EpisodeData>()
                val other = ArrayList<EpisodeData>()
                // The elvis throws only when contents is null, since forEach itself returns Unit.
                // That case aborts the whole load as not-existing content. The extra currently
                // shown is skipped so that it does not list itself.
                it.contents?.forEach { episode ->
                    // 表示中のExtra自身は含めない
                    if (data.episode?.contentType == EpisodeType.EXTRA && episode.contentId == data.episode?.contentId) return@forEach
                    // Extraタイプ毎にリストを分ける
                    when (episode.extra_info?.type) {
                        "branded" -> branded.add(episode)
                        "original" -> original.add(episode)
                        "digest" -> digest.add(episode)
                        "notice" -> notice.add(episode)
                        "other" -> other.add(episode)
                        else -> {
                        }
                    }
                } ?: throw TFContentNotExistError()

                if (branded.isNotEmpty()) {
                    // Rows from earlier pages are copied before appending, so the previously
                    // stored list is not modified. The merged list is then re-sorted with the
                    // newest playableTimeStart first. An empty bucket leaves the stored list
                    // untouched.
                    val list = data.branded?.let { list -> ArrayList(list).also { newList -> newList.addAll(branded) } }
                        ?: branded
                    data.branded = list.sortedByDescending { episode -> episode.playableTimeStart }
                }
                if (original.isNotEmpty()) {
                    val list = data.original?.let { list -> ArrayList(list).also { newList -> newList.addAll(original) } }
                        ?: original
                    data.original = list.sortedByDescending { episode -> episode.playableTimeStart }
                }
                if (digest.isNotEmpty()) {
                    val list = data.digest?.let { list -> ArrayList(list).also { newList -> newList.addAll(digest) } }
                        ?: digest
                    data.digest = list.sortedByDescending { episode -> episode.playableTimeStart }
                }
                if (notice.isNotEmpty()) {
                    val list = data.notice?.let { list -> ArrayList(list).also { newList -> newList.addAll(notice) } }
                        ?: notice
                    data.notice = list.sortedByDescending { episode -> episode.playableTimeStart }
                }
                if (other.isNotEmpty()) {
                    val list = data.other?.let { list -> ArrayList(list).also { newList -> newList.addAll(other) } }
                        ?: other
                    data.other = list.sortedByDescending { episode -> episode.playableTimeStart }
                }
                when {
                    // Paging stops on any of these: a count of 0, a lastPage of 0, or no lastPage
                    // at all. When lastPage exceeds page, the next page is requested through a
                    // zero-second delay, which still hands the continuation to RxJava's
                    // computation scheduler.
                    it.count == 0 -> {
                        Timber.d("[loadRecursiveExtraData] loaded.")
                        Single.just(data)
                    }
                    // 該当ページが最後のページの場合
                    it.lastPage != null && it.lastPage == 0 -> {
                        Timber.d("[loadRecursiveExtraData] loaded.")
                        Single.just(data)
                    }
                    // ページ情報がない場合
                    it.lastPage == null -> {
                        Timber.d("[loadRecursiveExtraData] loaded.")
                        Single.just(data)
                    }
                    // 該当ページが最後のページ以外の場合
                    it.lastPage != null && it.lastPage > page -> {
                        // ページング
                        Single.just(data)
                            .delay(0, TimeUnit.SECONDS)
                            .flatMap { d -> loadRecursiveExtraData(showContentId, d, page + 1) }
                    }
                    else -> {
                        // Reached when lastPage is not beyond the current page. For example, with
                        // lastPage 3, pages 1 and 2 recurse and page 3 ends here.
                        Timber.d("[loadRecursiveExtraData] loaded.")
                        Single.just(data)
                    }
                }
            }
    }

    /**
     * Ignores data and always asks for descending order.
     */
    private fun getEpisodeListSortQuery(data: ApiData): List<Map<String, Any>> {
        Timber.d("[getEpisodeListSortQuery]")
        return CatalogsEpisodeListRequest.sortQuery("desc")
    }

    /**
     * Returns true unless the episode or the program has prDelivery equal to 1. Two nulls count as
     * true.
     */
    private fun isEpisodeListSortReverse(data: ApiData): Boolean {
        val episodePrDelivery = data.episode?.prDelivery
        val programPrDelivery = data.program?.prDelivery
        Timber.d("[isEpisodeListSortReverse] episodePrDelivery=$episodePrDelivery")
        Timber.d("[isEpisodeListSortReverse] programPrDelivery=$programPrDelivery")
        return (episodePrDelivery != 1 && programPrDelivery != 1)
    }

    /**
     * Collects the non-null related_content_id values into one OR filter on content_id. Items
     * without an ID are skipped, and an empty input gives a filter with an empty ID list.
     */
    private fun getRelatedItemRequest(relatedItems: List<RelatedItem>): CatalogsSearchContentsRequest {
        val ids = ArrayList<String>()
        relatedItems.forEach {
            val relatedId = it.related_content_id
            if (relatedId != null) {
                ids.add(relatedId)
            }
        }
        return CatalogsSearchContentsRequest(
            filterList = listOf(
                CatalogsSearchContentsRequest.OrKeyValueFilter("content_id", ids)
            )
        )
    }

    /**
     * First entry of any type, or null when the list is empty.
     */
    private fun getContent(content: EpisodeListData): EpisodeData? {
        return content.contents.firstOrNull()
    }

    /**
     * First entry typed EPISODE, or null when there is none.
     */
    private fun getEpisode(content: EpisodeListData): EpisodeData? {
        return content.contents.firstOrNull { it.contentType == EpisodeType.EPISODE }
    }

    /**
     * Last entry typed EPISODE, or null when there is none. Used when the descending list has to
     * be read from its far end.
     */
    private fun getLastEpisode(content: EpisodeListData): EpisodeData? {
        return content.contents.lastOrNull { it.contentType == EpisodeType.EPISODE }
    }

    /**
     * A null programId keeps the existing observation, if any. This is called from onSuccess, on
     * the UI scheduler that observeForever requires.
     */
    private fun updateIsFavorite(programId: String?) {
        programId?.let {
            // Each load observes the row anew, so the one observed before is let go first.
            favoriteSource?.removeObserver(favoriteObserver)
            favoriteSource = favoriteRepository.getFavorite(it).apply { observeForever(favoriteObserver) }
        }
    }

    /**
     * Holds the LiveData currently observed, so that the next load and onCleared can detach from
     * it.
     */
    private var favoriteSource: LiveData<Favorite>? = null
    /**
     * A row counts as a favorite only when its timestamp is above 0. A null row sets the value to
     * null, not false.
     */
    private val favoriteObserver = Observer<Favorite> { favorite ->
        _isFavorite.value =
            favorite?.let { pastTime -> 0L < pastTime.timestamp }
    }

    /**
     * Adding stamps the existing row with the current time, which favoriteObserver then reads as a
     * favorite. Removing deletes the row. The outcome is only logged.
     */
    fun updateFavorite(programId: String, isFavorite: Boolean) {
        Timber.d("[updateFavorite] programId:$programId isFavorite:$isFavorite")
        // disposablesには追加しない
        favoriteRepository.getFavoriteById(programId)
            .flatMapCompletable {
                when (isFavorite) {
                    true -> {
                        val updatedFavorite = it.copy(timestamp = System.currentTimeMillis())
                        favoriteRepository.updateFavoriteCompletable(updatedFavorite)
                    }
                    false -> {
                        favoriteRepository.deleteFavorite(it)
                    }
                }
            }
            .subscribeBy(
                onError = { Timber.e(it, "お気に入り更新失敗") },
                onComplete = { Timber.d("お気に入り更新完了") },
            )
    }

    /**
     * Mutable accumulator passed through every stage of loadData. Each stage fills some fields and
     * hands the same instance on, and later stages read what earlier ones set, so the stage order
     * matters.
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
        var new: List<EpisodeData>? = null,
    )

    /**
     * Result of makeViewData: the rows for dataSink and the parent ID used for the favorite
     * lookup.
     */
    private class PageInfo(
        val list: List<DetailEpisode>? = null,
        val programId: String? = null,
    )
}
