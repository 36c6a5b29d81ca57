/*
 * Holds the state of a video player screen: it loads a live stream or an on-demand item with its
 * CSAI ads and resume point, hands the result to the view through data, and turns player lifecycle
 * events, position and duration into derived visibility, icon and text values for the controls.
 * The view writes the inputs (setPlayerStateValue, playbackPosition, playbackDuration, seekExec,
 * seekPosition, controlUIState). Observers registered in init react to them: they run the 200 ms
 * info ticker and the 3 s auto-hide timer, latch start and finish, and push each non-null
 * lifecycle event into a serialized relay that writes the resume record back through
 * userStatsRepository. loadData starts a load shared by a UI subscriber and a thumbnail preload
 * chain, and connects only after both are attached. onCleared stops the timers, the Rx
 * subscriptions and the Glide loads.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import javax.inject.Named
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.AdRepository
import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.data.repository.PlaybackRepository
import jp.co.syvovio.movieplayer.data.repository.ThumbnailRepository
import jp.co.syvovio.movieplayer.data.repository.UserStatsRepository
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.config.CatalogsConfig
import jp.co.syvovio.movieplayer.data.util.GlideDisposable
import jp.co.syvovio.movieplayer.lib.livedata.Event
import jp.co.syvovio.movieplayer.lib.livedata.LiveDataMap
import jp.co.syvovio.movieplayer.lib.rx.ThrottleFirstLiveData
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.ContentPlayback
import jp.co.syvovio.movieplayer.model.PlaybackQuality
import jp.co.syvovio.movieplayer.model.PlaybackSource
import jp.co.syvovio.movieplayer.model.PlaybackSpeed
import jp.co.syvovio.movieplayer.model.PlaybackThumbnailCue
import jp.co.syvovio.movieplayer.model.UserPlaybackResume
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.model.error.TFErrorHandler
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.model.STRCSAIAd
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Taking the LiveData sink, the CompositeDisposable and the Glide disposable holder as parameters
 * lets a caller supply them; the injected constructor below creates new ones.
 */
