/*
 * Loads the episode list of one playlist tab from the repository and publishes it, with loading
 * flags and errors, through LiveData for the catalog page. Reading `data` for the first time
 * starts the initial load, and later loads go through `loadData`. The two progress flags act as a
 * shared busy lock, so only one request runs at a time. Each subscription is added to
 * `disposables`, which `onCleared` empties.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home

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
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.model.error.TFErrorHandler
import timber.log.Timber

class CatalogPlaylistViewModel constructor(
    private val tab: CatalogsTopicTab.Playlist,
    private val catalogsRepository: CatalogsRepository,
    private val schedulerProvider: SchedulerProvider,
    private val dataSink: MutableLiveData<List<EpisodeData>>,
    private val errorSink: MutableLiveData<TFError>,
    private val progressISink: MutableLiveData<Boolean>,
    private val progressRSink: MutableLiveData<Boolean>,
    private val disposables: CompositeDisposable
) : CatalogPageViewModel() {

    /**
     * Injection constructor: supplies fresh sinks and a new disposable container, with both
     * progress flags starting at false so the first `loadData` call is not blocked.
     */
    @Inject
    constructor(
        tab: CatalogsTopicTab.Playlist,
        catalogsRepository: CatalogsRepository,
        schedulerProvider: SchedulerProvider
    ): this(
        tab,
        catalogsRepository,
        schedulerProvider,
        dataSink = MutableLiveData(),
        errorSink = MutableLiveData(),
        progressISink = MutableLiveData(false),
        progressRSink = MutableLiveData(false),
        disposables = CompositeDisposable()
    )

    override fun onCleared() {
        Timber.d("[onCleared]")
        // Disposes any pending request so its callbacks no longer write to the sinks after the
        // view model is cleared.
        disposables.clear()
        super.onCleared()
    }

    override val error: MutableLiveData<TFError>
        get() = errorSink

    override val progressI: LiveData<Boolean>
        get() = progressISink

    override val progressR: LiveData<Boolean>
        get() = progressRSink

    override fun loadData(reload: Boolean, page: Int) {
        Timber.d("[loadData]")
        // A `true` in either flag means a load is running, so an overlapping call, such as a
        // refresh during the initial load, returns without starting a second request.
        val i = progressISink.value == true
        val r = progressRSink.value == true
        if (i || r) return

        // The initial load sets `progressI`, and a reload sets `progressR`, so the UI can show a
        // different indicator for each.
        when (reload) {
            false -> {
                progressISink.value = true
            }
            true -> {
                progressRSink.value = true
            }
        }

        val single = catalogsRepository.getCatalogsPlaylistData(tab.playlistId)
            .map { data -> data.playlist ?: emptyList() }
            .observeOn(schedulerProvider.ui)

        // Both callbacks clear both flags, which reopens the guard above for the next call whether
        // the request succeeded or failed.
        single.subscribeBy(
            onError = {
                progressISink.value = false
                progressRSink.value = false
                Timber.e(it)
                errorSink.value = TFErrorHandler.handle(it)
            },
            onSuccess = {
                progressISink.value = false
                progressRSink.value = false
                val playlist = it.firstOrNull()
                val catalogs = playlist?.catalogs
                dataSink.value = catalogs ?: emptyList()
            }
        ).addTo(disposables)
    }

    /**
     * The lazy delegate runs its block once, so only the first read triggers `loadData(false)`,
     * and later reads return the same sink without reloading.
     */
    override val data: LiveData<List<EpisodeData>> by lazy {
        loadData(false)
        dataSink
    }
}
