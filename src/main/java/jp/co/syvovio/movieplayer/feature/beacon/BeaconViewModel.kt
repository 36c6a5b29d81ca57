/*
 * Passes player events from an STRPlayBackController on to beacon controllers. Each call picks the
 * VOD list or the live list by the controller's isLive flag. prepare stores the video, controller
 * and speed and registers playerListener, which turns PLAY, CONTENT_COMPLETE, PAUSE, TERMINATE,
 * ad-mode changes and position discontinuities into handlePb* calls, while update pushes progress
 * in from outside. The flags hasStarted, isPaused and hasEnded drop repeated events: a beacon gets
 * start before any resume, one pause until the next resume, and one ended until a seek clears it.
 * detach unregisters the listener and drops the references, after which update and the play,
 * pause, seek and end handlers return early.
 */
package jp.co.syvovio.movieplayer.feature.beacon

import android.content.Context

import androidx.lifecycle.ViewModel

import javax.inject.Inject
import javax.inject.Named

import jp.co.syvovio.movieplayer.data.repository.VrRepository
import jp.co.syvovio.movieplayer.feature.beacon.vr.VrLvBeaconController
import jp.co.syvovio.movieplayer.feature.beacon.vr.VrPbBeaconController
import jp.co.syvovio.movieplayer.model.VideoRef
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.player.STRPlayerListener

import timber.log.Timber

/**
 * appContext is not kept as a field; it is only handed to the two VR beacon controllers built
 * below.
 */
