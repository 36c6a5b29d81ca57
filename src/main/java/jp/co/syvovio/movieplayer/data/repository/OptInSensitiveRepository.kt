package jp.co.syvovio.movieplayer.data.repository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.OptInEvent
import jp.co.syvovio.movieplayer.model.OptInState
import timber.log.Timber

abstract class OptInSensitiveRepository (
    protected val tag: String,
    protected val optInRepository: OptInRepository,
    protected val schedulerProvider: SchedulerProvider,
    protected val disposables: CompositeDisposable = CompositeDisposable()
) {
    private lateinit var _optInState: OptInState

    protected val optInState: OptInState
                get() = synchronized(this) { _optInState }

    protected fun _setOptInState(optInState: OptInState) {
        Timber.d("[_setOptInState] ${optInState}")
        synchronized(this) {
            _optInState = optInState
        }
    }

    protected val optInEventWatcher: Disposable

    init {
        optInEventWatcher = optInRepository.getEvent()
                .observeOn(schedulerProvider.io)
                .subscribeBy(
                        onNext = {event ->
                            Timber.d("[optInEventWatcher]")
                            _setOptInState(event.optInState)
                            handleOptInEvent(event)},
                        onError = {},
                        onComplete = {}
                )
                .addTo(disposables)
    }

    protected abstract fun handleOptInEvent(event: OptInEvent)
}
