/*
 * Runs the program search screen: a keyword is trimmed and capped in length, recorded in search
 * history through SearchRepository, and then sent to CatalogsRepository as a wildcard bool query
 * built by makeRequest. Results reach the view through LiveData sinks for data, error and
 * progress, plus paging info and derived visibility flags. Page 1 replaces the shown list, while
 * later pages are appended to what dataSink already holds. Searches live in disposables, which
 * every loadData clears, so only the newest search can deliver results. History deletes live in
 * historyDisposables, and onCleared clears both.
 */
package jp.co.syvovio.movieplayer.feature.catalog.user.query

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.data.repository.SearchRepository
import jp.co.syvovio.movieplayer.feature.parts.adapter.PagingInfo
import jp.co.syvovio.movieplayer.lib.boolquery.BoolQuery
import jp.co.syvovio.movieplayer.lib.boolquery.Field
import jp.co.syvovio.movieplayer.lib.boolquery.Filter
import jp.co.syvovio.movieplayer.lib.boolquery.Limit
import jp.co.syvovio.movieplayer.lib.boolquery.MatchPhraseTerm
import jp.co.syvovio.movieplayer.lib.boolquery.Page
import jp.co.syvovio.movieplayer.lib.boolquery.Query
import jp.co.syvovio.movieplayer.lib.boolquery.ShouldClause
import jp.co.syvovio.movieplayer.lib.boolquery.Sort
import jp.co.syvovio.movieplayer.lib.boolquery.WildcardTerm
import jp.co.syvovio.movieplayer.lib.livedata.LiveDataMap
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.lib.throttle.ConditionalActionThrottle
import jp.co.syvovio.movieplayer.model.Search
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeListData
import jp.co.syvovio.movieplayer.model.catalogs.request.CatalogsQueryContentsRequest
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.model.error.TFErrorHandler

import timber.log.Timber

/**
 * 番組検索画面ViewModel
 */
