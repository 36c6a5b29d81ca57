/*
 * Loads a catalog showcase for one topic tab in stages and publishes each stage through LiveData.
 * The first load fetches the showcase with its playlists. loadPlaylistContinuous then fetches
 * playlist contents in batches (3 first, then 5 at a time), writes a new snapshot to dataSink
 * after each successful batch, and calls itself until no unloaded playlist remains. When no
 * playlist ends up with contents, loadAlternativeContents queries genre content and stores it as
 * paged alterInfo instead. The initial-load and reload progress flags are shared by these steps:
 * loadData refuses to start while either flag is set, and onFinishLoading clears both.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.feature.parts.adapter.PagingInfo
import jp.co.syvovio.movieplayer.lib.boolquery.BoolQuery
import jp.co.syvovio.movieplayer.lib.boolquery.BoolTerm
import jp.co.syvovio.movieplayer.lib.boolquery.DefaultTerm
import jp.co.syvovio.movieplayer.lib.boolquery.Limit
import jp.co.syvovio.movieplayer.lib.boolquery.MustClause
import jp.co.syvovio.movieplayer.lib.boolquery.Page
import jp.co.syvovio.movieplayer.lib.boolquery.Query
import jp.co.syvovio.movieplayer.lib.boolquery.ShouldClause
import jp.co.syvovio.movieplayer.lib.boolquery.Sort
import jp.co.syvovio.movieplayer.lib.boolquery.Term
import jp.co.syvovio.movieplayer.lib.livedata.LiveDataMap
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.lib.throttle.ConditionalActionThrottle
import jp.co.syvovio.movieplayer.model.catalogs.playlist.CatalogsPlaylist
import jp.co.syvovio.movieplayer.model.catalogs.playlist.CatalogsPlaylistData
import jp.co.syvovio.movieplayer.model.catalogs.request.CatalogsQueryContentsRequest
import jp.co.syvovio.movieplayer.model.catalogs.showcase.CatalogsShowcaseData
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.model.error.TFErrorHandler

import timber.log.Timber

class CatalogShowcaseViewModel(
    private val tab: CatalogsTopicTab.Showcase,
    private val catalogsRepository: CatalogsRepository,
    private val schedulerProvider: SchedulerProvider,
    internal val dataSink: MutableLiveData<CatalogShowcaseViewData>,
    private val errorSink: MutableLiveData<TFError>,
    private val progressISink: MutableLiveData<Boolean>,
    private val progressRSink: MutableLiveData<Boolean>,
    private val disposables: CompositeDisposable
) : ViewModel() {

    /**
     * Reading this property the first time starts the initial load (progressI) and returns
     * dataSink. showNoContents below passes data during construction, so that first read, and the
     * initial load with it, happens when the ViewModel is created.
     */
    val data: LiveData<CatalogShowcaseViewData> by lazy {
        loadData(false)
        dataSink
    }
    /**
     * True when the snapshot has neither showcase playlists nor alternative items, and also when
     * the snapshot is null. Unlike showNoContents, it ignores the progress flags.
     */
    val noContents: LiveData<Boolean> by lazy {
        LiveDataMap.map1Always(data) {
            val hasShowcaseData =
                it?.showcaseData?.playlists?.isNotEmpty() ?: false
            val hasAlterInfo = it?.alterInfo?.allItems?.isNotEmpty() ?: false
            !hasShowcaseData && !hasAlterInfo
        }
    }
    /**
     * Uses the same empty test as noContents, but is forced to false while either progress flag is
     * true. For example, progressR true with an empty snapshot gives false, so the empty state
     * stays hidden during a load.
     */
    val showNoContents: LiveData<Boolean> =
        LiveDataMap.map3Always(data, progressI, progressR) { data, progressI, progressR ->
            if ((progressI == true) || (progressR == true)) {
                false
            } else {
                val hasShowcaseData = data?.showcaseData?.playlists?.isNotEmpty() ?: false
                val hasAlterInfo = data?.alterInfo?.allItems?.isNotEmpty() ?: false
                !hasShowcaseData && !hasAlterInfo
            }
        }

    /**
     * Reload requests pass through this throttle, configured with a 10-second skip duration. The
     * forced predicate returns the emitted flag unchanged, and the action starts a reload-style
     * load that raises progressR.
     */
    private val reloadThrottle: ConditionalActionThrottle<Boolean> = ConditionalActionThrottle(
        skipDuration = 10,
        unit = TimeUnit.SECONDS,
        forced = { it },
        action = {
            loadData(true)
        }
    )

    override fun onCleared() {
        Timber.d("[onCleared]")
        // Disposing here cancels whichever fetch is in flight, so no subscribeBy callback writes
        // to the sinks after the ViewModel is cleared.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Unlike progressI and progressR, error is exposed as MutableLiveData, so holders of the
     * ViewModel can also write to it.
     */
    val error: MutableLiveData<TFError>
        get() = errorSink
    val progressI: LiveData<Boolean>
        get() = progressISink
    val progressR: LiveData<Boolean>
        get() = progressRSink

    /**
     * Delegates to reloadThrottle. loadData(true) runs only when the throttle invokes its action.
     */
    fun reload(forced: Boolean) {
        Timber.d("[reload]")
        reloadThrottle.emit(forced)
    }

    private fun loadData(reload: Boolean) {
        Timber.d("[loadData]")
        // Drops the call while either flag is still set. Both flags stay true after the showcase
        // fetch until a playlist batch or the alternative-content path calls onFinishLoading.
        if (progressISink.value == true || progressRSink.value == true) {
            return
        }
        // Only one of the two flags is raised, chosen by reload.
        if (!reload) {
            progressISink.value = true
        } else {
            progressRSink.value = true
        }
        // Cancels any playlist batch or alternative query still running from an earlier load
        // before a new chain starts.
        disposables.clear()
        // isNew = true makes the first playlist batch use PLAYLIST_LOAD_LIMIT_FIRST.
        // updatedPlaylistIndexes starts null because no batch has been merged yet.
        Single.just(
            CatalogShowcaseViewData.Builder(isHome = tab.isHome, isNew = true, updatedPlaylistIndexes = null)
        ).flatMap { builder ->
            catalogsRepository.getCatalogsShowcaseData("ref:${tab.showcaseId}")
                .map {
                    // The showcase is requested as "ref:" plus the tab's showcaseId. Its playlists
                    // can still have null or empty catalogs, and loadPlaylistContinuous fills them
                    // next.
                    builder.showcaseData = it
                    builder
                }
        }.map {
            it.build()
        }.observeOn(schedulerProvider.ui)
            .subscribeBy(
                onError = {
                    onFinishLoading()
                    Timber.w(it)
                    val error = TFErrorHandler.handle(it)
                    errorSink.value = error
                },
                onSuccess = {
                    dataSink.value = it
                    loadPlaylistContinuous()
                }
            ).addTo(disposables)
    }

    /**
     * Each round, every target playlist either receives non-empty catalogs or is removed from the
     * list. The set of unloaded playlists therefore shrinks with every successful round, and the
     * self-call in onSuccess stops once it is empty.
     */
    private fun loadPlaylistContinuous() {
        val data = dataSink.value
        val playlists = data?.showcaseData?.playlists
        // With no snapshot or no playlist list there is nothing to batch. Alternative contents are
        // fetched only when needLoadAlternativeContents returns true.
        if (data == null || playlists == null) {
            Timber.e("取得元のショーケースがないため処理不可")
            if (needLoadAlternativeContents()) {
                Timber.d("代替リスト取得")
                loadAlternativeContents(1) // プレイリストごっそり取得できないときは代替リスト取る
            }
            return
        }
        // A playlist counts as unloaded when it has an id and its catalogs are null or empty.
        val unloadedPlaylists = playlists.filter {
            it.id != null && it.catalogs.isNullOrEmpty()
        }
        // The batch size is 3 while the snapshot is marked isNew and 5 afterwards, capped by what
        // is left. For example, 7 unloaded playlists load as 3, then the remaining 4.
        val targetPlaylists = unloadedPlaylists.subList(
            0,
            Integer.min(
                if (data.isNew) PLAYLIST_LOAD_LIMIT_FIRST else PLAYLIST_LOAD_LIMIT_OTHER,
                unloadedPlaylists.size
            )
        )
        // A failing request resumes with an empty playlist, so one failure does not fail the whole
        // zip. The let never yields null here, because the filter above kept only playlists with
        // an id.
        val requestSingleList: List<Single<Pair<String, CatalogsPlaylistData>>?> =
            targetPlaylists.map { playlistData ->
                playlistData.id?.let { playlistId ->
                    catalogsRepository.getCatalogsPlaylistData(playlistId, true).map {
                        Pair(playlistId, it)
                    }.onErrorResumeNext(
                        // プレイリスト個別に取得エラーした場合も継続
                        Single.just(Pair(playlistId, CatalogsPlaylistData(playlist = emptyList())))
                    )
                }
            }
        val names = targetPlaylists.map {
            "name:${it.display_name} id:${it.id} "
        }
        Timber.d("処理対象プレイリスト $names")
        // No unloaded playlists are left. The code either falls back to alternative contents, when
        // no playlist has catalogs, or publishes a final snapshot with isNew false and no updated
        // indexes.
        if (requestSingleList.isEmpty()) {
            Timber.d("プレイリスト取得終了")
            if (needLoadAlternativeContents()) {
                Timber.d("データなしのため代替リスト取得")
                loadAlternativeContents(1)
            } else {
                // 全プレイリスト取得终了时
                dataSink.value = data.buildUpon().apply {
                    isNew = false
                    updatedPlaylistIndexes = null
                }.build()
            }
            return
        }
        Timber.d("プレイリスト取得開始")
        // zip emits once every request in the batch has succeeded or resumed. The block then
        // rebuilds the full playlist list and collects the positions it changed.
        Single.zip(requestSingleList) {
            val resultsList = it.toList() as List<Pair<String, CatalogsPlaylistData>>
            val dataList: MutableList<CatalogsPlaylist> = mutableListOf()
            val updatedPlaylistIndexes: MutableList<Int> = mutableListOf()
            // 更新後のリスト上の位置（取得失敗したプレイリストは除かれる）
            var index = 0
            // Playlists outside the batch are kept unchanged. A batch playlist with no matching
            // result or with empty catalogs is dropped, and return@forEach also skips index++, so
            // index always equals dataList.size. For example, with A kept and B failing, C is
            // recorded at index 1.
            playlists.forEach { org ->
                if (targetPlaylists.contains(org).not()) {
                    dataList.add(org)
                } else {
                    val (id, plData) = resultsList.firstOrNull { (id, _) ->
                        org.id == id
                    } ?: run {
                        Timber.e("プレイリスト取得失敗 idが合致しないなど ${org.display_name}")
                        return@forEach
                    }
                    val fetchPlaylistItem: CatalogsPlaylist? =
                        plData.playlist?.firstOrNull { item ->
                            item.id == id
                        }
                    val catalogs = fetchPlaylistItem?.catalogs

                    if (catalogs.isNullOrEmpty()) {
                        Timber.e("プレイリスト取得失敗 データが空 ${org.display_name}")
                        return@forEach
                    }
                    Timber.d("AAA プレイリスト取得成功 ${org.display_name} size:${catalogs.size}")
                    // playlistPosのため、これに合致する列は歯抜けしないようisNotNull
                    val playlists = dataSink.value
                        ?.showcaseData
                        ?.playlists?.filter { it.catalogs != null || it.id == id }
                    playlists?.forEach {
                        Timber.d("AAA playlists display_name=${it.display_name} playlistType=${it.playlistType} id=${it.id}")
                    }
                    // 自分自身の位置がカルーセル上で何列目か（playlistPosで必要）
                    val columnIndex =
                        playlists?.indexOfFirst { item -> item.id == id }
                    Timber.d("AAA columnIndex=$columnIndex id=$id")
                    // Each catalog item stores its (column, row) as a single-entry map. The column
                    // counts only playlists with non-null catalogs, plus this one. For example, if
                    // A has catalogs, B's catalogs are null and this is C, the filtered list is
                    // [A, C], and C's items get 1 to 0, 1 to 1, and so on. When no id matches,
                    // indexOfFirst gives -1, and that value is stored.
                    for ((positionIndex, item) in catalogs.withIndex()) {
                        // ここでplaylistPosに列と行のindexを入れる
                        columnIndex?.let {
                            Timber.d("AAA playlistPos= (${it} , ${positionIndex})")
                            item.playlistPos = mapOf(it to positionIndex)
                        }
                    }
                    // The existing playlist object is updated in place and reused in the new list.
                    org.catalogs = catalogs
                    // fetchPlaylistItem is non-null here, since catalogs came from it and passed
                    // the empty check.
                    org.hasMoreData = fetchPlaylistItem!!.hasMoreData
                    dataList.add(org)
                    updatedPlaylistIndexes.add(index)
                }
                index++
            }
            Timber.d("プレイリスト更新対象index $updatedPlaylistIndexes")
            Pair(CatalogsShowcaseData(dataList), updatedPlaylistIndexes)
        }.subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.ui)
            .subscribeBy(
                onError = {
                    Timber.e(it, "プレイリスト取得失敗")
                    onFinishLoading()
                    dataSink.value = data.buildUpon().apply {
                        // The previous snapshot is republished with isNew false, and the loop
                        // stops because no further batch is started.
                        isNew = false
                        updatedPlaylistIndexes = null
                    }.build()
                },
                onSuccess = { (playList, updateIndexes) ->
                    val notEmpty = playList.playlists?.isNotEmpty() ?: false
                    if (notEmpty) {
                        // The flags clear after the first successful batch whose result still has
                        // playlists. Later batches then run with no flag set, so a loadData call
                        // at that point passes its guard and cancels the rest of the chain.
                        onFinishLoading()
                    }
                    dataSink.value = data.buildUpon().apply {
                        showcaseData = playList
                        isNew = false
                        updatedPlaylistIndexes = updateIndexes
                    }.build()
                    loadPlaylistContinuous()
                }
            ).addTo(disposables)
    }

    /**
     * Returns false when there is no snapshot. Otherwise it returns true when the playlist list is
     * null or empty, or when no playlist has non-empty catalogs.
     */
    private fun needLoadAlternativeContents(): Boolean {
        val data = dataSink.value ?: return false
        val playlists = data.showcaseData.playlists
        if (playlists.isNullOrEmpty()) {
            return true
        }
        return playlists.any {
            !it.catalogs.isNullOrEmpty()
        }.not()
    }

    /**
     * Fetches one page of 20 genre-matched contents and stores it in alterInfo, always with an
     * empty showcaseData. When the tab has no genre, or the query fails, loading ends with an
     * empty showcaseData and a null alterInfo, and a failure also posts an error.
     */
    fun loadAlternativeContents(page: Int) {
        val data = dataSink.value ?: return
        val keyword = tab.genre
        if (keyword.isNullOrEmpty()) {
            onFinishLoading()
            dataSink.value = data.buildUpon().apply {
                showcaseData = CatalogsShowcaseData(listOf())
                updatedPlaylistIndexes = null
                alterInfo = null
            }.build()
            return
        }
        Timber.d("代替コンテンツ取得開始 page:$page")
        // Building the request inside fromCallable means an exception thrown while building it
        // reaches onError.
        Single.fromCallable {
            getGenreRequest(
                keyword = keyword,
                page = page,
                limit = 20
            )
        }
            .flatMap { request ->
                catalogsRepository.queryContents(request)
            }.observeOn(schedulerProvider.ui)
            .subscribeBy(
                onError = {
                    Timber.e(it, "代替コンテンツ取得失敗")
                    onFinishLoading()
                    dataSink.value = data.buildUpon().apply {
                        showcaseData = CatalogsShowcaseData(listOf())
                        updatedPlaylistIndexes = null
                        alterInfo = null
                    }.build()
                    errorSink.value = TFErrorHandler.handle(it)
                },
                onSuccess = { result ->
                    if (result != null) {
                        Timber.d("代替コンテンツ取得成功 page:$page size:${result.contents.size}")
                        onFinishLoading()
                        dataSink.value = data.buildUpon().apply {
                            showcaseData =
                                CatalogsShowcaseData(listOf()) //代替時は出さない
                            updatedPlaylistIndexes = null
                            // PagingInfo.from receives the previous alterInfo together with this
                            // page. A page with fewer than the 20 requested items is marked last:
                            // 13 items give isLast true, and 20 give false.
                            alterInfo = PagingInfo.from(
                                org = data.alterInfo,
                                page = page,
                                items = result.contents,
                                isLast = result.contents.size < 20
                            )
                        }.build()
                    }
                }
            ).addTo(disposables)
    }

    /**
     * Builds a must clause that combines a genre term for keyword with a nested should group over
     * the content_type.keyword values tv_episode and extra. Results are sorted by
     * custom_data.priority, then availability.offers.window_start, both descending, and the given
     * page and limit are applied.
     */
    private fun getGenreRequest(
        keyword: String,
        page: Int,
        limit: Int
    ): CatalogsQueryContentsRequest {
        val terms = listOf<Term>(
            DefaultTerm("genre", keyword),
            BoolTerm(
                listOf(
                    ShouldClause(
                        listOf(
                            DefaultTerm("content_type.keyword", "tv_episode"),
                            DefaultTerm("content_type.keyword", "extra")
                        )
                    )
                )
            )
        )
        val query = Query(
            listOf(MustClause(terms))
        )
        val sort = Sort(
            listOf(
                Sort.Term("custom_data.priority", Sort.OrderBy.DESC),
                Sort.Term("availability.offers.window_start", Sort.OrderBy.DESC)
            )
        )

        val request = CatalogsQueryContentsRequest(
            BoolQuery(
                query,
                sort = sort,
                limit = Limit(limit),
                page = Page(page)
            )
        )

        return request
    }

    /**
     * Clears both flags together, whichever load raised one, which also reopens the guard in
     * loadData.
     */
    internal fun onFinishLoading() {
        progressISink.value = false
        progressRSink.value = false
    }

    /**
     * The progress flags start at false, so the first loadData call passes its guard.
     */
    @Inject constructor(
        tab: CatalogsTopicTab.Showcase,
        catalogsRepository: CatalogsRepository,
        schedulerProvider: SchedulerProvider
    ): this(
        tab = tab,
        catalogsRepository = catalogsRepository,
        schedulerProvider = schedulerProvider,
        dataSink = MutableLiveData(),
        errorSink = MutableLiveData(),
        progressISink = MutableLiveData(false),
        progressRSink = MutableLiveData(false),
        disposables = CompositeDisposable()
    )

    /**
     * Batch sizes for loadPlaylistContinuous: 3 for the first batch of a fresh snapshot and 5 for
     * each later batch.
     */
    companion object {
        const val PLAYLIST_LOAD_LIMIT_FIRST = 3
        const val PLAYLIST_LOAD_LIMIT_OTHER = 5
    }
}
