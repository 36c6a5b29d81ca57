/*
 * Loads notification news from a repository, keeps only the items that are published, and exposes
 * the list, an empty-list flag, errors and two progress flags as LiveData. The first call to
 * getData starts the initial load through a lazy property. Later loads go through reload and a
 * throttle whose action is a reload-mode load. Each load raises one progress flag, delivers its
 * result on the UI scheduler and lowers both flags. Subscriptions are kept in a
 * CompositeDisposable that is cleared with the ViewModel.
 */
package jp.co.syvovio.movieplayer.feature.information

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import jp.co.syvovio.movieplayer.data.repository.NotificationRepository
import jp.co.syvovio.movieplayer.lib.livedata.LiveDataMap
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.lib.throttle.ConditionalActionThrottle
import jp.co.syvovio.movieplayer.model.NotificationNews
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.model.error.TFErrorHandler

import timber.log.Timber

class InfoNotificationViewModel(
    private val repository: NotificationRepository,
    private val schedulerProvider: SchedulerProvider,
    private val dataSink: MutableLiveData<List<NotificationNews>>,
    private val errorSink: MutableLiveData<TFError>,
    private val progressISink: MutableLiveData<Boolean>,
    private val progressRSink: MutableLiveData<Boolean>,
    private val disposables: CompositeDisposable
) : ViewModel() {

    /**
     * Used for injection: it creates fresh sinks, with both progress flags starting at false, and
     * a new disposable container.
     */
    @Inject
    constructor(
        repository: NotificationRepository,
        schedulerProvider: SchedulerProvider
    ) : this(
        repository,
        schedulerProvider,
        MutableLiveData<List<NotificationNews>>(),
        MutableLiveData<TFError>(),
        MutableLiveData<Boolean>(false),
        MutableLiveData<Boolean>(false),
        CompositeDisposable()
    )

    // The first access starts the initial load.
    private val data by lazy {
        loadData(false)
        dataSink
    }

    /**
     * This is false while dataSink is still null, so it is true only after an empty list has been
     * delivered.
     */
    val noContents: LiveData<Boolean> = LiveDataMap.map1Always(dataSink) { it?.isEmpty() == true }

    /**
     * The throttle gets a 10-second window, the forced flag itself as its condition, and a
     * reload-mode load as its action.
     */
    private val reloadThrottle =
        ConditionalActionThrottle<Boolean>(10L, TimeUnit.SECONDS, { it }, { loadData(true) })

    override fun onCleared() {
        Timber.d("[onCleared]")
        // Disposing pending loads stops their callbacks from writing to the sinks after the
        // ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }

    fun getData(): LiveData<List<NotificationNews>> = data

    /**
     * Unlike the other getters, this returns the mutable sink, so callers can also set the error.
     */
    fun getError(): MutableLiveData<TFError> = errorSink

    fun getProgressI(): LiveData<Boolean> = progressISink

    fun getProgressR(): LiveData<Boolean> = progressRSink

    fun loadData(reload: Boolean) {
        Timber.d("[loadData]")

        // Either flag blocks the call, so an initial load and a reload never run together. The
        // flags are set synchronously with setValue, so loadData must be called on the main
        // thread.
        if (progressISink.value == true || progressRSink.value == true) {
            // ignore request while a load is in progress
            return
        }

        if (!reload) {
            progressISink.value = true
        } else {
            progressRSink.value = true
        }

        // The time is taken once, when the request is made, so every item is checked against the
        // same instant.
        val now = System.currentTimeMillis()
        repository.readNews()
            .map { it.filter { it.isPublished(now) } }
            .observeOn(schedulerProvider.ui)
            .subscribeBy(
                onError = {
                    progressISink.value = false
                    progressRSink.value = false
                    Timber.w(it)
                    val error = TFErrorHandler.handle(it)
                    errorSink.value = error
                },
                onSuccess = {
                    progressISink.value = false
                    progressRSink.value = false
                    dataSink.value = it
                }
            )
            .addTo(disposables)
    }

    fun reload(forced: Boolean) {
        Timber.d("[reload]")
        reloadThrottle.emit(forced)
    }
}
