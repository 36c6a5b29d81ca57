/*
 * Holds the broadcast-day list for the program pager and exposes it read-only as dayOfWeeks.
 * loadConfig sets a fixed list of seven weekdays followed by an all entry, rather than reading
 * catalogsRepository.
 */
package jp.co.syvovio.movieplayer.feature.catalog.program

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.config.DayOfWeek
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPagerViewModel
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.error.TFError

import timber.log.Timber

class ProgramListViewModel(
    private val catalogsRepository: CatalogsRepository,
    private val errorSink: MutableLiveData<TFError>,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable,
) : CatalogPagerViewModel() {

    /**
     * Injected constructor that gives each instance its own error LiveData and its own disposable
     * container.
     */
    @Inject
    constructor(
        catalogsRepository: CatalogsRepository,
        schedulerProvider: SchedulerProvider
    ) : this(
        catalogsRepository,
        MutableLiveData(),
        schedulerProvider,
        CompositeDisposable()
    )

    /**
     * Starts as null, which the fragment treats the same as empty and answers by calling
     * loadConfig.
     */
    private val _dayOfWeeks = MutableLiveData<List<DayOfWeek>>(null)

    /**
     * Clears any subscriptions held in disposables when the view model is destroyed.
     */
    override fun onCleared() {
        Timber.d("[onCleared]")
        disposables.clear()
        super.onCleared()
    }

    override val error: MutableLiveData<TFError> get() = errorSink

    val dayOfWeeks: LiveData<List<DayOfWeek>> get() = _dayOfWeeks

    fun loadConfig() {
        Timber.d("[loadConfig]")
        // Setting value directly must happen on the main thread and notifies active observers at
        // once. The all entry has to stay last, since the fragment opens at index 7.
        _dayOfWeeks.value = arrayListOf(
            DayOfWeek("mon", "月", "monday"),
            DayOfWeek("tue", "火", "tuesday"),
            DayOfWeek("wed", "水", "wednesday"),
            DayOfWeek("thu", "木", "thursday"),
            DayOfWeek("fri", "金", "friday"),
            DayOfWeek("sat", "土", "saturday"),
            DayOfWeek("sun", "日", "sunday"),
            DayOfWeek("all", "すべて", "all"),
        )
    }

    override fun loadData(forced: Boolean) {
    }
}
