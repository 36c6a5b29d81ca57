/*
 * Loads the full list of TV shows from the catalogs repository one page at a time and exposes the
 * list, two loading flags, errors and paging state as LiveData for a catalog page. The first read
 * of data starts a load. After that, loadData with page 1 replaces the list and any other page
 * appends to it. Each request is a bool query sorted by priority and then by latest episode start
 * date, with 100 items per page. All subscriptions live in one CompositeDisposable, which is
 * cleared by page-1 loads and by onCleared.
 */
package jp.co.syvovio.movieplayer.feature.catalog.program

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPageViewModel
import jp.co.syvovio.movieplayer.feature.parts.adapter.PagingInfo
import jp.co.syvovio.movieplayer.lib.boolquery.BoolQuery
import jp.co.syvovio.movieplayer.lib.boolquery.DefaultTerm
import jp.co.syvovio.movieplayer.lib.boolquery.Limit
import jp.co.syvovio.movieplayer.lib.boolquery.MustClause
import jp.co.syvovio.movieplayer.lib.boolquery.MustNotClause
import jp.co.syvovio.movieplayer.lib.boolquery.Page
import jp.co.syvovio.movieplayer.lib.boolquery.Query
import jp.co.syvovio.movieplayer.lib.boolquery.Sort
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.request.CatalogsQueryContentsRequest
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.model.error.TFErrorHandler
import timber.log.Timber

// 番組一覧用ViewModel
class ProgramAllListViewModel(
    private val catalogsRepository: CatalogsRepository,
    private val schedulerProvider: SchedulerProvider,
    // データ格納
    private val dataSink: MutableLiveData<List<EpisodeData>>,
    // エラー格納
    private val errorSink: MutableLiveData<TFError>,
    // 初回ロード中判定
    private val progressISink: MutableLiveData<Boolean>,
    // リロード中判定
    private val progressRSink: MutableLiveData<Boolean>,
    private val disposables: CompositeDisposable
) : CatalogPageViewModel() {

    /**
     * Builds fresh sinks with both progress flags set to false, so the first loadData call is not
     * rejected by its in-progress guard.
     */
    @Inject
    constructor(
        catalogsRepository: CatalogsRepository,
        schedulerProvider: SchedulerProvider
    ) : this(
        catalogsRepository,
        schedulerProvider,
        MutableLiveData(),
        MutableLiveData(),
        MutableLiveData(false),
        MutableLiveData(false),
        CompositeDisposable()
    )

    // 1ページアイテム数
    private val pagingItemSize: Int = 100

    // 初回参照時にロードを開始する
    override val data: LiveData<List<EpisodeData>> by lazy {
        // The load starts before dataSink is returned, so an observer may see values that arrive
        // later. Because of lazy, later reads of data return the same sink and start no new load.
        loadData(false)
        dataSink
    }

    override val error: MutableLiveData<TFError>
        get() = errorSink

    override val progressI: LiveData<Boolean>
        get() = progressISink

    override val progressR: LiveData<Boolean>
        get() = progressRSink

    // ページング情報
    private val _pagingInfo: MutableLiveData<PagingInfo<EpisodeData>> = MutableLiveData()

    /**
     * Exposes the same mutable instance as _pagingInfo, so outside code can also write paging
     * state.
     */
    val pagingInfo: MutableLiveData<PagingInfo<EpisodeData>> = _pagingInfo

    override fun onCleared() {
        Timber.d("[onCleared]")
        // Disposes any pending request so its callbacks no longer write to the sinks.
        disposables.clear()

        super.onCleared()
    }

    // 検索リクエスト作成
    private fun makeRequest(page: Int): CatalogsQueryContentsRequest {
        Timber.d("[makeRequest]")

        // Keeps only items whose content_type.keyword is tv_show and drops those whose
        // custom_data.display is "0".
        val query = Query(listOf(
            MustClause(listOf(
                DefaultTerm("content_type.keyword", "tv_show"))
            ),
            MustNotClause(listOf(
                DefaultTerm("custom_data.display", "0"))
            )
        ))

        // Items are ordered by priority, highest first, and ties are broken by the newest latest
        // episode start date.
        val sort = Sort(listOf(
            Sort.Term("custom_data.priority", Sort.OrderBy.DESC),
            Sort.Term("custom_data.latest_episode_start_date", Sort.OrderBy.DESC)
        ))

        val p = Page(page)
        val l = Limit(pagingItemSize)
        val boolQuery = BoolQuery(query, sort = sort, limit = l, page = p)

        return CatalogsQueryContentsRequest(boolQuery)
    }

    public override fun loadData(reload: Boolean, page: Int) {
        Timber.d("[loadData] page=$page")

        // 初回ロード or リロード中の場合は処理を実施しない
        if (progressISink.value == true || progressRSink.value == true) {
            return
        }

        val isFirstPage = page == 1

        // Page 1 cancels outstanding requests and resets the list and paging state, so a late
        // response for an earlier query cannot append to the new list.
        if (isFirstPage) {
            disposables.clear()
            dataSink.value = emptyList()
            _pagingInfo.value = null
        }

        // The reload argument only selects which flag shows progress; both callbacks reset both
        // flags.
        if (!reload) {
            progressISink.value = true
        } else {
            progressRSink.value = true
        }

        val request = makeRequest(page)

        // Results are observed on the UI scheduler because LiveData value setters need the main
        // thread. On error, the page is recorded with no items and a true flag, and the error goes
        // through TFErrorHandler. On success, a page with fewer than pagingItemSize items, such as
        // 37, counts as the last page. A final page of exactly 100 items needs one more, empty
        // fetch before the end is detected.
        catalogsRepository.queryContents(request)
            .observeOn(schedulerProvider.ui)
            .subscribeBy(
                onError = { t ->
                    Timber.e(t, "ロード失敗 page:$page")
                    progressISink.value = false
                    progressRSink.value = false

                    _pagingInfo.value = PagingInfo.from<EpisodeData>(_pagingInfo.value, page, emptyList(), true)

                    Timber.w(t)

                    val tfError = TFErrorHandler.handle(t)
                    errorSink.value = tfError
                },
                onSuccess = {
                    progressISink.value = false
                    progressRSink.value = false

                    Timber.d("ロード完了 page:$page size:${it.contents.size}")

                    val beforeData = if (isFirstPage) {
                        // not merge
                        ArrayList(it.contents)
                    } else {
                        // merge
                        val newResult = ArrayList<EpisodeData>()

                        // For later pages, the current list is copied and the new contents are
                        // appended. If dataSink holds null, only the new page remains.
                        dataSink.value?.let { org -> newResult.addAll(org) }
                        newResult.addAll(it.contents)

                        newResult
                    }

                    val isLastPage = it.contents.size < pagingItemSize

                    dataSink.value = beforeData
                    _pagingInfo.value = PagingInfo.from(_pagingInfo.value, page, it.contents, isLastPage)
                }
            ).addTo(disposables)
    }

}
