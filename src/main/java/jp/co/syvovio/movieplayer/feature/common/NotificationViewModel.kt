/*
 * Refreshes a news-notification flag from the repository and exposes it as LiveData. When this
 * object is registered as a LifecycleObserver, each ON_RESUME calls updateNews. updateNews
 * subscribes to the repository result, keeps the subscription in the shared CompositeDisposable
 * and posts the Boolean. onCleared disposes any subscription still running.
 */
package jp.co.syvovio.movieplayer.feature.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import jp.co.syvovio.movieplayer.data.repository.NotificationRepository
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider

import timber.log.Timber

/**
 * 通知表示を担うクラス。
 *
 * @property schedulerProvider Scheduler を抽象化する
 * @property newsNotificationSink [Boolean] の LiveData イベントを保持する
 */
class NotificationViewModel(
    private val notificationRepository: NotificationRepository,
    private val schedulerProvider: SchedulerProvider,
    private val newsNotificationSink: MutableLiveData<Boolean>,
    private val disposables: CompositeDisposable
) : ViewModel(), LifecycleObserver {
    @Inject
    constructor(
        notificationRepository: NotificationRepository,
        schedulerProvider: SchedulerProvider
    ) : this(
        notificationRepository,
        schedulerProvider,
        MutableLiveData(),
        CompositeDisposable()
    )

    override fun onCleared() {
        Timber.d("[onCleared]")
        // clear disposes pending subscriptions so nothing is posted after the ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }

    fun getNewsNotification(): LiveData<Boolean> =
        newsNotificationSink

    private fun updateNews() {
        Timber.d("[updateNews]")
        // The result is observed on the io scheduler, so postValue rather than setValue hands the
        // value to the main thread. Errors are only logged and leave the last value in place.
        notificationRepository.updateNews()
            .observeOn(schedulerProvider.io)
            .subscribeBy(
                onError = { t -> Timber.e(t) },
                onSuccess = { newsNotificationSink.postValue(it) }
            )
            .addTo(disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Timber.d("[onResume]")
        updateNews()
    }
}
