/*
 * Sends viewing logs and opt-in events through a VrInteractiveTracking tracker once one has been
 * built. attach asks VrInteractiveData for a tracker, and its success callback runs start on the
 * main thread. start stores the tracker and its uuid, then subscribes to two unicast queues, each
 * observed on the single scheduler. Logs given to enqueueLog go to sendLog, which sets PB or LV
 * parameters and wraps the beacon callback in a Completable. Opt-in events go to handleOptInEvent,
 * which refreshes the cached uuid, and a UnicastSubject buffers anything enqueued before start
 * subscribes.
 */
package jp.co.syvovio.movieplayer.data.source.vr.service

import android.app.Activity
import android.os.Handler
import android.os.Looper

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.Subject
import io.reactivex.subjects.UnicastSubject

import jp.co.syvovio.movieplayer.data.source.vr.config.VrApiConfig
import jp.co.syvovio.movieplayer.data.source.vr.entity.VrApiLog
import jp.co.syvovio.movieplayer.data.source.vr.entity.VrApiLvLog
import jp.co.syvovio.movieplayer.data.source.vr.entity.VrApiPbLog
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.OptInEvent
import jp.co.syvovio.movieplayer.model.VrSendBeaconException
import jp.co.videor.interactive.VrInteractiveData
import jp.co.videor.interactive.VrInteractiveTracking

import timber.log.Timber

