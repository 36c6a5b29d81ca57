/*
 * Sends AppsFlyer playback events for one episode at a time through AppsFlyerRepository. prepare
 * stores the content, referer and controller and registers playerListener, which reports a start
 * on READY, starts a one-second timer on PLAY, banks the elapsed play span on other events once
 * the player stops playing, and reports in-stream ad start and completion. Timer ticks check
 * whether total play time has passed 10 seconds and the position 90% of the duration, each
 * reported once until detach resets everything and unregisters the listener.
 */
package jp.co.syvovio.movieplayer.feature.appsflyer

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import java.util.Timer
import javax.inject.Inject
import javax.inject.Named
import jp.co.syvovio.movieplayer.data.repository.AppsFlyerRepository
import jp.co.syvovio.movieplayer.model.RefererData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.model.STRAd
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.player.STRPlayerListener
import kotlin.concurrent.timerTask
import timber.log.Timber

typealias PlaybackController = STRPlayBackController

class AppsFlyerViewModel @Inject constructor(
    @Named("appContext") appContext: Context,
    private val afRepository: AppsFlyerRepository
) : ViewModel() {

    companion object {
        const val TAG = "AppsFlyerViewModel:"
        const val PLAYING_TIMER_INTERVAL = 1000L // 1000 milliseconds
    }

    private var _playbackController: PlaybackController? = null

    private var _content: EpisodeData? = null

    private var _refererData: RefererData? = null

    /* 直近の再生開始時刻（ミリ秒） */
    private var startPlayingMillis: Long = 0

    /* Pause/Resume を含んだ再生時間の合計ミリ秒数 */
    private var totalPlayingMillis: Long = 0
        get() = field + getPlayingMillis()
        set(value) {
            // Reads return the stored sum plus getPlayingMillis(), the time since
            // startPlayingMillis. Writes don't replace: zero or less clears the sum and a positive
            // value is added, so stored 5,000 with 3,000 assigned leaves 8,000.
            if (value <= 0) {
                field = 0
            } else {
                field += value
            }
        }

    /**
     * False only while a play span is open: handlePbPlay clears it and updateTotalPlayingMillis
     * sets it after banking, so each span is added once however many non-playing events follow.
     */
    private var isModifiedTotalPlayingMillis = true

    /* 動画の再生タイマー */
    private var playingTimer: Timer? = null

    /* タイマー経由でイベントを送った後に代入する、経過時間(sec) */
    private var trackedPlaybackSeconds: Long = 0

    /* タイマー経由でイベントを送った後に代入する、再生済み尺の割合(0~1.0) */
    private var trackedPlaybackPercentage: Float = 0f

    /* インストリーム広告再生中は true */
    private var isPlayingAd: Boolean = false

    /* メインスレッドの Handler */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val playerListener = object : STRPlayerListener {

        /* LifecycleEvent の通知を受ける */
        override fun onReceiveLifecycleEvent(lifecycleEvent: LifecycleEvent) {
            Timber.d("$TAG LifecycleEvent=$lifecycleEvent")
            Timber.d("$TAG isPlaying=${_playbackController?.isPlaying()}")
            Timber.d("$TAG isPlayingAd=${_playbackController?.isPlayingAd()}")

            // 動画再生に関するイベント
            when (lifecycleEvent) {
                // 動画ソース準備完了時
                LifecycleEvent.READY -> {
                    afRepository.eventStartPlayContents(makeEventParam())
                }
                // 再生中開始時
                LifecycleEvent.PLAY -> {
                    handlePbPlay()
                }
                else -> {
                    // Every event other than READY and PLAY lands here; handleNotPlaying checks
                    // whether the player still reports playing.
                    handleNotPlaying()
                }
            }
        }

        override fun onAdEvent(ad: STRAd?) {
            Timber.d("$TAG ad.eventType=${ad?.eventType}")
            Timber.d("$TAG isPlaying=${_playbackController?.isPlaying()}")
            Timber.d("$TAG isPlayingAd=${_playbackController?.isPlayingAd()}")

            // インストリーム広告に関するイベント
            when (ad?.eventType) {
                STRAd.STRAdEventType.STARTED -> {
                    // The flag turns repeated STARTED events into one start event per break;
                    // ALL_ADS_COMPLETED and detach clear it.
                    if (!isPlayingAd) {
                        isPlayingAd = true
                        afRepository.eventStartInStreamAd(makeEventParam())
                    }
                }
                STRAd.STRAdEventType.ALL_ADS_COMPLETED -> {
                    afRepository.eventAllPlayedInStreamAd(makeEventParam())
                    isPlayingAd = false
                }
                else -> {}
            }
        }
    }

    /**
     * Call detach before preparing again: only detach removes the listener from the stored
     * controller and resets the play-time counters, which prepare leaves untouched.
     */
    fun prepare(
        content: EpisodeData?,
        refererData: RefererData? = null,
        playbackController: PlaybackController
    ) {
        _content = content
        _refererData = refererData
        playbackController.addPlayerListener(playerListener)
        _playbackController = playbackController
    }

    fun detach() {
        stopPlayingTimer()

        _content = null
        _refererData = null

        // 再生時間関連
        trackedPlaybackSeconds = 0
        trackedPlaybackPercentage = 0f
        startPlayingMillis = 0
        // Goes through the setter, whose zero-or-less branch clears the stored sum instead of
        // adding.
        totalPlayingMillis = 0
        isModifiedTotalPlayingMillis = true

        isPlayingAd = false

        _playbackController?.removePlayerListener(playerListener)
        _playbackController = null
    }

    /* 再生状態 → 再生タイマー開始 */
    private fun handlePbPlay() {
        // Opens a play span: the getter now counts from this instant, and clearing the flag lets
        // the next non-playing event bank it.
        startPlayingMillis = System.currentTimeMillis()
        isModifiedTotalPlayingMillis = false
        startPlayingTimer()
    }

    /* 再生状態ではないとき */
    private fun handleNotPlaying() {
        // Comparing with false also skips when no controller is stored, leaving the timer and sum
        // untouched.
        if (_playbackController?.isPlaying() == false) {
            stopPlayingTimer()
            // 動画本編が停止されている時のみ、totalPlayingMillis を更新
            updateTotalPlayingMillis()
        }
    }

    /**
     * Each PLAY comes through here, and stopping first keeps one timer at a time; the percentage
     * check runs on the timer thread and posts its own work to the main thread.
     */
    private fun startPlayingTimer() {
        // 既存のタイマーを停止
        stopPlayingTimer()
        Timber.d("$TAG startPlayingTimer")

        // Non-daemon timer with its first run immediate (delay 0), then every second. Ticks fire on
        // the timer thread and hand their checks to the main thread.
        playingTimer = Timer(false).also { timer ->
            timer.schedule(timerTask { handler.post { shouldTrackingPlaybackSeconds() }; shouldTrackingPlaybackPercentage() },
                0L,
                PLAYING_TIMER_INTERVAL
            )
        }
    }

    /**
     * Does nothing with no timer; a cancelled Timer cannot schedule again, so the next start
     * creates a new one.
     */
    private fun stopPlayingTimer() {
        Timber.d("$TAG stopPlayingTimer")
        playingTimer?.cancel()
        playingTimer?.purge()
        playingTimer = null
    }

    private fun shouldTrackingPlaybackSeconds() {
        // Once reported, trackedPlaybackSeconds holds a value above 10, so later ticks return
        // here. E.g. 10,500 ms played gives 10 s, not above 10, so nothing is sent; 11,200 ms
        // gives 11 s, which is stored and reported.
        if (trackedPlaybackSeconds > 0 || _playbackController == null) {
            return
        }

        val totalPlayingSeconds = getTotalPlayingSeconds()
        if (trackedPlaybackSeconds <= 10L && 10L < totalPlayingSeconds) {
            trackedPlaybackSeconds = totalPlayingSeconds
            afRepository.eventPlaybackSeconds(makeEventParam())
        }
    }

    /* Pause/Resume を含んだ総再生時間（単位：秒） */
    private fun getTotalPlayingSeconds(): Long = totalPlayingMillis.takeIf { it > 0 }?.let { it / 1000 } ?: 0

    /* 前回の Play/Resume からの再生時間（単位：ミリ秒）*/
    private fun getPlayingMillis(): Long = System.currentTimeMillis() - startPlayingMillis

    /* 次の Pause へ向けたキャリブレーション */
    private fun updateTotalPlayingMillis() {
        // With no open span this returns, so a span is banked once; e.g. play at 1,000 ms and
        // pause at 6,000 ms adds 5,000 through the adding setter.
        if (isModifiedTotalPlayingMillis) {
            return
        }
        totalPlayingMillis = getPlayingMillis()
        isModifiedTotalPlayingMillis = true
    }

    private fun shouldTrackingPlaybackPercentage() {
        // A recorded value is above 0.9, so after the one report every tick returns here.
        if (trackedPlaybackPercentage > 0) {
            return
        }

        _playbackController?.let { controller ->
            // UI専用スレッドにセットするため
            handler.post {
                // A post queued before detach() is dropped, as detach() has reset the params.
                if (_playbackController !== controller) return@post
                val playingPercentage = getPlayingPercentage(controller.getCurrentPosition(), controller.getDuration())
                // E.g. position 2,750 of duration 3,000 gives about 0.917, above 0.9, so it is
                // stored and sent; 2,600 gives about 0.867 and nothing happens.
                if (playingPercentage > 0.9f && 0.9f >= trackedPlaybackPercentage) {
                    trackedPlaybackPercentage = playingPercentage
                    afRepository.eventPlaybackPercentage(makeEventParam())
                }
            }
        }
    }

    /**
     * Make appsflyer event logging params.
     *   -  referer
     *   -  genre
     *   -  title
     *   -  content_id
     * @return map of event params
     */
    private fun makeEventParam(): Map<String, String> {
        // Returns an empty map when no content is set; otherwise referer and title are put only
        // when present, genre only when its entries joined with commas are non-empty (entries A
        // and B become "A,B"), and content_id in every case.
        val eventParams: MutableMap<String, String?> = mutableMapOf()

        // when content is set, set event params.
        _content?.let { pd ->
            // referer
            _refererData?.let {
                it.eventScreenType?.getEventParam(it.contentId)?.let { referer ->
                    eventParams["referer"] = referer
                }
            }

            // genre
            pd.genre?.joinToString(",")?.let { genreStr ->
                if (genreStr.isNotEmpty()) {
                    eventParams["genre"] = genreStr
                }
            }

            // title
            pd.titleDescription?.let {
                eventParams["title"] = it
            }

            // content_id
            eventParams["content_id"] = pd.contentId
        }

        /*
         * mutableMap<String, String?> -> Map<String, String>
         * is returned by an unchecked cast.
         */
        return eventParams as Map<String, String>
    }

    private fun getPlayingPercentage(currentPosition: Int, duration: Int): Float {
        // Either value below 1 gives 0, which also keeps a zero duration out of the division;
        // otherwise the plain ratio, above 1 if the position runs past the duration.
        return if (currentPosition < 1 || duration < 1) {
            0f
        } else {
            (currentPosition.toDouble() / duration.toDouble()).toFloat()
        }
    }
}
