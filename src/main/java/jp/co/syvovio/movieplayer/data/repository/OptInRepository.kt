package jp.co.syvovio.movieplayer.data.repository

import com.jakewharton.rxrelay2.ReplayRelay
import io.reactivex.Observable
import io.reactivex.Single
import jp.co.syvovio.movieplayer.data.source.optin.service.OptInAndroidService
import jp.co.syvovio.movieplayer.data.source.optin.service.OptInPrefService
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.OptInEvent
import jp.co.syvovio.movieplayer.model.OptInEvent.EventType
import jp.co.syvovio.movieplayer.model.OptInState
import timber.log.Timber

class OptInRepository (
    private val androidService: OptInAndroidService,
    private val prefService: OptInPrefService,
    private val schedulerProvider: SchedulerProvider
) {
    private var _optInState: OptInState? = null

    private val _eventRelay: ReplayRelay<OptInEvent> = ReplayRelay.create<OptInEvent>()

    fun update(): Single<OptInEvent> {
        Timber.d("[update]")
        return androidService.load()
            .map { curr ->
                val event = synchronized(this@OptInRepository) {
                    _update(curr)
                }
                pushEvent(event)
                event
            }
            .subscribeOn(schedulerProvider.io)
    }

    private fun _update(curr: OptInState): OptInEvent {
        Timber.d("[_update]")
        if (_optInState == null) {
            _optInState = prefService.load()
        }
        val event = verify(_optInState, curr)
        if (_optInState == null || event.type != EventType.NONE) {
            _optInState = curr
            prefService.store(curr)
        }
        return event
    }

    private fun verify(prev: OptInState?, curr: OptInState): OptInEvent {
        Timber.d("[verify]")
        val type = if (prev == null) EventType.NONE
        else if (curr.optOut != prev.optOut) {
            if (curr.optOut) EventType.OPT_OUT
            else EventType.OPT_IN
        } else if (curr.gaid != prev.gaid) EventType.GAID_RESET
        else EventType.NONE
        return OptInEvent(type, curr)
    }

    // NONE events are only replayed when no event has been pushed yet
    private fun pushEvent(event: OptInEvent) {
        Timber.d("[pushEvent]" + " " + event)
        if (event.type != EventType.NONE || !_eventRelay.hasValue()) {
            _eventRelay.accept(event)
        }
    }

    fun getEvent(): Observable<OptInEvent> {
        Timber.d("[getEvent]")
        return _eventRelay
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.io)
    }
}
