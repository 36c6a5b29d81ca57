/*
 * Backs the questionnaire edit screen by extending the shared input view model and turning its
 * submit outcomes into navigation events. destination carries an action id on success and 0 on an
 * unhandled failure or a cancel, which the fragment reads as navigate up.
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

/**
 * The primary constructor takes every LiveData sink and the disposable container from the caller,
 * so each can be supplied directly.
 */
class EnqueteEditViewModel(
    appContext: Context,
    enqueteRepository: EnqueteRepository,
    catalogsRepository: CatalogsRepository,
    schedulerProvider: SchedulerProvider,
    birthErrorSink: MutableLiveData<String>,
    postCodeErrorSink: MutableLiveData<String>,
    private val destinationSink: MutableLiveData<Event<Int>>,
    progressSink: MutableLiveData<Boolean>,
    disposables: CompositeDisposable,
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
     * Dependency injection uses this constructor, which creates fresh sinks; the birth and
     * postcode error sinks start holding null, and the others start unset.
     */
    @Inject
    constructor(
        @Named("appContext")
        appContext: Context,
        enqueteRepository: EnqueteRepository,
        catalogsRepository: CatalogsRepository,
        schedulerProvider: SchedulerProvider
    ) : this(
        appContext = appContext,
        enqueteRepository = enqueteRepository,
        catalogsRepository = catalogsRepository,
        schedulerProvider = schedulerProvider,
        birthErrorSink = MutableLiveData(null),
        postCodeErrorSink = MutableLiveData(null),
        destinationSink = MutableLiveData(),
        progressSink = MutableLiveData(),
        disposables = CompositeDisposable()
    )

    /**
     * Exposes destinationSink read-only, so only this class posts navigation events.
     */
    val destination: LiveData<Event<Int>> get() = destinationSink

    override fun onSubmitSuccess() {
        Timber.d("[onSubmitSuccess]")

        // Wraps the complete action id in a new Event; the fragment passes any non-zero id to
        // navigateSafe.
        destinationSink.value = Event(R.id.action_enquete_edit_to_complete)
    }

    /**
     * An unexpected submit failure still leaves the screen, going back up instead of to the
     * complete screen.
     */
    override fun onSubmitUnhandledError(t: Throwable) {
        Timber.d("[onSubmitUnhandledError]")

        // 0 tells the fragment to navigate up
        destinationSink.value = Event(0)
    }

    fun cancel() {
        Timber.d("[cancel]")

        // 0 tells the fragment to navigate up
        destinationSink.value = Event(0)
        // After the navigate-up event is posted, a cancel also calls submitLater on the
        // repository.
        enqueteRepository.submitLater()
    }
}
