/*
 * Loads a ranking list for a catalog page and exposes it, along with errors and two loading flags,
 * as LiveData. The first read of data starts a load, and later loads go through loadData. loadData
 * sets a progress flag, chains the topic-data stream into a fetch of the "ranking" playlist,
 * switches to the UI scheduler and writes the results into the sinks. Subscriptions are collected
 * in disposables and dropped in onCleared.
 */
package jp.co.syvovio.movieplayer.feature.catalog.ranking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPageViewModel
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.model.error.TFErrorHandler
import timber.log.Timber

class RankingViewModel(
    private val catalogsRepository: CatalogsRepository,
    private val schedulerProvider: SchedulerProvider,
    private val dataSink: MutableLiveData<List<EpisodeData>>,
    private val errorSink: MutableLiveData<TFError>,
    private val progressISink: MutableLiveData<Boolean>,
    private val progressRSink: MutableLiveData<Boolean>,
    private val disposables: CompositeDisposable
) : CatalogPageViewModel() {
    /**
     * Dagger uses this constructor. Both progress flags start at false so the guard in loadData
     * does not block the first load.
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

    // First access triggers the initial load
    private val dataLazy by lazy {
        // This runs once, on the first read of data, so observing data is what starts the initial
        // load. Later reads return the same sink without reloading.
        loadData(false)
        dataSink
    }

    override fun onCleared() {
        Timber.d("[onCleared]")
        // Clearing disposables disposes any load still running, so its callbacks stop writing to
        // the sinks.
        disposables.clear()
        super.onCleared()
    }

    override val data: LiveData<List<EpisodeData>> get() = dataLazy
    override val error: MutableLiveData<TFError> get() = errorSink
    override val progressI: LiveData<Boolean> get() = progressISink
    override val progressR: LiveData<Boolean> get() = progressRSink

    override fun loadData(reload: Boolean, page: Int) {
        Timber.d("[loadData]")
        // A call made while an initial load or a refresh is running does nothing.
        if (progressISink.value == true || progressRSink.value == true) {
            return
        }
        // An initial load sets progressI and a reload sets progressR, so the view can show a
        // different indicator for each.
        if (!reload) {
            progressISink.value = true
        } else {
            progressRSink.value = true
        }
        // Each topic emission is mapped to a playlist fetch, and the results are observed on the
        // UI scheduler because the sinks are set directly. Error, next and complete all clear both
        // flags. An error is converted by TFErrorHandler into errorSink. onNext publishes the
        // catalogs of the first playlist entry, or an empty list if there is no entry or it has no
        // catalogs.
        catalogsRepository.getCatalogsTopicData(false)
            .flatMapSingle {
                catalogsRepository.getPlaylistData("ranking")
                    .map {
                        it.playlist ?: listOf()
                    }
            }
            .observeOn(schedulerProvider.ui)
            .subscribeBy(
                onError = {
                    progressISink.value = false
                    progressRSink.value = false
                    Timber.w(it)

                    val tferror = TFErrorHandler.handle(it)
                    errorSink.value = tferror
                },
                onNext = {
                    progressISink.value = false
                    progressRSink.value = false

                    dataSink.value = it.firstOrNull()?.catalogs ?: listOf()
                },
                onComplete = {
                    progressISink.value = false
                    progressRSink.value = false
                }
            )
            .addTo(disposables)
    }
}