class SearchViewModel constructor(
    appContext: Context,
    private val catalogsRepository: CatalogsRepository,
    private val searchRepository: SearchRepository,
    private val schedulerProvider: SchedulerProvider,
    private val dataSink: MutableLiveData<EpisodeListData?>,
    private val errorSink: MutableLiveData<TFError>,
    private val progressISink: MutableLiveData<Boolean>,
    private val disposables: CompositeDisposable
) : ViewModel() {

    /**
     * The injected constructor creates fresh sinks and a new CompositeDisposable, with progress
     * starting at false.
     */
    @Inject
    constructor(
        @Named("appContext") appContext: Context,
        catalogsRepository: CatalogsRepository,
        searchRepository: SearchRepository,
        schedulerProvider: SchedulerProvider
    ) : this(
        appContext,
        catalogsRepository,
        searchRepository,
        schedulerProvider,
        MutableLiveData(),
        MutableLiveData(),
        MutableLiveData(false),
        CompositeDisposable()
    )

    /**
     * クリアされたら
     *
     */
    override fun onCleared() {
        Timber.d("[onCleared]")
        // Disposing here stops pending searches and deletes, so their callbacks no longer write to
        // the sinks once the ViewModel is cleared.
        this.disposables.clear()
        this.historyDisposables.clear()

        super.onCleared()
    }

    val data: LiveData<EpisodeListData?> get() = this.dataSink
    /**
     * Unlike data, error is exposed with its mutable type, so holders of this property can also
     * set it.
     */
    val error: MutableLiveData<TFError> get() = this.errorSink

    // Subscriptions for history deletes, kept apart from searches.
    private val historyDisposables = CompositeDisposable()

    // 検索キーワード 最後に実行したもの
    private var lastKeyword: String? = null

    /**
     * Returns null before the first loadData, an empty string after blank or null input, and
     * otherwise the trimmed and capped keyword.
     */
    fun getLastKeyword() = this.lastKeyword

    val queryList: LiveData<List<Search>> = searchRepository.getSearchList(10)

    /**
     * Starts true, and every loadData sets it to false, which feeds noContentsVisible.
     */
    val queryVisible = MutableLiveData(true)
    val progressI: LiveData<Boolean> get() = this.progressISink

    private val _pagingInfo = MutableLiveData<PagingInfo<EpisodeData>?>()
    val pagingInfo: MutableLiveData<PagingInfo<EpisodeData>?> = _pagingInfo

    /**
     * Is true only when data is non-null and its contents are empty, so the null written on a
     * keyword change yields false rather than true.
     */
    private val noContents: LiveData<Boolean> =
        LiveDataMap.map1Always(dataSink) { it?.contents?.isEmpty() == true }
    /**
     * Is true only when an empty result is shown and the query panel is hidden, for example after
     * a search that returned zero items.
     */
    val noContentsVisible: LiveData<Boolean> =
        LiveDataMap.map2(noContents, queryVisible) { nc, qv -> nc && !qv }

    /**
     * 検索可能文字数
     */
    private val maxKeywordLength =
        appContext.resources.getInteger(R.integer.catalogs_user_query_max_keyword_length)

    /**
     * Built with a 10 second window and a condition that returns the emitted forced flag itself;
     * when the throttle fires its action, it reruns the last search through _reload.
     */
    private val reloadThrottle: ConditionalActionThrottle<Boolean> =
        ConditionalActionThrottle(10, TimeUnit.SECONDS, { it }) { _reload() }

    /**
     * データ読み込み
     * @param keyword 検索キーワード
     * @param reload リロードフラグ
     * @param page ページ
     */
    fun loadData(keyword: String?, reload: Boolean, page: Int) {
        Timber.d("[loadData] page=$page")

        // Cancels any search still in flight, so a slower earlier response can never overwrite the
        // newer one. A pending history delete is not affected.
        disposables.clear()

        // キーワード入力のパネル非表示
        this.queryVisible.value = false

        // 前後の空白削除
        // 最大文字数制限
        val trimKeyword = keyword?.trim()?.let {
            // 最大文字数に切り出す
            if (it.length > this.maxKeywordLength) {
                // Example: if the resource limit were 5, " abcdefg " trims to "abcdefg" and is cut
                // to "abcde", and a null keyword becomes "".
                it.substring(0, this.maxKeywordLength)
            } else {
                it
            }
        } ?: ""

        // キーワードが変わったら結果クリア
        val changed = trimKeyword != this.lastKeyword
        // Set before the empty check, so a blank input also records "" as the last keyword.
        this.lastKeyword = trimKeyword
        if (changed) {
            // Clearing on a keyword change keeps old results from being shown, or merged as a
            // previous page, under the new keyword.
            this.dataSink.value = null
        }

        // 前後の空白削除し、長さで分ける
        if (trimKeyword.isEmpty()) {
            // 0字：空検索
            // プログレスわく消す
            this.lastKeyword = trimKeyword
            this.progressISink.value = false
            // A blank keyword sends no request, but the earlier clear has already cancelled any
            // running search and the panel stays hidden.
            return
        }

        // したくるくる表示
        this.progressISink.value = true

        val isFirstPage = page == 1
        if (isFirstPage) {
            // Resetting on page 1 makes PagingInfo.from start from null instead of extending the
            // previous keyword's paging.
            this._pagingInfo.value = null
        }

        // DB検索履歴アップデート
        this.searchRepository.getSearch(trimKeyword)
            .flatMap {
                // The history entry is touched and saved before the catalog search, and the
                // request then uses the keyword of the Search that updateSearch returns.
                it.touch()
                this.searchRepository.updateSearch(it)
            }
            .flatMap {
                this.catalogsRepository.searchContents(makeRequest(it.keyword, page))
            }
            .observeOn(schedulerProvider.ui)
            .subscribeBy(
                onError = {
                    this.progressISink.value = false
                    Timber.w(it)
                    this._pagingInfo.value =
                        PagingInfo.from(this._pagingInfo.value, page, emptyList<EpisodeData>(), true)
                    val error = TFErrorHandler.handle(it)
                    this.errorSink.value = error
                },
                onSuccess = {
                    Timber.d("検索結果 allItemCount:${it.allItemCount} page:${it.page} limit:${it.limit} lastPage:${it.lastPage}")
                    this.progressISink.value = false

                    val result = if (isFirstPage) {
                        // Page 1 is published exactly as the response came back.
                        it
                    } else {
                        // Example: 100 items already held plus 40 in a page 2 response give 140,
                        // with previous items first; if prev is null, only the new items are kept.
                        val prev = this.dataSink.value
                        val mergeList =
                            mutableListOf<EpisodeData>().apply {
                                prev?.let { this.addAll(it.contents) }
                                this.addAll(it.contents)
                            }
                        // Page, limit and counts come from the newest response only, and
                        // PagingInfo then treats a page with fewer than 100 items, matching
                        // Limit(100), as the end.
                        EpisodeListData(
                            mergeList,
                            it.page,
                            it.limit,
                            it.allItemCount,
                            it.lastPage,
                            it.count
                        )
                    }

                    this.dataSink.value = result
                    this._pagingInfo.value =
                        PagingInfo.from(
                            this._pagingInfo.value,
                            page,
                            it.contents,
                            it.contents.size < 100
                        )
                }
            )
            .addTo(this.disposables)
    }

    /**
     * リクエスト作成
     * @param keyword 検索キーワード
     * @param page ページ
     */
    private fun makeRequest(keyword: String, page: Int): CatalogsQueryContentsRequest {
        // Builds one should clause over eight fields with minimum_should_match 1, so a match in
        // any field is a hit, filtered to tv_episode or extra, sorted by priority and then
        // window_start in descending order, 100 per page.
        Timber.d("[makeRequest]")

        // キーワードの文字エスケープ
        val keywordEsc = if (keyword.isNotEmpty()) {
            var tmp = keyword
            // ¥のエスケープ
            if (keyword.contains("\\")) {
                // Backslashes are doubled first, so the backslashes added later for ? and * are
                // not doubled again; for example, a?b\ becomes a\?b\\.
                tmp = keyword.replace("\\", "\\\\")
            }
            // ?のエスケープ
            if (keyword.contains("?")) {
                tmp = tmp.replace("?", "\\?")
            }
            // *のエスケープ
            if (keyword.contains("*")) {
                // After escaping, the value is wrapped in * on both sides for a substring match,
                // such as *a\?b\\*; an empty keyword becomes just *.
                tmp = tmp.replace("*", "\\*")
            }
            "*$tmp*"
        } else {
            "*"
        }

        // 検索構造データ作成
        val bQuery = BoolQuery(
            query = Query(
                clauses = listOf(
                    ShouldClause(
                        listOf(
                            WildcardTerm(field = "custom_data.program_title.keyword", value = keywordEsc),
                            WildcardTerm(field = "custom_data.program_description.keyword", value = keywordEsc),
                            WildcardTerm(field = "custom_data.program_abbreviation.keyword", value = keywordEsc),
                            WildcardTerm(field = "custom_data.program_keywords.keyword", value = keywordEsc),
                            WildcardTerm(field = "title.value.keyword", value = keywordEsc),
                            MatchPhraseTerm(listOf(Field("description.value", query = keywordEsc))),
                            WildcardTerm(field = "credit.name.value.keyword", value = keywordEsc),
                            WildcardTerm(field = "keywords.keyword", value = keywordEsc)
                        )
                    )
                ),
                minimum_should_match = 1
            ),
            filter = Filter(
                key = "content_type",
                values = listOf("tv_episode", "extra")
            ),
            sort = Sort(
                listOf(
                    Sort.Term("custom_data.priority", Sort.OrderBy.DESC),
                    Sort.Term("availability.offers.window_start", Sort.OrderBy.DESC)
                )
            ),
            page = Page(page),
            limit = Limit(100)
        )

        // リクエスト作成
        return CatalogsQueryContentsRequest(bQuery)
    }

    /**
     * 検索
     * @param keyword 検索キーワード
     */
    fun query(keyword: String) {
        Timber.d("[query]")

        // A new query always starts from page 1.
        this.loadData(keyword, false, 1)
    }

    /**
     * データ読み込み reload
     * @param forced 強制リロードフラグ
     */
    fun reload(forced: Boolean) {
        Timber.d("[reload]")
        // Whether _reload actually runs is decided by reloadThrottle from the forced flag.
        this.reloadThrottle.emit(forced)
    }

    /**
     * データ読み込み 本体
     */
    private fun _reload() {
        // Reruns the last keyword from page 1; if no search was ever made, lastKeyword is null and
        // loadData stops at the blank keyword branch.
        Timber.d("[_reload]")

        // ロード再実行
        this.loadData(lastKeyword, true, 1)
    }

    /**
     * 検索リストの削除
     * @param item 検索Item
     */
    fun deleteKeywordHistory(item: Search) {
        // Failures go to the same errorSink that search errors use, and there is no success
        // handler here.
        Timber.d("[deleteKeywordHistory]")
        // This subscription uses its own disposables, so the next loadData does not cancel it.
        this.searchRepository
            .deleteSearch(item)
            .observeOn(this.schedulerProvider.ui)
            .subscribeBy(
                onError = {
                    Timber.w(it)
                    this.errorSink.value = TFErrorHandler.handle(it)
                }
            ).addTo(this.historyDisposables)
    }
}
