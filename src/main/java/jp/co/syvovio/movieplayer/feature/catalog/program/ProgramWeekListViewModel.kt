/*
 * Loads the episode list for one day-of-week page and publishes it through LiveData, together with
 * loading flags and errors. The page index day selects an entry of dayOfWeekList. That entry's
 * play_list_id is fetched from CatalogsRepository, and the first playlist's catalogs become data.
 * The two progress flags act as a lock, so only one request runs at a time. onCleared disposes any
 * request still pending.
 */
package jp.co.syvovio.movieplayer.feature.catalog.program

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import javax.inject.Named
import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.config.DayOfWeek
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPageViewModel
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.model.error.TFErrorHandler
import timber.log.Timber

class ProgramWeekListViewModel(
    context: Context,
    private val day: Int,
    private val catalogsRepository: CatalogsRepository,
    private val schedulerProvider: SchedulerProvider,
    private val dataSink: MutableLiveData<List<EpisodeData>>,
    private val errorSink: MutableLiveData<TFError>,
    private val progressISink: MutableLiveData<Boolean>,
    private val progressRSink: MutableLiveData<Boolean>,
    private val disposables: CompositeDisposable
) : CatalogPageViewModel() {
    /**
     * Because of lazy, the first read of data starts a non-reload load, which shows progressI.
     * Later reads return the same dataSink.
     */
    override val data: LiveData<List<EpisodeData>> by lazy {
        loadData(false)
        dataSink
    }

    /**
     * Order matters. Indexes 0 to 6 are mon to sun, and index 7 is the all entry.
     */
    val dayOfWeekList = arrayListOf(
        DayOfWeek("mon", "月", "monday"),
        DayOfWeek("tue", "火", "tuesday"),
        DayOfWeek("wed", "水", "wednesday"),
        DayOfWeek("thu", "木", "thursday"),
        DayOfWeek("fri", "金", "friday"),
        DayOfWeek("sat", "土", "saturday"),
        DayOfWeek("sun", "日", "sunday"),
        DayOfWeek("all", "すべて", "all")
    )

    /**
     * Creates fresh sinks with both progress flags false, so the first loadData call passes its
     * busy check.
     */
    @Inject
    constructor(
        @Named("appContext") appContext: Context,
        @Named("day") day: Int,
        catalogsRepository: CatalogsRepository,
        schedulerProvider: SchedulerProvider
    ) : this(
        appContext,
        day,
        catalogsRepository,
        schedulerProvider,
        MutableLiveData(),
        MutableLiveData(),
        MutableLiveData(false),
        MutableLiveData(false),
        CompositeDisposable()
    )

    /**
     * Disposing stops a pending playlist request, so its callbacks no longer write to the sinks.
     */
    override fun onCleared() {
        Timber.d("[onCleared]")
        disposables.dispose()
        super.onCleared()
    }

    override val error: MutableLiveData<TFError> get() = errorSink
    override val progressI: LiveData<Boolean> get() = progressISink
    override val progressR: LiveData<Boolean> get() = progressRSink

    /**
     * day is the page position (the order of ProgramListViewModel.loadConfig). Returns null when no
     * entry matches day. loadData then publishes an empty list.
     */
    fun getDayOfWeek(): DayOfWeek? = dayOfWeekList.firstOrNull {
        // Matching by index means day 2 gives the wed entry and day 7 the all entry. Day 8 or -1
        // matches none.
        dayOfWeekList.indexOf(it) == day
    }

    override fun loadData(reload: Boolean, page: Int) {
        Timber.d("[loadData]")
        // If a load is already running, this call does nothing. Each return below and both
        // callbacks clear the flags again.
        if (progressISink.value == true || progressRSink.value == true) return
        // reload picks the spinner: false sets progressI, true sets progressR.
        if (!reload) progressISink.value = true
        else progressRSink.value = true
        val d = getDayOfWeek() ?: run {
            progressISink.value = false
            progressRSink.value = false
            dataSink.value = listOf()
            return
        }
        val playlistId = d.play_list_id ?: run {
            progressISink.value = false
            progressRSink.value = false
            dataSink.value = listOf()
            return
        }
        // An id of all is not fetched. The page just shows an empty list.
        if (playlistId == "all") {
            progressISink.value = false
            progressRSink.value = false
            dataSink.value = listOf()
            return
        }
        // A null playlist becomes an empty list. Results are observed on the UI scheduler because
        // LiveData.value must be set on the main thread. Only the first playlist's catalogs are
        // used. Errors are logged and converted by TFErrorHandler.
        catalogsRepository
            .getPlaylistData(playlistId)
            .map { p -> p.playlist ?: listOf() }
            .observeOn(schedulerProvider.ui)
            .subscribeBy(
                onError = {
                    progressISink.value = false
                    progressRSink.value = false
                    Timber.e(it)
                    errorSink.value = TFErrorHandler.handle(it)
                },
                onSuccess = { playlist ->
                    progressISink.value = false
                    progressRSink.value = false
                    dataSink.value = playlist.firstOrNull()?.catalogs ?: listOf()
                }
            )
            .addTo(disposables)
    }
}
