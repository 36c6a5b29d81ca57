/*
 * Bridges a LiveData to a throttled LiveData. Each non-null source value goes into a subject,
 * throttleFirst keeps the first value in each window, and that value is posted from the given
 * scheduler. The source observer and the subscription are both tied to disposables, so clearing
 * them stops all updates.
 */
package jp.co.syvovio.movieplayer.lib.rx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

object ThrottleFirstLiveData {

    fun <T> create(source: LiveData<T>, skipDuration: Long,
                   unit: TimeUnit, scheduler: Scheduler, disposables: CompositeDisposable): LiveData<T> {
        val mutable = MutableLiveData<T>()
        val relay: PublishSubject<T> = PublishSubject.create()
        // This observer is removed when the disposables are cleared. Null values are skipped
        // because RxJava 2 subjects reject null.
        val observer = Observer<T> { it?.let { relay.onNext(it) } }
        // observeForever is not bound to any lifecycle, so the next line adds an explicit removal.
        source.observeForever(observer)
        Disposables.fromAction { source.removeObserver(observer) }.addTo(disposables)
        relay.throttleFirst(skipDuration, unit)
                .observeOn(scheduler)
                .subscribe { mutable.postValue(it) }
                .addTo(disposables)
        return mutable
    }
}
