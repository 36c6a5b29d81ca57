/*
 * Routes items that fail the predicate straight to observable, and throttles items that match it
 * with throttleFirst. With a 500 ms window, matching items at 0, 200 and 600 ms come out at 0 and
 * 600.
 */
package jp.co.syvovio.movieplayer.lib.rx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class ThrottleFirstIfRelay<T : Any>(skipDuration: Long,
                              unit: TimeUnit,
                              private val predicate: (T) -> Boolean) {

    private val immediateRelay: PublishSubject<T> = PublishSubject.create()
    private val throttleRelay: PublishSubject<T> = PublishSubject.create()

    val observable: Observable<T> = Observable.merge(
        immediateRelay, throttleRelay.throttleFirst(skipDuration, unit)
    )

    fun emit(item: T) {
        if (!predicate(item)) {
            immediateRelay.onNext(item)
        } else {
            throttleRelay.onNext(item)
        }
    }

    /**
     * The merged observable completes only after both subjects have completed.
     */
    fun complete() {
        immediateRelay.onComplete()
        throttleRelay.onComplete()
    }

}
