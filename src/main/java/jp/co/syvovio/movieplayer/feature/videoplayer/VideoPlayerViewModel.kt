/*
 * Shows a single video and keeps the player's controls, timers and saved resume point in sync with
 * what the player reports. The first read of playbackDataResult loads the playback source once and
 * shares it between two chains: one pairs it with an ad URL and the saved resume point for the
 * screen, and the other downloads thumbnail cues and preloads their images. The view writes player
 * state, position, duration and seek flags into the MutableLiveData fields, and the mapped
 * LiveData turn them into visibility, text and offset values. In init, observers turn player state
 * into a hide-controls timer, a 1-second info tick and resume saves, and onCleared disposes all of
 * them.
 */
package jp.co.syvovio.movieplayer.feature.videoplayer

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.AdRepository
import jp.co.syvovio.movieplayer.data.repository.ThumbnailRepository
import jp.co.syvovio.movieplayer.data.repository.UserStatsRepository
import jp.co.syvovio.movieplayer.data.repository.VideoRepository
import jp.co.syvovio.movieplayer.data.util.GlideDisposable
import jp.co.syvovio.movieplayer.lib.livedata.Event
import jp.co.syvovio.movieplayer.lib.livedata.LiveDataMap
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.lib.rx.ThrottleFirstIfRelay
import jp.co.syvovio.movieplayer.lib.rx.ThrottleFirstLiveData
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.PlaybackSource
import jp.co.syvovio.movieplayer.model.PlaybackSpeed
import jp.co.syvovio.movieplayer.model.PlaybackThumbnailCue
import jp.co.syvovio.movieplayer.model.UserPlaybackResume
import jp.co.syvovio.movieplayer.model.VideoRef
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import kotlin.math.min
import timber.log.Timber

/**
 * The primary constructor lets the disposable containers be passed in, so whoever creates the
 * model also decides where subscriptions are collected.
 */