class VrApiPbService constructor(
    private val config: VrApiConfig,
    private val schedulerProvider: SchedulerProvider,
    private val preferences: PreferencesHelper
) {

    internal val tag = "[VrApiPbService]"

    /**
     * Assigned only in start, so it stays null until construction succeeds; both queue handlers
     * fall back to an empty completion while it is null.
     */
    private var _tracker: VrInteractiveTracking? = null

    /**
     * Set while a tracker is being built so that repeated attach calls return early. It is cleared
     * only on failure, so after success the non-null _tracker keeps blocking repeats.
     */
    @Volatile
    private var _attaching = false

    /**
     * Copy of tracker.uuid, written by start and again after every handled opt-in event.
     */
    private var _uuid: String? = null
    val uuid: String?
        get() = _uuid

    fun attach(activity: Activity) {
        Timber.d("$tag [attach] appName=${config.pb.appName}")

        if (_tracker != null || _attaching) {
            Timber.d("$tag attach: track does exist")
            return
        }
        _attaching = true

        // lateinit lets the onSuccess callback refer to the tracker returned by the same
        // getTracker call it is passed to.
        lateinit var tracker: VrInteractiveTracking

        tracker = VrInteractiveData.getTracker(
            activity,
            config.pb.appName,
            "",
            "",
            object : VrInteractiveTracking.OnConstructorListener {
                override fun onSuccess() {
                    // Posting defers start until getTracker has returned and tracker is assigned,
                    // even if onSuccess fires during the getTracker call itself.
                    Handler(Looper.getMainLooper()).post {
                        start(tracker)
                    }
                }

                override fun onFailured() {
                    Timber.w("$tag attach: tracker construction failed")
                    _attaching = false
                }
            }
        )
    }

    private fun start(tracker: VrInteractiveTracking) {
        Timber.d("$tag [start]: uuid=${tracker.uuid}")

        _tracker = tracker
        _uuid = tracker.uuid

        // A failed send is turned into completion, so one bad beacon does not end the stream and
        // stop later logs from being sent.
        logQueue
            .observeOn(schedulerProvider.single)
            .serialize()
            .flatMapCompletable { apiLog ->
                _tracker?.let<VrInteractiveTracking, Completable> {
                    sendLog(it, apiLog)
                        .onErrorResumeNext {
                            // エラーが発生しても次のログの処理を続ける
                            Completable.complete()
                        }
                }
                    ?: Completable.complete()
            }
            .subscribeBy(
                onError = {},
                onComplete = {}
            )
            .addTo(disposables)

        // handleOptInEvent runs synchronously inside the mapper, and an already completed
        // Completable is returned for every event.
        optInEventQueue
            .observeOn(schedulerProvider.single)
            .serialize()
            .flatMapCompletable { event ->
                _tracker?.let {
                    handleOptInEvent(it, event)
                }
                Completable.complete()
            }
            .subscribeBy(
                onError = {},
                onComplete = {}
            )
            .addTo(disposables)
    }

    fun detach() {
        Timber.d("$tag detach")
    }

    /**
     * The log type picks the URL and identity: PB uses config.pb.url with "default", and LV uses
     * config.lv.url with "default-v". The casts require that a log's type matches its class.
     */
    private fun sendLog(tracker: VrInteractiveTracking, log: VrApiLog): Completable {

        val eventName = log.eventName

        when (log.type) {
            VrApiPbLog.Type.PB -> setPbTrackParam(tracker, log as VrApiPbLog)
            VrApiPbLog.Type.LV -> setLvTrackParam(tracker, log as VrApiLvLog)
        }

        val url = when (log.type) {
            VrApiPbLog.Type.PB -> config.pb.url
            VrApiPbLog.Type.LV -> config.lv.url
        }

        val identity = when (log.type) {
            VrApiPbLog.Type.PB -> "default"
            VrApiPbLog.Type.LV -> "default-v"
        }

        val monitorId = ""
        Timber.i("$tag [sendLog] url:$url eventName:$eventName monitorId: identity:$identity")

        // create defers the beacon until subscription, and the isDisposed checks avoid signalling
        // an emitter that is already disposed.
        return Completable.create { emitter ->
            try {
                tracker.sendBeacon(
                    eventName,
                    monitorId,
                    url,
                    object : VrInteractiveTracking.OnSendBeaconListener {
                        override fun onSuccess() {
                            Timber.i("$tag success: $log")
                            if (!emitter.isDisposed) {
                                emitter.onComplete()
                            }
                        }

                        override fun onFailured() {
                            Timber.w("$tag fail: $log")
                            if (!emitter.isDisposed) {
                                // 失敗時はエラーを通知する
                                emitter.onError(VrSendBeaconException())
                            }
                        }
                    },
                    identity
                )
            } catch (e: RuntimeException) {
                Timber.w(e, "$tag runtime exception:")
                if (!emitter.isDisposed) {
                    // 原因となる例外があればそれを通知する
                    emitter.onError(e.cause ?: e)
                }
            } catch (e: Throwable) {
                Timber.w(e, "$tag error:")
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }
    }

    /**
     * Only non-null options are written, and nothing is cleared here, so a null field does not
     * reset a slot set on the shared tracker by an earlier log.
     */
    fun setPbTrackParam(tracker: VrInteractiveTracking, log: VrApiPbLog) {
        Timber.i("$tag: [setPbTrackParam]")
        log.vr_opt1?.let { tracker.setVrOptValue(1, it) }
        log.vr_opt2?.let { tracker.setVrOptValue(2, it) }
        log.vr_opt3?.let { tracker.setVrOptValue(3, it) }
        log.vr_opt4?.let { tracker.setVrOptValue(4, it) }
        log.vr_opt5?.let { tracker.setVrOptValue(5, it) }
        log.vr_opt6?.let { tracker.setVrOptValue(6, it) }
        log.vr_opt7?.let { tracker.setVrOptValue(7, it) }
        log.vr_opt8?.let { tracker.setVrOptValue(8, it) }
        log.vr_opt18?.let { tracker.setVrOptValue(18, it) }
    }

    fun setLvTrackParam(tracker: VrInteractiveTracking, log: VrApiLvLog) {
        Timber.i("$tag: [setLvTrackParam] apiLog: ${log.type}")
        // A null vrVValues reaches setVValue as null.
        val vvalue = log.vrVValues?.toVValues()
        Timber.i("$tag: setLvTrackParam vvalue: $vvalue")
        tracker.setVValue(vvalue)
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////

    private val logQueue: Subject<VrApiLog> = UnicastSubject.create<VrApiLog>().toSerialized()

    /**
     * Callable from any thread, since the subject is serialized and also locked here; logs sent
     * before start are held until the subscriber arrives.
     */
    fun enqueueLog(apiLog: VrApiLog) {
        Timber.i("$tag: [enqueueLog] apiLog: ${apiLog.type}")
        synchronized(logQueue) {
            logQueue.onNext(apiLog)
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////

    private val optInEventQueue: Subject<OptInEvent> =
        UnicastSubject.create<OptInEvent>().toSerialized()

    /**
     * Works the same way as enqueueLog, but for the opt-in queue.
     */
    fun enqueueOptInEvent(event: OptInEvent) {
        Timber.i("$tag: [enqueueOptInEvent]: $event")
        synchronized(optInEventQueue) {
            optInEventQueue.onNext(event)
        }
    }

    /**
     * GAID_RESET asks the tracker for a new UUID, and every other type goes to changeOptInState.
     * In both cases _uuid is re-read afterwards, so the uuid getter follows the tracker.
     */
    private fun handleOptInEvent(tracker: VrInteractiveTracking, event: OptInEvent) {
        Timber.i("$tag: [handleOptInEvent]: $event")

        when (event.type) {
            OptInEvent.EventType.GAID_RESET -> tracker.replaceUUID()
            else -> changeOptInState(tracker)
        }

        val old = _uuid
        val new = tracker.uuid
        Timber.i("UUID: $old -> $new")
        _uuid = new
    }

    private fun changeOptInState(tracker: VrInteractiveTracking) {
    }

    /**
     * Holds the two queue subscriptions created in start. Its initializer runs at construction, so
     * it exists before start can be called.
     */
    private val disposables = CompositeDisposable()

}
