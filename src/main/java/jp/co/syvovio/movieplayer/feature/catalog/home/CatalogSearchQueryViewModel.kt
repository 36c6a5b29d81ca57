/*
 * Loads a list of episodes for a search tab and exposes it as LiveData, along with errors and two
 * progress flags. loadData turns the tab's query string into a request, runs the repository search
 * and posts the outcome on the UI scheduler. The progress sinks also act as a busy flag that
 * blocks overlapping loads.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPageViewModel
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.request.CatalogsSearchContentsRequest
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.model.error.TFErrorHandler

import timber.log.Timber

class CatalogSearchQueryViewModel(
    private val tab: CatalogsTopicTab.Search,
    private val catalogsRepository: CatalogsRepository,
    private val schedulerProvider: SchedulerProvider,
    private val dataSink: MutableLiveData<List<EpisodeData>>,
    private val errorSink: MutableLiveData<TFError>,
    private val progressISink: MutableLiveData<Boolean>,
    private val progressRSink: MutableLiveData<Boolean>,
    private val disposables: CompositeDisposable
) : CatalogPageViewModel() {

    /**
     * Creates fresh sinks. The progress sinks start at false so observers see an idle state before
     * any load.
     */
    @Inject
    constructor(
        tab: CatalogsTopicTab.Search,
        catalogsRepository: CatalogsRepository,
        schedulerProvider: SchedulerProvider
    ) : this(
        tab, catalogsRepository, schedulerProvider,
        MutableLiveData(), MutableLiveData(), MutableLiveData(false), MutableLiveData(false),
        CompositeDisposable()
    )

    /**
     * The lazy block runs once: the first read starts a non-reload load, and every read returns
     * the same dataSink.
     */
    override val data: LiveData<List<EpisodeData>> by lazy {
        loadData(false)
        dataSink
    }

    override val error: MutableLiveData<TFError> = errorSink

    override val progressI: LiveData<Boolean> = progressISink

    override val progressR: LiveData<Boolean> = progressRSink

    override fun loadData(reload: Boolean, page: Int) {
        Timber.d("[loadData]")
        // If a load is already in flight, whether initial or reload, this call returns without
        // queuing another one.
        if (progressISink.value == true || progressRSink.value == true) return
        // reload picks the indicator: false raises progressI and true raises progressR. Both are
        // cleared on success and on error, which reopens the guard above.
        if (reload == false) progressISink.value = true else progressRSink.value = true
        Single.fromCallable {
            // Only the streaming_end_date query has a request builder. Any other value throws
            // inside the callable, so the error reaches onError and both progress flags are still
            // reset.
            when (tab.searchQuery) {
                "streaming_end_date" -> requestStreamingEndDate()
                else -> throw IllegalArgumentException()
            }
        }.flatMap { catalogsRepository.searchContents(it) }
            .observeOn(schedulerProvider.ui)
            .subscribeBy(
                onSuccess = {
                    progressISink.value = false
                    progressRSink.value = false
                    dataSink.value = it.contents
                }, onError = {
                    progressISink.value = false
                    progressRSink.value = false
                    Timber.w(it)
                    errorSink.value = TFErrorHandler.handle(it)
                }
            ).addTo(disposables)
    }

    /**
     * Builds page 1 with 30 items by default. The request holds one range query on window_end made
     * from the literals below and a descending sort by episode number.
     */
    private fun requestStreamingEndDate(
        page: Int = 1,
        limit: Int = 30
    ): CatalogsSearchContentsRequest {
        Timber.d("[requestStreamingEndDate]")
        return CatalogsSearchContentsRequest(
            page = page,
            limit = limit,
            queryList = listOf(
                CatalogsSearchContentsRequest.MustRangeQuery(
                    "window_end",
                    "now+24h",
                    "now",
                    "+09:00"
                )
            ),
            sortList = listOf(
                CatalogsSearchContentsRequest.Sort(
                    "tv_episode_info.episode_number",
                    CatalogsSearchContentsRequest.Sort.OrderBy.DESC
                )
            )
        )
    }

    /**
     * Clearing disposes any in-flight search so its callbacks no longer write to the sinks.
     */
    override fun onCleared() {
        Timber.d("[onCleared]")
        disposables.clear()
        super.onCleared()
    }
}
