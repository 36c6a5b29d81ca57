/*
 * Drives the input screen of the survey flow. It reuses the shared submit logic of
 * AbsEnqueteInputViewModel and turns its two submit outcomes into navigation. The injected
 * constructor builds fresh LiveData sinks and a disposable container, while the primary
 * constructor accepts them directly. The screen observes destination, which emits an Event
 * wrapping the navigation action id to follow.
 */
package jp.co.syvovio.movieplayer.feature.enquete

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Named

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.data.repository.EnqueteRepository
import jp.co.syvovio.movieplayer.lib.livedata.Event
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider

import timber.log.Timber

class EnqueteInputViewModel(
    appContext: Context,
    enqueteRepository: EnqueteRepository,
    catalogsRepository: CatalogsRepository,
    schedulerProvider: SchedulerProvider,
    birthErrorSink: MutableLiveData<String>,
    postCodeErrorSink: MutableLiveData<String>,
    private val destinationSink: MutableLiveData<Event<Int>>,
    progressSink: MutableLiveData<Boolean>,
    disposables: CompositeDisposable
) : AbsEnqueteInputViewModel(
    appContext,
    enqueteRepository,
    catalogsRepository,
    schedulerProvider,
    birthErrorSink,
    postCodeErrorSink,
    progressSink,
    disposables
) {
    /**
     * The two error sinks start out holding null, while the destination and progress sinks start
     * with no value set.
     */
    @Inject
    constructor(
        @Named("appContext") appContext: Context,
        enqueteRepository: EnqueteRepository,
        catalogsRepository: CatalogsRepository,
        schedulerProvider: SchedulerProvider
    ) : this(
        appContext,
        enqueteRepository,
        catalogsRepository,
        schedulerProvider,
        MutableLiveData(null),
        MutableLiveData(null),
        MutableLiveData(),
        MutableLiveData(),
        CompositeDisposable()
    )

    val destination: LiveData<Event<Int>> get() = destinationSink

    /**
     * A successful submission moves the user on to the completion screen.
     */
    override fun onSubmitSuccess() {
        Timber.d("[onSubmitSuccess]")
        destinationSink.value = Event(R.id.action_enquete_input_to_complete)
    }

    /**
     * An error that the base class does not handle itself still moves the user on, to the main
     * screen.
     */
    override fun onSubmitUnhandledError(t: Throwable) {
        Timber.d("[onSubmitUnhandledError]")
        destinationSink.value = Event(R.id.action_enquete_input_to_main)
    }
}