class ContentPlayerViewModel constructor(
    val debuggable: Boolean,
    private val appContext: Context,
    internal val contentPlayback: ContentPlayback,
    internal val playbackRepository: PlaybackRepository,
    private val thumbnailRepository: ThumbnailRepository,
    private val userStatsRepository: UserStatsRepository,
    internal val adRepository: AdRepository,
    private val catalogsRepository: CatalogsRepository,
    private val schedulerProvider: SchedulerProvider,
    private val dataSink: MutableLiveData<Event<ContentPlayerData>>,
    private val disposables: CompositeDisposable,
    private val glideDisposables: GlideDisposable
) : ViewModel() {


    @Inject
    constructor(
        @Named("debuggable") debuggable: Boolean,
        @Named("appContext") appContext: Context,
        contentPlayback: ContentPlayback,
        playbackRepository: PlaybackRepository,
        thumbnailRepository: ThumbnailRepository,
        userStatsRepository: UserStatsRepository,
        adRepository: AdRepository,
        catalogsRepository: CatalogsRepository,
        schedulerProvider: SchedulerProvider
    ) : this(
        debuggable,
        appContext,
        contentPlayback,
        playbackRepository,
        thumbnailRepository,
        userStatsRepository,
        adRepository,
        catalogsRepository,
        schedulerProvider,
        MutableLiveData(),
        CompositeDisposable(),
        GlideDisposable(appContext)
    )

    /**
     * Pending auto-hide countdown. It is replaced on every reset and disposed on SHOW, so at most
     * one runs at a time.
     */
    private var _controlUIEventTimerDisposable: Disposable? = null

    /**
     * Ticker that exists only while the player state is PLAY; it is null once cleared.
     */
    private var _playbackInfoUpdateTimerDisposable: Disposable? = null

    /**
     * Resume record for the current on-demand item. loadLive clears it, loadContent fetches it or
     * reuses it when next is true, and updateUserPlaybackResume writes position and duration into
     * it before saving.
     */
    internal var _userPlaybackResume: UserPlaybackResume? = null

    /**
     * Set by loadData from its isDvr argument. It also turns the PLAY icon from stop into pause.
     */
    var isDvrPlayback = false
    /**
     * Becomes true in updateDvrState once liveExec has been seen true. It feeds loadData's default
     * isDvr and the position seeding in loadData.
     */
    var isPlayLiveStarted = false

    /**
     * Updated by the playbackDuration observer; it selects h:mm:ss instead of m:ss in msToTime.
     */
    private var playbackOverHour = false

    @Volatile private var thumbnailCueList: List<PlaybackThumbnailCue>? = null

    val error = MutableLiveData<Event<TFError>>()

    /**
     * 再生中コンテンツのコンテントID（DVR再生時はDVR用のID）
     */
    var playbackContentId: String = contentPlayback.contentId

    /**
     * Whether the overlay controls are shown. The view sets it and it also forces SHOW when
     * playback finishes.
     */
    val controlUIState = MutableLiveData<ControlUIState>()
    val isFullscreen = MutableLiveData<Boolean>(false)

    /**
     * Last lifecycle event accepted by setPlayerStateValue; null until the first one arrives.
     */
    private val playerState = MutableLiveData<LifecycleEvent?>(null)

    val settingsExec = MutableLiveData<Boolean>(false)
    val adExec = MutableLiveData<Boolean>(false)
    val adMode = MutableLiveData<Boolean>(false)
    val liveExec = MutableLiveData<Boolean>(false)
    val dvrExec = MutableLiveData<Boolean>(false)

    /**
     * Both values are in milliseconds and are supplied by the view, except that loadData seeds the
     * position and a completed sync sets it to the duration.
     */
    val playbackDuration = MutableLiveData<Long?>(null)
    val playbackPosition = MutableLiveData<Long?>(null)
    /**
     * Latches to true through updatePlaybackStarted and is never set back to false in this class.
     */
    private val playbackStarted = MutableLiveData<Boolean>(false)

    val seekExec = MutableLiveData<Boolean>(false)
    val seekPosition = MutableLiveData<Long?>(null)

    /**
     * Seek position read through ThrottleFirstLiveData with a 100 ms window on the io scheduler;
     * its subscription is held in disposables, so onCleared stops it. It feeds the position text,
     * the preview cue and the preview offset.
     */
    private val throttleSeekPosition = ThrottleFirstLiveData.create(seekPosition,
            100L, TimeUnit.MILLISECONDS, schedulerProvider.io, disposables)

    val playbackResumeVisible = MutableLiveData<Boolean>(false)
    /**
     * True after ALL_COMPLETE, false again on PLAY or while seeking; see updatePlaybackFinished.
     */
    private val playbackFinished = MutableLiveData<Boolean>(false)

    /**
     * True only for IDLE and BUFFERING; a null state (nothing received yet) counts as not loading.
     */
    private val loading = LiveDataMap.map1Always(playerState) {
        when (it) {
            LifecycleEvent.IDLE,
            LifecycleEvent.BUFFERING
            -> true

            else -> false
        }
    }

    val loadingProgressVisibleBySystem = MutableLiveData<Boolean>(false)

    /**
     * The spinner needs loading with the resume prompt hidden, and a posted error hides it unless
     * loadingProgressVisibleBySystem is true. For example, loading=true, prompt=false, error set
     * and bySystem=false gives false; with bySystem=true it gives true.
     */
    val loadingProgressVisible = LiveDataMap.map4Always(loading, playbackResumeVisible, error,
        loadingProgressVisibleBySystem) { loading, playbackResumeVisible, error, bySystem ->
        loading == true && playbackResumeVisible == false && (error == null || bySystem == true)
    }

    /**
     * True only when the player is loading and the resume prompt is showing at the same time.
     */
    val clickCoverEnabled = LiveDataMap.map2(loading, playbackResumeVisible) {
        loading, playbackResumeVisible -> loading && playbackResumeVisible }

    /**
     * Controls show in state SHOW with the settings panel closed. During ads they are hidden only
     * when adExec and adMode are both true; one of them alone keeps them visible.
     */
    val controlUIVisible = LiveDataMap.map4(controlUIState, settingsExec, adExec, adMode) {
        controlUIState, settingsExec, adExec, adMode ->
        controlUIState == ControlUIState.SHOW && settingsExec != true &&
                (adExec != true || adMode != true)
    }

    /**
     * For live content the button waits until playback has started; for other content it follows
     * controlUIVisible alone.
     */
    val fullscreenButtonVisible = LiveDataMap.map3(controlUIVisible, liveExec, playbackStarted) {
        controlUIVisible, liveExec, playbackStarted -> controlUIVisible && (!liveExec || playbackStarted) }

    /**
     * The result depends only on controlUIVisible.
     */
    val settingsButtonVisible = LiveDataMap.map2(controlUIVisible, liveExec) {
        controlUIVisible, liveExec -> controlUIVisible }

    /**
     * While DVR playback is active the switch shows the play icon, which leads back to live;
     * otherwise it shows the DVR icon.
     */
    val dvrSwitchIconResource: LiveData<Int> = dvrExec.map { dvrExec ->
        if (dvrExec) { R.drawable.ic_player_play } else { R.drawable.ic_player_dvr } }

    val dvrStatusLabel: LiveData<Int> = dvrExec.map { dvrExec ->
        if (dvrExec) { R.string.content_player_back_to_live } else { R.string.content_player_distance_from_live } }

    /**
     * dvrAvailable is read inside the lambda rather than observed, so it is sampled whenever
     * controlUIVisible or playbackFinished emits.
     */
    val dvrStatusLabelVisible = LiveDataMap.map2(controlUIVisible, playbackFinished) {
        controlUIVisible, playbackFinished -> controlUIVisible && dvrAvailable && !playbackFinished
    }

    val dvrStatusLabelBackgroundResource: LiveData<Int> = dvrExec.map { dvrExec -> R.drawable.bg_video_detail_chip }

    val dvrSwitchText: LiveData<Int> = dvrExec.map { dvrExec ->
        if (dvrExec) R.string.content_player_start_live else R.string.content_player_watch_from_start }

    val dvrSwitchVisible = LiveDataMap.map2(controlUIVisible, playbackFinished) {
        controlUIVisible, playbackFinished -> controlUIVisible && dvrAvailable && !playbackFinished
    }

    /**
     * Needs playback started, not finished and not seeking, and the content must be DVR-capable or
     * not live.
     */
    val controlUICenterFrameVisible = LiveDataMap.map5(controlUIVisible, liveExec, playbackStarted,
        playbackFinished, seekExec) {
        controlUIVisible, liveExec, playbackStarted, playbackFinished, seekExec ->
        controlUIVisible && (dvrAvailable || !liveExec) && playbackStarted &&
                !playbackFinished && !seekExec
    }

    /**
     * With DVR available the skip buttons follow dvrExec only. Otherwise they need non-live
     * content and a position at least 1 s away from both ends.
     */
    val controlUICenterFrameVisibleSkipVisible = LiveDataMap.map5(controlUIVisible, liveExec,
        dvrExec, playbackDuration, playbackPosition) {
        controlUIVisible, liveExec, dvrExec, playbackDuration, playbackPosition ->
        // 先頭・末尾の1秒以内でなければスキップ可能
        val playbackPositionSkipable = playbackPosition != null && playbackDuration != null &&
                playbackPosition in 1000L..(playbackDuration - 1000L)
        // For a 60000 ms duration, positions 1000..59000 allow skipping, so 500 or 59500 hides the
        // buttons. Any duration under 2000 ms gives an empty range.
        controlUIVisible && if (dvrAvailable) dvrExec else (!liveExec && playbackPositionSkipable) }

    /**
     * The portrait bottom bar is for started, non-live, non-seeking playback. For DVR content it
     * also hides once playback has finished.
     */
    val normalControlUIBottomFrameVisible = LiveDataMap.map6(controlUIVisible, isFullscreen,
        liveExec, playbackStarted, playbackFinished, seekExec) {
        controlUIVisible, isFullscreen, liveExec, playbackStarted, playbackFinished, seekExec ->
        controlUIVisible && !isFullscreen && !liveExec && playbackStarted && !seekExec && !(dvrAvailable && playbackFinished)
    }

    val normalControlUIBottomFramePositionTextVisible = LiveDataMap.map2(
        normalControlUIBottomFrameVisible, liveExec) {
        // Position text appears only for content that is neither DVR-capable nor live.
        normalControlUIBottomFrameVisible, liveExec -> normalControlUIBottomFrameVisible && !dvrAvailable && !liveExec
    }

    val fullscreenControlUIBottomFrameVisible = LiveDataMap.map5(controlUIVisible, isFullscreen,
        liveExec, playbackStarted, playbackFinished) {
        // && binds tighter than ||, so the middle term reads as (DVR available and not finished)
        // or not live.
        controlUIVisible, isFullscreen, liveExec, playbackStarted, playbackFinished ->
        controlUIVisible && isFullscreen && (dvrAvailable && !playbackFinished || !liveExec) && playbackStarted }

    val fullscreenControlUIBottomFramePositionTextVisible = LiveDataMap.map2(
        fullscreenControlUIBottomFrameVisible, liveExec) {
        fullscreenControlUIBottomFrameVisible, liveExec ->
        fullscreenControlUIBottomFrameVisible && !dvrAvailable && !liveExec
    }

    /**
     * Extra margin applies only when the fullscreen bottom frame is shown for DVR-capable content.
     */
    val fullscreenLiveControlUIMarginEnable: LiveData<Boolean> = fullscreenControlUIBottomFrameVisible.map {
        x -> x && dvrAvailable }

    /**
     * The live frame shows for DVR content until it finishes, or whenever liveExec is true.
     */
    val liveControlUIFrameVisible = LiveDataMap.map3(controlUIVisible, liveExec, playbackFinished) {
        controlUIVisible, liveExec, playbackFinished ->
        controlUIVisible && ((dvrAvailable && !playbackFinished) || liveExec)
    }

    val liveMarkerResource: LiveData<Int> = dvrExec.map {
        if (it) R.drawable.live_label else R.drawable.live }

    /**
     * The large play button appears after finishing, once the spinner is gone; it does not depend
     * on controlUIVisible.
     */
    val playButtonVisible = LiveDataMap.map2(loadingProgressVisible, playbackFinished) {
        loading, currentPlaybackFinished -> !loading && currentPlaybackFinished }

    /**
     * Restart is offered only for plain on-demand content: not DVR-capable, not live, finished,
     * and no spinner.
     */
    val restartButtonVisible = LiveDataMap.map4(controlUIVisible, loadingProgressVisible, playbackFinished,
        liveExec) {
        controlUIVisible, loadingProgressVisible, playbackFinished, liveExec ->
        controlUIVisible && !loadingProgressVisible && playbackFinished && !dvrAvailable && !liveExec
    }

    val outerSeekBarVisible = LiveDataMap.map2(controlUIVisible, liveExec) { controlUIVisible, liveExec ->
        controlUIVisible && (dvrAvailable || !liveExec) }

    val fullscreenButtonResource: LiveData<Int> = isFullscreen.map {
        if (it) R.drawable.ic_player_fullscreen_exit else R.drawable.ic_player_fullscreen }

    // TIMELINE_UPDATEでは直前のアイコンを維持する
    val playButtonResource: LiveData<Int> = playerState.map {
        val current = _playButtonResource
        if (it == LifecycleEvent.TIMELINE_UPDATE && current != null) current
        else when (it) {
            LifecycleEvent.PLAY -> if (dvrAvailable && !isDvrPlayback) R.drawable.ic_player_stop else R.drawable.ic_pause
            else -> R.drawable.icon_resume
        }
    }

    /**
     * Milliseconds become Int seek bar units; a null duration gives 0.
     */
    val seekBarMax: LiveData<Int> = playbackDuration.map {
        if (it != null) it.toInt() else 0 }

    /**
     * The condition is false while seeking and when the position is null. Otherwise the mapper
     * passes the position in ms as Int, so the bar tracks playback only while the user is not
     * dragging.
     */
    val seekBarProgress = LiveDataMap.map2Conditional(playbackPosition, seekExec,
        mapper = { currentMs, seekExec -> if (currentMs != null) currentMs.toInt() else 0 },
        condition = { currentMs, seekExec -> if (seekExec == true) false else currentMs != null })

    /**
     * Formatting depends on playbackOverHour at the moment the duration emits.
     */
    val playbackDurationText: LiveData<String> = playbackDuration.map {
        if (it != null) msToTime(it, playbackOverHour) else "" }

    // シーク中はシーク位置を表示する
    val playbackPositionText = LiveDataMap.map3Always(playbackPosition, seekExec, throttleSeekPosition) {
        currentMs, seekExec, seekPos ->
        val ms = if (seekExec == true && seekPos != null) seekPos else currentMs
        if (ms != null) msToTime(ms, playbackOverHour) else ""
    }

    /**
     * Each throttled seek position is looked up in the downloaded cue list, so this stays null
     * until the preload chain has stored cues.
     */
    val thumbnailCue: LiveData<PlaybackThumbnailCue?> = throttleSeekPosition.map {
        searchForCue(it)
    }

    // 条件
    // 1. シーク操作中
    // 2. thumbnailCueがnullではない（プレビュー画像があるとき）
    // 3. CSAI広告再生中は出さない
    val thumbnailVisible = LiveDataMap.map3Always(seekExec, thumbnailCue, adMode) { seekExec, thumbnailCue, adMode ->
        seekExec == true && thumbnailCue != null && adMode == false
    }

    /**
     * Returns the preview offset as a percentage of the duration: a seek to 30000 of 120000 ms
     * gives 25f; a missing value gives 0f.
     */
    val thumbnailPosition = LiveDataMap.map2Always(throttleSeekPosition, playbackDuration) {
        seekPosition, duration ->
        if (seekPosition != null && duration != null) {
            seekPosition.toFloat() / duration.toFloat() * 100 } else 0f }

    /**
     * Pixel sizes resolved once at construction. The offsets used while controls are shown add the
     * bar height for portrait or for fullscreen to the base offset.
     */
    private val subtitleNormalOffset =
        appContext.resources.getDimensionPixelSize(R.dimen.content_player_subtitle_bottom_offset)
    private val subtitleControlledOffsetPortrait =
        appContext.resources.getDimensionPixelSize(R.dimen.content_player_subtitle_bottom_height_portrait) +
                subtitleNormalOffset
    private val subtitleControlledOffsetFullScreen = subtitleNormalOffset +
            appContext.resources.getDimensionPixelSize(R.dimen.content_player_subtitle_bottom_height_fullscreen)

    val subtitleBottomOffset = LiveDataMap.map2(controlUIVisible, isFullscreen) {
        controlUIVisible, isFullscreen ->
        if (!controlUIVisible) subtitleNormalOffset
        else if (isFullscreen) subtitleControlledOffsetFullScreen
        else subtitleControlledOffsetPortrait
    }

    /**
     * The ad frame shows only when adExec and adMode are both true.
     */
    val adFrameVisible = LiveDataMap.map2(adExec, adMode) {
        adExec, adMode -> adExec && adMode
    }

    /**
     * Receives HIDDEN when the 3 s auto-hide timer fires; the view decides what to do with it.
     */
    private var _onControlUIEvent = MutableLiveData<Event<ControlUIState>>()

    /**
     * Timer target: while playing and not seeking (seekExec must be exactly false) it passes
     * controlUIState through. In every other case it yields SHOW, which cancels auto-hide so the
     * controls stay up when paused, buffering or dragging.
     */
    private val nextControlUIState = LiveDataMap.map3(controlUIState, playerState, seekExec) {
        controlUIState, playerState, seekExec ->
        if (playerState == LifecycleEvent.PLAY && seekExec == false) controlUIState else ControlUIState.SHOW
    }

    private val _playbackFinishedEvent = MutableLiveData<Event<Unit>>()

    private val _playbackInfoUpdateEvent = MutableLiveData<Event<Unit>>()

    /**
     * toSerialized makes concurrent accept calls deliver in order. The behavior relay keeps the
     * latest player state for the resume sync.
     */
    private val syncUserPlaybackResumeRequest: Relay<LifecycleEvent> =
        BehaviorRelay.create<LifecycleEvent>().toSerialized()

    init {
        Timber.d("[init]")

        // ControlUIのタイマーイベントを調整
        nextControlUIState.observeForever { controlUIState ->
            updateControlUIEventTimer(controlUIState)
        }

        // Starting or ending a seek recomputes the finished flag against the current player state.
        seekExec.observeForever {
            updatePlaybackFinished(playerState.value, it)
        }

        // Order per state: finished flag, start latch, info ticker, then resume sync. PLAY
        // restarts the ticker, the listed states stop it, and any other state leaves it as it is.
        playerState.observeForever {
            updatePlaybackFinished(it, seekExec.value)
            updatePlaybackStarted()

            when (it) {
                LifecycleEvent.PLAY -> resetPlaybackInfoUpdateTimer()
                LifecycleEvent.PAUSE,
                LifecycleEvent.BUFFERING,
                LifecycleEvent.CONTENT_COMPLETE,
                LifecycleEvent.ALL_COMPLETE,
                LifecycleEvent.IDLE -> clearPlaybackInfoUpdateTimer()
                else -> {}
            }

            if (it != null) {
                syncUserPlaybackResumeRequest.accept(it)
            }
        }

        // 1時間以上のコンテンツは時間表示を含める
        playbackDuration.observeForever {
            // 3600000 ms gives 1 and so true; 3599999 ms gives 0 and so false. A null duration
            // leaves the flag unchanged.
            if (it != null) playbackOverHour = (it / 3600000L) > 0L
        }

        // 再生スタートのチェック
        playbackPosition.observeForever(object : Observer<Long?> {
            override fun onChanged(currentMs: Long?) {
                // updatePlaybackStarted returns true once latched, so the observer removes itself
                // and later positions skip the check.
                if (updatePlaybackStarted()) {
                    playbackPosition.removeObserver(this) }
            }
        })

        // Finishing forces the controls visible, which in turn cancels the auto-hide timer.
        playbackFinished.observeForever {
            when (it) {
                true -> controlUIState.value = ControlUIState.SHOW
                else -> {}
            }
        }

        // 再生ポジションの同期
        syncUserPlaybackResumeRequest
                .serialize()
                .flatMap {
                    // Each event's sync runs inside flatMap and its error is logged and turned
                    // into an empty stream, so one failed write does not end the subscription for
                    // later events.
                    updateUserPlaybackResume(it)
                            .doOnError { e -> Timber.w(e) }
                            .onErrorResumeNext(Observable.empty<Boolean>())
                }
                .observeOn(schedulerProvider.ui)
                .subscribeBy(
                        onError = { Timber.w(it) },
                        onComplete = {}) {
                    // True comes only from an ALL_COMPLETE sync whose write completed; it raises
                    // playbackFinishedEvent on the ui scheduler.
                    if (it) {
                        _playbackFinishedEvent.value = Event(Unit)
                    }
                }
                .addTo(disposables)
    }

    /**
     * The two timer disposables are not held in disposables, so they are cleared separately before
     * the Rx subscriptions and the pending Glide loads.
     */
    override fun onCleared() {
        Timber.d("[onCleared]")
        clearPlaybackInfoUpdateTimer()
        clearControlUIEventTimer()
        disposables.clear()
        glideDisposables.clear()
        super.onCleared()
    }

    val data: LiveData<Event<ContentPlayerData>>
        get() = dataSink

    /**
     * These getters read playbackRepository on every access and cache nothing here.
     */
    val playbackSpeedIndex: Int get() = playbackRepository.playbackSpeedIndex
    val playbackSpeed: PlaybackSpeed get() = playbackRepository.playbackSpeed
    val playbackQuality: PlaybackQuality get() = playbackRepository.playbackQuality
    val playbackSubtitlesON: Boolean get() = playbackRepository.playbackSubtitlesON

    val refId: String
        get() = playbackContentId

    /**
     * Returns the first cue whose match accepts the time. It returns null when the cues are not
     * downloaded yet or the time is null.
     */
    private fun searchForCue(currentMs: Long?): PlaybackThumbnailCue? {
        Timber.d("[searchForCue]")
        val cueList = thumbnailCueList
        if (cueList != null && currentMs != null) {
            return cueList.firstOrNull { it.match(currentMs) }
        }
        return null
    }

    /**
     * Mutable accumulator passed down loadLive's chain; each step fills one field and passes the
     * same object on.
     */
    internal class TmpLiveData(
        var playbackSource: PlaybackSource? = null,
        var csaiAds: List<STRCSAIAd>? = null,
        var csaiAdFields: Map<String, String>? = null)

    internal class TmpVodData(
        var playbackSource: PlaybackSource? = null,
        var csaiAds: List<STRCSAIAd>? = null,
        var csaiAdFields: Map<String, String>? = null,
        var vmapUrl: String? = null)

    /**
     * The steps run in order because each needs the source: fetch the source, then its CSAI ads,
     * then its ad fields (passing true), then BuildPlaybackData. A missing source makes
     * requireNotNull throw, which ends the Single with an error. Clearing the resume record stops
     * updateUserPlaybackResume from syncing live playback.
     */
    private fun loadLive(contentId: String): Single<ContentPlayerData> {
        Timber.d("[loadLive]")
        _userPlaybackResume = null
        return Single.just(TmpLiveData())
            .flatMap { d ->
                playbackRepository.getPlaybackSource(contentId).map {
                    d.playbackSource = it; d } }
            .flatMap { d -> adRepository.getCsaiAds(requireNotNull(d.playbackSource)).map {
                d.csaiAds = it; d } }
            .flatMap { d -> adRepository.getCsaiAdFields(requireNotNull(d.playbackSource), true)
                    .map { d.csaiAdFields = it; d } }
            .map { BuildPlaybackData(it) }
    }

    /**
     * defer reads _userPlaybackResume at subscribe time. When next is true and a record is cached
     * it is reused, and reset with setFresh when restart is true; otherwise it is fetched and
     * cached. loadData passes its reload flag as next and its resume flag as restart.
     */
    private fun loadContent(
            contentId: String,
            next: Boolean,
            restart: Boolean,
            appLinkPos: Long
    ): Single<ContentPlayerData> {
        Timber.d("[loadContent]")
        return Single.defer {
            val resume = _userPlaybackResume
            if (next && resume != null) {
                if (restart) { resume.setFresh() }
                Single.just(resume)
            }
            else
                userStatsRepository.getUserPlaybackResume(contentId)
                        .doOnSuccess { _userPlaybackResume = it }
        }.flatMap { LoadContentFunction(next, this, appLinkPos, contentId)(it) }
    }

    /**
     * The default isDvr is evaluated at call time: DVR-capable content, not already in DVR
     * playback, and live playback already started.
     */
    fun loadData(
        reload: Boolean,
        resume: Boolean,
        isDvr: Boolean = dvrAvailable && !isDvrPlaying && isPlayLiveStarted,
        pos: Long = 0L,
    ) {

        Timber.d("[loadData] $reload $resume $isDvr")

        isDvrPlayback = isDvr

        // DVR再生時はDVR用のコンテントIDを優先する
        playbackContentId = if (isDvr)
                // Falls back to the normal content id when customData or its dvr value is null.
                contentPlayback.customData?.dvr ?: contentPlayback.contentId
            else
                contentPlayback.contentId

        // DVR playback is treated as not live, so it goes through loadContent with the DVR id.
        val isLive = if (isDvrPlayback) false else contentPlayback.contentType.isLive

        Timber.d("loadData: isDvrPlayback=$isDvrPlayback, " +
                "contentId=$playbackContentId, isLive=$isLive")

        // publish makes a shared ConnectableObservable, so the load runs once for both subscribers
        // below.
        val connectableObservable = if (isLive) {
            loadLive(playbackContentId)
        } else {
            loadContent(playbackContentId, reload, resume, pos)
        }.toObservable().publish()

        connectableObservable
            .observeOn(schedulerProvider.ui)
            .subscribeBy(
                    onError = {
                        Timber.w(it)
                        val error = TFErrorHandler.handle(it)
                        this.error.value = Event(error)
                    },
                    onComplete = { Timber.d("loadData completed") },
                    onNext = {
                        if (it is ContentPlayerData.Playback) {
                            // In DVR mode after live start the position is seeded from the current
                            // seek position; otherwise it comes from the resume record. Either one
                            // falls back to 0 when null.
                            playbackPosition.value = if (dvrAvailable && isPlayLiveStarted) seekPosition.value ?: 0L else it.userPlaybackResume?.position ?: 0L
                        }
                        dataSink.value = Event(it)
                    }
            ).addTo(disposables)

        // サムネイルのプリロード
        connectableObservable
           .flatMap { FirstThumbnailSelector(it) }
           .flatMap {
               // Each source picked by FirstThumbnailSelector from the loaded data supplies a src
               // whose WebVTT is downloaded as a cue list.
               thumbnailRepository.downloadWebvtt(it.src)
           }
           .doOnNext {
               // Cues are stored before any image preload, so seek previews can match as soon as
               // the list arrives.
               thumbnailCueList = it
           }
           .flatMap {
               Observable.fromIterable(it) }
           .flatMapCompletable {
               // Each cue's image is preloaded, with the loads tracked in glideDisposables so
               // onCleared can cancel them.
               thumbnailRepository.preloadThumbnail(it, glideDisposables)
           }
           .observeOn(schedulerProvider.io)
           .subscribeBy(
                   onError = { Timber.w(it) },
                   onComplete = { Timber.d("thumbnail preload completed") }
           ).addTo(disposables)

        // connect comes last so both subscribers receive the single load.
        connectableObservable.connect()
    }

    /**
     * Only the eight listed events reach playerState and all others are ignored. READY is dropped
     * once playback has started, so it cannot replace the state that followed the first PLAY.
     */
    fun setPlayerStateValue(event: LifecycleEvent) {
        when (event) {
            LifecycleEvent.IDLE,
            LifecycleEvent.BUFFERING,
            LifecycleEvent.READY,
            LifecycleEvent.PLAY,
            LifecycleEvent.PAUSE,
            LifecycleEvent.CONTENT_COMPLETE,
            LifecycleEvent.ALL_COMPLETE,
            LifecycleEvent.TERMINATE
            ->
                if (!(playbackStarted.value == true && event == LifecycleEvent.READY))
                    playerState.value = event
            else -> {}
        }
    }

    val isLivePlaying: Boolean get() = liveExec.value ?: false
    val dvrAvailable: Boolean get() = contentPlayback.dvrAvailable()
    val dvrStartTimeMillis: Long get() = contentPlayback.getDvrStartTimeMillis() ?: 0L
    val isDvrPlaying: Boolean get() = dvrExec.value ?: false

    /**
     * dvrExec is computed before isPlayLiveStarted is set, so the first call during live playback
     * still leaves dvrExec false. It turns true only on a later DVR load after live playback has
     * started.
     */
    fun updateDvrState() {
        Timber.d("[updateDvrState]")
        if (dvrAvailable) dvrExec.value = isPlayLiveStarted && isDvrPlayback
        if (isLivePlaying) isPlayLiveStarted = true
    }

    /**
     * Seeking always clears the flag. Otherwise PLAY clears it, ALL_COMPLETE sets it, and every
     * other state keeps the previous value.
     */
    private fun updatePlaybackFinished(playerState: LifecycleEvent?, seekExec: Boolean?) {
        Timber.d("[updatePlaybackFinished]")

        if (seekExec == true) {
            playbackFinished.value = false
            return
        }

        when (playerState) {
            LifecycleEvent.PLAY -> playbackFinished.value = false
            LifecycleEvent.ALL_COMPLETE -> playbackFinished.value = true
            else -> {}
        }
    }

    val playbackFinishedEvent: LiveData<Event<Unit>> get() = _playbackFinishedEvent
    val playbackInfoUpdateEvent: LiveData<Event<Unit>> get() = _playbackInfoUpdateEvent

    private fun clearPlaybackInfoUpdateTimer() {
        Timber.d("[clearPlaybackInfoUpdateTimer]")
        _playbackInfoUpdateTimerDisposable?.dispose()
        _playbackInfoUpdateTimerDisposable = null
    }

    /**
     * Disposes any running ticker first, then emits playbackInfoUpdateEvent every 200 ms on the ui
     * scheduler until it is cleared.
     */
    private fun resetPlaybackInfoUpdateTimer() {
        Timber.d("[resetPlaybackInfoUpdateTimer]")
        _playbackInfoUpdateTimerDisposable?.dispose()
        _playbackInfoUpdateTimerDisposable = Observable.interval(200, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.ui)
            .subscribeBy(
                onError = { Timber.w(it) },
                onComplete = {},
            ) {
                _playbackInfoUpdateEvent.value = Event(Unit)
            }
    }

    /**
     * Latches on the first PLAY that has a position of 0 or more. It returns false while either
     * value is still null, and true on every later call.
     */
    private fun updatePlaybackStarted(): Boolean {
        if (playbackStarted.value == true) return true

        val currentMs = playbackPosition.value ?: return false
        val state = playerState.value ?: return false

        // 初回のみセット
        if (state == LifecycleEvent.PLAY && 0L <= currentMs) {
            Timber.d("[updatePlaybackStarted] playbackStarted=TRUE currentMs=$currentMs state=$state")
            playbackStarted.value = true
            return true
        }
        return false
    }

    /**
     * Gives playButtonResource's mapper its own last value.
     */
    private val _playButtonResource: Int?
        get() = playButtonResource.value

    val onControlUIEvent: LiveData<Event<ControlUIState>> get() = _onControlUIEvent

    private fun clearControlUIEventTimer() {
        Timber.d("[clearControlUIEventTimer]")
        _controlUIEventTimerDisposable?.dispose()
        _controlUIEventTimerDisposable = null
    }

    /**
     * Disposing the previous timer restarts the countdown, so HIDDEN is sent 3 s after the latest
     * reset.
     */
    private fun resetControlUIEventTimer() {
        Timber.d("[resetControlUIEventTimer]")
        _controlUIEventTimerDisposable?.dispose()
        _controlUIEventTimerDisposable = Single.just(Unit)
                .delay(3L, TimeUnit.SECONDS)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.ui)
                .subscribeBy(
                        onError = { Timber.w(it) },
                        onSuccess = { _onControlUIEvent.value = Event(ControlUIState.HIDDEN) }
                )
    }

    /**
     * SHOW cancels the countdown and HIDDEN starts it again.
     */
    private fun updateControlUIEventTimer(controlUIState: ControlUIState) {
        Timber.d("[updateControlUIEventTimer]")
        when (controlUIState) {
            ControlUIState.SHOW -> clearControlUIEventTimer()
            ControlUIState.HIDDEN -> resetControlUIEventTimer()
        }
    }

    /**
     * Called on a user action. If the controls are shown it restarts the 3 s hide countdown, if
     * hidden it cancels any countdown, and with no state it does nothing. controlUIState itself is
     * not changed here.
     */
    fun userOperationEvent() {
        Timber.d("[userOperationEvent]")
        when (controlUIState.value) {
            ControlUIState.SHOW -> updateControlUIEventTimer(ControlUIState.HIDDEN)
            ControlUIState.HIDDEN -> updateControlUIEventTimer(ControlUIState.SHOW)
            null -> {}
        }

    }

    /**
     * Syncs only when a resume record exists, the duration is over 0 and the position is at least
     * 1 ms; otherwise it emits nothing. A finished item (real or by hasVirtFinished) deletes the
     * record, and anything else updates it. After the write it emits whether the event was
     * ALL_COMPLETE, and only then is the view position moved to the duration.
     */
    private fun updateUserPlaybackResume(lifecycleEvent: LifecycleEvent): Observable<Boolean> {
        val resume = _userPlaybackResume
        val duration = playbackDuration.value
        val position = playbackPosition.value
        val ad = requireNotNull(adMode.value)
        Timber.d("[updateUserPlaybackResume]Playback: state=$lifecycleEvent duration=$duration position=$position, ad=$ad")
        if (resume != null && duration != null && duration > 0L && position != null && position >= 1L) {
            val realFinished = lifecycleEvent == LifecycleEvent.ALL_COMPLETE
            // 視聴済みとみなせる場合はレジューム情報を削除する
            val finished = realFinished || hasVirtFinished(position, duration)
            resume.duration = duration
            resume.position = position
            if (realFinished) {
                playbackPosition.value = duration
            }
            val completable = if (finished) userStatsRepository.deleteUserPlaybackResume(resume)
                else userStatsRepository.updateUserPlaybackResume(resume)
            return completable.andThen(Observable.just(realFinished))
        }
        Timber.d("Playback: resume not sync")
        return Observable.empty()
    }

    /**
     * Seconds are rounded up: 59500 ms gives second=60, which is carried into the minute and shown
     * as "1:00". With hours, 3725000 ms gives "1:02:05". Negative input shows zero.
     */
    private fun msToTime(ms: Long, overHour: Boolean): String {
        val seconds = if (ms >= 0) ms / 1000  else 0
        val second = Math.ceil((if (ms >= 0) ms.toFloat() / 1000 % 60 else 0f).toDouble()).toInt()
        val minute = (seconds + if (second == 60) 1 else 0) / 60 % 60
        val hour = (seconds + if (second == 60) 1 else 0) / 60 / 60

        return if (overHour)
            String.format("%d:%02d:%02d", hour, minute, if (second == 60) 0 else second)
        else
            String.format("%d:%02d", minute, if (second == 60) 0 else second)
    }

    /**
     * Returns whatever config catalogsRepository has stored locally, or null.
     */
    private fun getCachedCatalogsConfig(): CatalogsConfig? = catalogsRepository.getLocalCatalogsConfig()

    /**
     * 残り10秒以内、または残りが全体の1%以内なら視聴済みとみなす
     */
    private fun hasVirtFinished(position: Long, duration: Long): Boolean {
        // For a one-hour item (3600000 ms) the 1% rule wins, so 36000 ms left already counts as
        // watched; for a ten-minute item the 10 s rule is the larger margin.
        val leftTime = duration - position
        return leftTime <= 10*1000 || leftTime * 100 <= duration
    }
}