class BeaconViewModel @Inject constructor(
    @Named("appContext") appContext: Context,
    private val vrRepository: VrRepository
) : ViewModel() {

    private val tag = "[BeaconViewModel]"
    /**
     * hasStarted chooses start or resume in handlePbPlay and is cleared only by resetStart;
     * hasEnded blocks further ended and pause beacons until a seek clears it.
     */
    private var hasStarted = false
    private var hasEnded = false
    private var hasTerminated = false
    private var isPaused = false
    /**
     * Set only by resetStart; while true, isLivePlaying is false even on a live stream, and
     * prepare hands it to the VR live controller.
     */
    private var isPlayingDvr = false

    /**
     * Each list holds one VR controller; getBcList uses pbbcList when the controller is not live
     * and lvbcList when it is.
     */
    private val pbbcList: List<PbBeaconController> = listOf(VrPbBeaconController(appContext, vrRepository))
    private val lvbcList: List<PbBeaconController> =
        listOf(VrLvBeaconController(appContext, vrRepository))


    /**
     * Last ad state seen by onAdModeChanged; while true, pause and seek beacons are skipped, and
     * update's parameter of the same name shadows this field.
     */
    private var isAd = false
    private var _video: VideoRef? = null
    private var _playbackController: STRPlayBackController? = null
    /**
     * Captured in handlePbStart; until then update and handlePbEnded return early because it is
     * null.
     */
    private var _duration: Long? = null
    private var _position: Long? = null
    private var _speed: Float? = null

    private val playerListener = object : STRPlayerListener {

        override fun onReceiveLifecycleEvent(lifecycleEvent: LifecycleEvent) {
            Timber.d("[onReceiveLifecycleEvent] $tag $lifecycleEvent")
            when (lifecycleEvent) {
                LifecycleEvent.PLAY -> handlePbPlay()
                LifecycleEvent.CONTENT_COMPLETE -> handlePbEnded()
                LifecycleEvent.PAUSE -> handlePbPause()
                LifecycleEvent.TERMINATE -> handlePbTerminate()
                else -> {}
            }
        }

        override fun onAdModeChanged(ad: Boolean, adGroupIndex: Int, adIndexInAdGroup: Int) {
            Timber.d("[onAdModeChanged]")

            // An adDuration of -1 is read as an unknown ad length, which together with live,
            // non-DVR playback marks a stream-inserted ad.
            val isAdDurationUnknown = _playbackController?.adDuration == -1L

            // SSAI広告再生判定処理:広告再生切り替わり時に判断必要
            if (isLivePlaying() && isAdDurationUnknown) {
                lvbcList.forEach {
                    if (it !is VrLvBeaconController) {
                        return
                    }

                    it.setSsaiAdPlaying(ad)
                }
            }

            // Pause runs before isAd changes: entering an ad pauses the beacons while isAd is
            // still false, and leaving an ad hits handlePbPause while isAd is still true, so it
            // returns at once and handlePbPlay resumes.
            handlePbPause()

            isAd = ad
            if (!isAd) {
                handlePbPlay()
            }
        }

        override fun onPositionDiscontinuity(reason: Int) {
            Timber.d("[onPositionDiscontinuity]")
            handlePbSeek()
        }
    }

    /**
     * Reports the flag of the last VR live controller in lvbcList, skipping other types, and false
     * when there is none.
     */
    fun isSsaiAdPlaying(): Boolean {
        var ssaiAdPlaying = false
        lvbcList.forEach {
            if (it !is VrLvBeaconController) {
                return@forEach
            }
            ssaiAdPlaying = it.getSsaiAdPlaying()
        }
        Timber.d("[isSsaiAdPlaying] $ssaiAdPlaying")
        return ssaiAdPlaying
    }


    private fun handlePbPlay() {
        Timber.d("[handlePbPlay]")
        val video = _video ?: return
        val playbackController = _playbackController ?: return

        // A PLAY event while the player is not playing, or is inside an ad, sends neither start
        // nor resume.
        if (!playbackController.isPlaying || playbackController.isPlayingAd) {
            Timber.d("[handlePbPlay] return ${playbackController.isPlaying} ${playbackController.isPlayingAd}")
            return
        }

        if (!hasStarted) {
            handlePbStart(video, playbackController)
        } else {
            handlePbResume(video, playbackController)
        }
    }

    private fun getBcList(playbackController: STRPlayBackController): List<PbBeaconController> {
        return if (!playbackController.isLive) {
            pbbcList
        } else {
            lvbcList
        }
    }

    /**
     * Makes the next content PLAY send start instead of resume; call it before prepare, because
     * prepare reads isPlayingDvr to configure the live controller.
     */
    fun resetStart(isDvr: Boolean = false) {
        Timber.d("[resetStart]")
        hasStarted = false
        isPlayingDvr = isDvr
    }

    private fun handlePbStart(video: VideoRef, playbackController: STRPlayBackController) {
        Timber.d("[handlePbStart]")
        hasStarted = true
        isPaused = false

        val duration = playbackController.msDuration
        _duration = duration
        val position = playbackController.currentMsPosition
        _position = position
        // _speed is set together with _video in prepare, so past handlePbPlay's checks it is
        // normally present; requireNotNull throws if it is not.
        val speed = requireNotNull(_speed)

        getBcList(playbackController).forEach {
            it.onStart(
                playbackController,
                video,
                duration,
                position,
                speed
            )
        }
    }

    private fun handlePbResume(video: VideoRef, playbackController: STRPlayBackController) {
        if (!isPaused) {
            Timber.i("[handlePbResume] already resumed")
            return
        }
        isPaused = false
        Timber.i("[handlePbResume] PB resume")
        getBcList(playbackController).forEach {
            it.onResume(playbackController, video)
        }
    }

    private fun handlePbEnded() {
        if (hasEnded) {
            return
        }
        val video = _video ?: return
        val playbackController = _playbackController ?: return
        val duration = _duration ?: return
        val speed = requireNotNull(_speed)

        Timber.d("[handlePbEnded]")
        hasEnded = true

        // The duration is passed as the position as well, so the end beacon reports playback as
        // reaching the end.
        getBcList(playbackController).forEach {
            it.onEnded(
                playbackController,
                video,
                duration,
                duration,
                speed
            )
        }
    }

    private fun handlePbPause() {
        if (isAd) {
            return
        }

        val video = _video ?: return
        val playbackController = _playbackController ?: return

        if (hasEnded) {
            Timber.w("[handlePbPause]: already ended")
            return
        }
        if (isPaused) {
            Timber.i("[handlePbPause]: already paused")
            return
        }
        isPaused = true
        Timber.i("[handlePbPause]")

        getBcList(playbackController).forEach {
            it.onPause(playbackController, video)
        }
    }

    private fun handlePbSeek() {
        val video = _video ?: return
        val playbackController = _playbackController ?: return

        if (isAd || playbackController.isPlayingAd) {
            return
        }

        // A seek after the end clears hasEnded so a replay can send a new ended beacon; hasStarted
        // stays true, so the next PLAY takes the resume path.
        if (hasEnded) {
            Timber.w("[handlePbSeek]: reloaded")
            hasEnded = false
        }
        Timber.i("[handlePbSeek]")

        getBcList(playbackController).forEach {
            it.onSeek(playbackController, video)
        }
    }

    private fun handlePbTerminate() {
        lvbcList.forEach {
            if (it !is VrLvBeaconController) {
                return
            }
            it.onTerminated()
            // isPaused is set so that a later PLAY gets past handlePbResume's guard and sends
            // resume.
            isPaused = true
        }

        if (hasTerminated) {
            return
        }
        Timber.d("[handlePbTerminate]")
        hasTerminated = true
    }

    fun prepare(
        video: VideoRef,
        playbackController: STRPlayBackController,
        speed: Float
    ) {
        Timber.d("[prepare] VideoRef=${video.refId} speed=$speed")

        _video = video
        // The listener is registered here and removed only in detach.
        _playbackController = playbackController.apply {
            addPlayerListener(playerListener)
        }
        _speed = speed

        lvbcList.forEach {
            it.run {
                if (this !is VrLvBeaconController) {
                    return
                }

                // The live controller gets the DVR flag and content id only here, at prepare time.
                setDvr(isPlayingDvr)
                setContentId(video.refId)
            }
        }
    }

    fun detach() {
        Timber.d("[detach]")
        _video = null
        _playbackController?.removePlayerListener(playerListener)
        _playbackController = null
        _speed = null
    }

    fun update(isAd: Boolean, position: Long, speed: Float) {
        Timber.d("[update] isAd=$isAd position=$position speed=$speed")
        // isLivePlaying is false in DVR mode, so ad progress during DVR playback is dropped as
        // well.
        if (isAd && !isLivePlaying()) return // PBのときはSSAIの再生進行は処理しない

        val video = _video ?: return
        val playbackController = _playbackController ?: return
        val duration = _duration ?: return

        _position = position
        // The new speed is what later start and ended beacons read.
        _speed = speed

        getBcList(playbackController).forEach {
            it.onProgress(
                playbackController,
                video,
                duration,
                position,
                speed
            )
        }
    }

    /**
     * False before prepare and after detach, since the controller reference is null then.
     */
    fun isLivePlaying() = _playbackController?.isLive == true && !isPlayingDvr

}