class VideoPlayerViewModel(
    private val appContext: Context,
    private val video: VideoRef,
    private val videoRepository: VideoRepository,
    private val thumbnailRepository: ThumbnailRepository,
    private val userStatsRepository: UserStatsRepository,
    private val adRepository: AdRepository,
    private val schedulerProvider: SchedulerProvider,
    private val preferences: PreferencesHelper,
    private val disposables: CompositeDisposable,
    private val glideDisposables: GlideDisposable
) : ViewModel() {

    /**
     * Used for injection; it builds a new CompositeDisposable and a GlideDisposable tied to
     * appContext, so each model owns its own containers.
     */
    @Inject
    constructor(
        @Named("appContext") appContext: Context,
        video: VideoRef,
        videoRepository: VideoRepository,
        thumbnailRepository: ThumbnailRepository,
        userStatsRepository: UserStatsRepository,
        adRepository: AdRepository,
        preferences: PreferencesHelper,
        schedulerProvider: SchedulerProvider
    ) : this(
        appContext,
        video,
        videoRepository,
        thumbnailRepository,
        userStatsRepository,
        adRepository,
        schedulerProvider,
        preferences,
        CompositeDisposable(),
        GlideDisposable(appContext)
    )

    /**
     * Held outside the composite so that each restart can dispose only the previous tick;
     * onCleared clears it separately.
     */
    private var _playbackInfoUpdateTimerDisposable: Disposable? = null
    private var _systemUIEventTimerDisposable: Disposable? = null
    /**
     * Decides the text format for both position and duration, so a 59:59 position is shown as
     * 0:59:59 when the duration passes an hour.
     */
    private var _playbackOverHour: Boolean = false

    // -------- Events
    private val _playbackFinishedEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val playbackFinishedEvent: LiveData<Event<Unit>> get() = _playbackFinishedEvent
    private var _systemUIEvent = MutableLiveData<Event<SystemUIState>>()
    val systemUIEvent: LiveData<Event<SystemUIState>> get() = _systemUIEvent
    private val _playbackInfoUpdateEvent = MutableLiveData<Event<Unit>>()
    val playbackInfoUpdateEvent: LiveData<Event<Unit>> get() = _playbackInfoUpdateEvent

    // -------- PlaybackData
    private var _userPlaybackResume: UserPlaybackResume? = null
    /**
     * Written on a background scheduler once the cue file is downloaded, and read by searchForCue
     * from LiveData mappings; it stays null until then.
     */
    @Volatile private var _thumbnailCueList: List<PlaybackThumbnailCue>? = null
    var playbackSpeedIndex: Int
        get() = preferences.playbackSpeedIndex
        set(value) { preferences.playbackSpeedIndex = value }
    /**
     * Read from the stored index once, when the model is built.
     */
    var playbackSpeed: PlaybackSpeed = PlaybackSpeed.LIST[playbackSpeedIndex]
    private val _playbackDataResult: MutableLiveData<PlaybackDataResult> = MutableLiveData()
    /**
     * The first read starts loadPlaybackData; later reads return the same LiveData without loading
     * again.
     */
    val playbackDataResult: LiveData<PlaybackDataResult> by lazy {
        loadPlaybackData()
        _playbackDataResult
    }

    // -------- State
    val systemUIState: MutableLiveData<SystemUIState> = MutableLiveData()
    val playerState: MutableLiveData<LifecycleEvent> = MutableLiveData(null)
    val adExec: MutableLiveData<Boolean> = MutableLiveData(false)
    val settingsExec: MutableLiveData<Boolean> = MutableLiveData(false)
    val playbackDuration: MutableLiveData<Long?> = MutableLiveData(null)
    val playbackPosition: MutableLiveData<Long?> = MutableLiveData(null)
    val seekExec: MutableLiveData<Boolean> = MutableLiveData(false)
    val seekPosition: MutableLiveData<Long?> = MutableLiveData(null)
    /**
     * Built from seekPosition with a 100 ms window on the io scheduler; the thumbnail cue,
     * thumbnail position and position text all read this, not seekPosition.
     */
    private val throttleSeekPosition: LiveData<Long?> = ThrottleFirstLiveData.create(
        seekPosition,
        100, TimeUnit.MILLISECONDS, schedulerProvider.io,
        disposables
    )
    val playbackSubtitle: MutableLiveData<SubtitleItem> = MutableLiveData(SubtitleItem.NONE)

    // -------- UI
    val loadingProgressVisible: LiveData<Boolean> = LiveDataMap.map1Always(playerState) { playerState ->
        playerState == null ||
                playerState == LifecycleEvent.READY ||
                playerState == LifecycleEvent.BUFFERING
    }
    /**
     * Shown only while system UI is SHOW, the position is not exactly 0, and no seek, settings
     * panel or ad is active; a null position still counts as visible.
     */
    val controllerTopFrameVisible: LiveData<Boolean> = LiveDataMap.map5(
        systemUIState, playbackPosition, seekExec, settingsExec, adExec
    ) { systemUIState, position, seekExec, settingsExec, adFrameVisible  ->
        systemUIState == SystemUIState.SHOW && (position == null || position != 0L) && (seekExec != true) && (settingsExec != true) && (adFrameVisible != true)
    }
    val controllerCenterFrameVisible: LiveData<Boolean> = LiveDataMap.map5(
        systemUIState, playbackPosition, seekExec, settingsExec, adExec
    ) { systemUIState, position, seekExec, settingsExec, adFrameVisible ->
        systemUIState == SystemUIState.SHOW && (position == null || position != 0L) && (seekExec != true) && (settingsExec != true) && (adFrameVisible != true)
    }
    /**
     * Unlike the top and center frames, it stays visible during a seek, so the seek bar remains on
     * screen while it is dragged.
     */
    val controllerBottomFrameVisible: LiveData<Boolean> = LiveDataMap.map4(
        systemUIState, playbackPosition, settingsExec, adExec
    ) { systemUIState, position, settingsExec, adFrameVisible ->
        systemUIState == SystemUIState.SHOW && (position == null || position != 0L) && (settingsExec != true) && (adFrameVisible != true)
    }
    val settingsFrameVisible: LiveData<Boolean> = Transformations.map(settingsExec) { it }
    val playButtonVisible: LiveData<Boolean> = Transformations.map(loadingProgressVisible) { it -> !it }
    val playButtonResource: LiveData<Int> = Transformations.map(playerState) {
        if (it == LifecycleEvent.PLAY) R.drawable.ic_pause_48 else R.drawable.ic_play_48
    }
    val seekBarMax: LiveData<Int> = Transformations.map(playbackDuration) { it?.toInt() ?: 0 }
    /**
     * Progress updates only while a position exists and no seek is running, so a drag is not
     * overwritten by the player; the value lambda needs a non-null position, which the condition
     * checks.
     */
    val seekBarProgress: LiveData<Int> = LiveDataMap.map2Conditional(
        playbackPosition, seekExec, { position, seekExec ->
            position != null && seekExec != true
        }, { position, _ -> requireNotNull(position).toInt() })
    val playbackDurationText: LiveData<String> = Transformations.map(playbackDuration) { playbackDuration ->
        if (playbackDuration != null) msToTime(playbackDuration, _playbackOverHour) else ""
    }
    // While seeking, the seek position is shown instead of the playback position
    val playbackPositionText: LiveData<String> = LiveDataMap.map3Always(
        playbackPosition, seekExec, throttleSeekPosition
    ) { playbackPosition, seekExec, seekPosition ->
        val position = if (seekExec == true && seekPosition != null) seekPosition else playbackPosition
        // With _playbackOverHour false, 125000 ms shows as 2:05.
        if (position != null) msToTime(position, _playbackOverHour) else ""
    }

    /**
     * Gives null until the cue list has loaded or while no seek position is set.
     */
    val thumbnailCue: LiveData<PlaybackThumbnailCue?> = Transformations.map(throttleSeekPosition) { position ->
        searchForCue(position)
    }
    val thumbnailVisible: LiveData<Boolean> = LiveDataMap.map3Always(
        seekExec, thumbnailCue, adExec
    ) { seekExec, thumbnailCue, adFrameVisible -> (seekExec == true) && (thumbnailCue != null) && (adFrameVisible != true) }
    /**
     * The value is the seek fraction, capped at 1: 30000 of 120000 ms gives 0.25, and a missing or
     * zero duration gives null.
     */
    val thumbnailPosition: LiveData<Float?> = LiveDataMap.map2Always(
        throttleSeekPosition, playbackDuration
    ) { position, duration -> if (position != null && duration != null && duration > 0) min(position.toFloat() / duration, 1.0f) else null }

    private val subtitleNormalOffset = appContext.resources.getDimensionPixelSize(R.dimen.vp_subtitle_bottom_offset)
    /**
     * While the bottom controls are shown, subtitles are lifted by the control bar height so they
     * sit above it.
     */
    private val subtitleControlledOffset = subtitleNormalOffset + appContext.resources.getDimensionPixelSize(R.dimen.vp_control_bottom_height)
    val subtitleBottomOffset: LiveData<Int> = Transformations.map(controllerBottomFrameVisible) {
        if (it) subtitleControlledOffset else subtitleNormalOffset
    }

    val adFrameVisible: LiveData<Boolean> = Transformations.map(adExec) { it }

    // -------- Private LiveData
    private val nextSystemUIState: LiveData<SystemUIState> = LiveDataMap.map3(systemUIState, playerState, seekExec) {
        // HIDDEN is the next target only when the UI is showing, the player is playing and no seek
        // runs; every other mix gives SHOW.
        systemUIState, playerState, seekExec ->
        if (systemUIState == SystemUIState.SHOW && playerState == LifecycleEvent.PLAY && seekExec != true) SystemUIState.HIDDEN else SystemUIState.SHOW
    }

    // -------- Observable Relays and Transformers
    private val syncUserPlaybackResumeRelay = ThrottleFirstIfRelay<LifecycleEvent>(1, TimeUnit.SECONDS) { e -> e != LifecycleEvent.END }

    /**
     * Each observer uses observeForever, so it runs without a lifecycle owner for as long as the
     * model lives.
     */
    init {
        /**
         * Update System UI Timer
         */
        nextSystemUIState.observeForever { systemUIState -> updateSystemUIEventTimer(systemUIState!!) }

        /**
         * Update Playback Info Timer
         */
        playerState.observeForever { lifecycleEvent ->
            if (lifecycleEvent == LifecycleEvent.PLAY) resetPlaybackInfoUpdateTimer() else clearPlaybackInfoUpdateTimer()
            // Any state other than PLAY, null included, stops the info tick; only non-null states
            // go to the resume relay, which uses a 1-second window and a predicate that is false
            // only for END.
            lifecycleEvent?.let { syncUserPlaybackResumeRelay.emit(it) }
        }

        // toHours floors, so 3600000 ms sets the flag and 3599999 ms clears it; a null duration
        // leaves the previous value.
        playbackDuration.observeForever { value ->
            if (value != null) _playbackOverHour = TimeUnit.MILLISECONDS.toHours(value) > 0
        }

        // Sync User Playback Resume
        syncUserPlaybackResumeRelay.observable.flatMap {
            // Each save error is logged and turned into an empty result, so one failed save does
            // not end the relay subscription; a true result means playback finished and fires
            // playbackFinishedEvent on the UI scheduler.
            lifecycleEvent ->
            updateUserPlaybackResume(lifecycleEvent)
                    .doOnError { e -> Timber.e(e, "Sync onError:") }
                    .onErrorResumeNext(Observable.empty<Boolean>())
        }.observeOn(schedulerProvider.ui).subscribeBy(
            onNext = { playbackFinished -> if (playbackFinished) _playbackFinishedEvent.value = Event<Unit>(Unit) },
            onComplete = { },
            onError = { e -> Timber.e(e, "Sync onError:") }
        ).addTo(disposables)
    }

    /**
     * The two timers are not in the composite, so they are disposed here before the composite ends
     * the relay and load subscriptions and the Glide loads are cleared.
     */
    override fun onCleared() {
        clearPlaybackInfoUpdateTimer()
        clearSystemUIEventTimer()
        disposables.clear()
        glideDisposables.clear()
        super.onCleared()
    }

    /**
     * The volatile list is read once into a local so the null check and the search use the same
     * list; the first cue in list order that matches the position wins.
     */
    fun searchForCue(position: Long?): PlaybackThumbnailCue? {
        val thumbnailCueList = _thumbnailCueList
        return if (thumbnailCueList != null && position != null) {
            thumbnailCueList.firstOrNull { c -> c.match(position) }
        } else {
            null
        }
    }

    /**
     * publish() shares a single playback-source request between the ad and thumbnail chains;
     * nothing is requested until connect() at the end, after both chains have subscribed.
     */
    private fun loadPlaybackData() {
        val playbackSource = videoRepository.getPlaybackSource(video).toObservable().publish()

        val vmap = playbackSource.flatMapSingle<Pair<PlaybackSource, String>> {
            // Pairs the source with its ad URL so the zip below can use both.
            adRepository.getVmapUrl(it, null, null, null, null).map { u -> Pair(it, u) }
        }

        val userPlaybackResume = userStatsRepository.getUserPlaybackResume(video.refId)
                .map {
                    // A stored position equal to the duration is cleared, so a fully watched entry
                    // holds no position; the result is kept in _userPlaybackResume for later
                    // saves.
                    it.apply { if (position == duration) position = null }
                }.doOnSuccess { _userPlaybackResume = it }
                .toObservable()

        val thumbnailPreload = playbackSource.flatMap {
            val thumbnails = it.thumbnails
            // Only the first thumbnail track is used; with no tracks the chain completes without
            // downloading anything.
            if (thumbnails.isEmpty()) Observable.empty() else Observable.just(thumbnails[0])
        }.flatMap { thumbnail ->
            thumbnailRepository.downloadWebvtt(thumbnail.src)
        }.doOnNext {
            // The cue list is stored before preloading starts, so searchForCue can match cues
            // while their images are still loading.
            _thumbnailCueList = it
        }.flatMap {
            Observable.fromIterable(it)
        }.flatMapCompletable { cue ->
            thumbnailRepository.preloadThumbnail(cue, glideDisposables)
        }

        // Zip waits for both the ad pair and the resume point; the resume value is dropped here
        // because doOnSuccess has already stored it, and an error in either side becomes an Error
        // result.
        Observable.zip(vmap, userPlaybackResume, { vmap, _ ->
            PlaybackData(vmap.first, vmap.second, null)
        }).observeOn(schedulerProvider.ui).subscribeBy(
            onNext = { playbackData -> _playbackDataResult.value = PlaybackDataResult.Success(playbackData) },
            onError = { e -> _playbackDataResult.value = PlaybackDataResult.Error(Event(e)) }
        ).addTo(disposables)

        thumbnailPreload.observeOn(schedulerProvider.io).subscribeBy(
            onComplete = { Timber.d("Thumbnail: preload finished") },
            onError = { e -> Timber.e(e, "Thumbnail: onError") }
        ).addTo(disposables)

        playbackSource.connect()
    }

    // Formats as h:mm:ss, or m:ss when not over an hour
    private fun msToTime(durationInMs: Long, overHour: Boolean): String {
        // 3725000 ms gives 3725 s, so 1:02:05 when over an hour; without the flag the hours are
        // dropped and it shows 2:05.
        val durationInSec = durationInMs / 1000
        val sec = durationInSec % 60
        val min = (durationInSec / 60) % 60
        val hrs = (durationInSec / 60) / 60
        return if (overHour) String.format("%d:%02d:%02d", hrs, min, sec) else String.format("%d:%02d", min, sec)
    }

    private fun clearSystemUIEventTimer() {
        _systemUIEventTimerDisposable?.dispose()
        _systemUIEventTimerDisposable = null
    }

    private fun resetSystemUIEventTimer() {
        _systemUIEventTimerDisposable?.dispose()
        // After 5 seconds it posts HIDDEN as a one-shot event on the UI scheduler; a second call
        // disposes the pending timer first, which restarts the countdown.
        _systemUIEventTimerDisposable = Single.just(Unit).delay(5, TimeUnit.SECONDS).subscribeOn(schedulerProvider.io).observeOn(schedulerProvider.ui).subscribeBy(
            onSuccess = { _systemUIEvent.value = Event(SystemUIState.HIDDEN) },
            onError = { e -> Timber.e(e) }
        )
    }

    private fun clearPlaybackInfoUpdateTimer() {
        _playbackInfoUpdateTimerDisposable?.dispose()
        _playbackInfoUpdateTimerDisposable = null
    }

    private fun resetPlaybackInfoUpdateTimer() {
        _playbackInfoUpdateTimerDisposable?.dispose()
        // The first tick comes 1 second after start; each tick posts a one-shot event so the view
        // can read position and duration from the player.
        _playbackInfoUpdateTimerDisposable = Observable
                .interval(1, TimeUnit.SECONDS)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.ui)
                .subscribeBy(
                        onNext = { _playbackInfoUpdateEvent.value = Event(Unit) },
                        onComplete = { },
                        onError = { e -> Timber.e(e) }
                )
    }

    /**
     * HIDDEN as the next target starts the hide countdown, and SHOW cancels it, so the controls
     * stay up while paused or seeking.
     */
    private fun updateSystemUIEventTimer(systemUIState: SystemUIState) {
        when (systemUIState) {
            SystemUIState.HIDDEN -> {
                resetSystemUIEventTimer()
            }
            SystemUIState.SHOW -> {
                clearSystemUIEventTimer()
            }
        }
    }

    /**
     * Re-applying the current target on user input restarts the 5-second countdown while the video
     * is playing.
     */
    fun userOperationEvent() {
        nextSystemUIState.value?.let { updateSystemUIEventTimer(it) }
    }

    private fun updateUserPlaybackResume(lifecycleEvent: LifecycleEvent): Observable<Boolean> {
        val currentResume = _userPlaybackResume
        val currentDuration = playbackDuration.value
        val currentPosition = playbackPosition.value
        // Throws if adExec has been set to null; the value is only used in the log line below.
        val isAd = requireNotNull(adExec.value)

        Timber.d("Playback: state=$lifecycleEvent duration=$currentDuration position=$currentPosition, ad=$isAd")

        // Finished means END with under 2000 ms left: a duration of 600000 and a position of
        // 598500 leave 1500, so the playback counts as finished.
        val isFinished = currentDuration != null && currentDuration != 0L && currentPosition != null && lifecycleEvent == LifecycleEvent.END && currentDuration - currentPosition < 2000
        if (currentResume != null && currentDuration != null && currentDuration != 0L && currentPosition != null) {
            currentResume.duration = currentDuration
            currentResume.position = if (isFinished) currentDuration else currentPosition
            if (isFinished) {
                // Clearing the resume makes later events skip the save, and the position is moved
                // to the full duration.
                _userPlaybackResume = null
                playbackPosition.value = currentDuration
            }
            // The saved position becomes the full duration when finished; the result is emitted
            // only after the repository update completes.
            return userStatsRepository.updateUserPlaybackResume(currentResume).andThen(Observable.just(isFinished))
        } else {
            // Nothing is saved when no resume point was loaded, or when the duration is missing or
            // zero, or when the position is missing.
            Timber.d("Playback: resume not sync")
            return Observable.empty()
        }
    }
}
