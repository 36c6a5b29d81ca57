/*
 * Sends live-view beacon logs for VR playback through VrRepository, building on the timer
 * behaviour of PbTimerBeaconController. Player callbacks drive it. onStart hands the controller's
 * UTC position to the base class. onProgress adds up rate-scaled elapsed time and emits a LOOP log
 * each time the total reaches loopInterval. sendStartLog emits START. The content id, DVR flag and
 * ssai flag are set from outside and read at send time, and any log sent before setContentId uses
 * the video's refId as its content id.
 */
package jp.co.syvovio.movieplayer.feature.beacon.vr

import android.content.Context
import jp.co.syvovio.movieplayer.data.repository.VrRepository
import jp.co.syvovio.movieplayer.feature.beacon.PbTimerBeaconController
import jp.co.syvovio.movieplayer.model.VideoRef
import jp.co.syvovio.movieplayer.model.VrLvLog
import jp.melrovio.streaksplayer.player.STRPlayBackController
import timber.log.Timber

class VrLvBeaconController(
    private val appContext: Context,
    private val repository: VrRepository
) : PbTimerBeaconController(LOOP_INTERVAL) {

    companion object {
        private const val TAG = "VrLvBeaconController"
        /**
         * One minute in milliseconds, passed to the base timer controller as its loop interval.
         */
        private const val LOOP_INTERVAL = 60000L
    }

    /**
     * Only the first id given to setContentId is kept. While this is null, logs use the video's
     * refId as the content id.
     */
    private var _contentId: String? = null
    /**
     * Sent with every log as the DVR flag, and may change at any time through setDvr.
     */
    private var _isDvr: Boolean = false

    fun setDvr(isDvr: Boolean) {
        Timber.d("[setDvr] isDvr=$isDvr")
        _isDvr = isDvr
    }

    fun setContentId(id: String) {
        Timber.d("[setContentId] id=$id")
        // Once an id is set, later calls are ignored, because nothing in this class clears
        // _contentId.
        if (_contentId != null) {
            return
        }
        _contentId = id
    }

    private fun sendLog(
        video: VideoRef,
        event: VrLvLog.Event,
        speed: Float,
        position: Long,
        isPlayingAd: Boolean
    ) {
        Timber.d(
            "[sendLog] VideoRef=${video.refId} event=${event.value}" +
                    " speed=$speed position=$position"
        )
        // The timestamp is wall-clock time at the moment of sending, not the playback position,
        // which is passed separately.
        val log = VrLvLog(
            video.refId,
            System.currentTimeMillis(),
            event
        )
        val cId = _contentId
        repository.sendLvLog(
            log,
            speed,
            _isDvr,
            position,
            // falls back to the video's refId when no content id has been set
            cId ?: video.refId,
            isPlayingAd
        )
    }


    override fun sendStartLog(
        video: VideoRef,
        duration: Long,
        position: Long,
        speed: Float,
        isPlayingAd: Boolean
    ) {
        Timber.d(
            "[sendStartLog] VideoRef=${video.refId} duration=$duration" +
                    " speed=$speed position=$position"
        )
        sendLog(video, VrLvLog.Event.START, speed, 0L, isPlayingAd) // start log always reports position 0
    }

    override fun sendLoopLog(
        video: VideoRef,
        duration: Long,
        position: Long,
        speed: Float,
        isPlayingAd: Boolean
    ) {
        Timber.d(
            "[sendLoopLog] VideoRef=${video.refId} duration=$duration" +
                    " speed=$speed position=$position"
        )
        sendLog(video, VrLvLog.Event.LOOP, speed, position, isPlayingAd)
    }

    override fun sendEndedLog(video: VideoRef, duration: Long, position: Long, speed: Float) {
        // no ended log is sent
    }


    override fun onStart(
        playbackController: STRPlayBackController,
        video: VideoRef,
        duration: Long,
        position: Long,
        speed: Float,
    ) {
        Timber.d("[onStart]")
        // The incoming position is discarded and replaced with the controller's UTC position.
        super.onStart(
            playbackController,
            video,
            duration,
            playbackController.getCurrentPositionAsUTC(),
            speed
        )
    }

    override fun onPause(playbackController: STRPlayBackController, video: VideoRef) {
        Timber.d("[onPause]")
        // While the ssai flag is set, pause is not forwarded, so the base class's timing state
        // stays as it was.
        if (_ssaiAdPlaying) {
            Timber.d("VrLvBeaconController ssai playing")
            return
        }
        super.onPause(playbackController, video)
    }

    override fun onResume(playbackController: STRPlayBackController, video: VideoRef) {
        Timber.d("[onResume]")
        // Same as onPause: resume is not forwarded while the ssai flag is set.
        if (_ssaiAdPlaying) {
            Timber.d("VrLvBeaconController ssai playing")
            return
        }
        super.onResume(playbackController, video)
    }

    override fun onTerminated() {
        Timber.d("[onTerminatede]")
        // A zero lastTimestamp means not running, either paused or already terminated, so there is
        // nothing to settle.
        if (lastTimestamp == 0L) {
            return
        }
        val curr = System.currentTimeMillis()
        // Stores the time since the last progress tick and clears lastTimestamp. Until
        // lastTimestamp is set again, onProgress returns early.
        accmTimestamp = curr - lastTimestamp
        lastTimestamp = 0L


        // A negative elapsed time can occur if the system clock moves backwards, and it is clamped
        // to zero.
        if (accmTimestamp < 0) {
            Timber.e("invalid state: last=$lastTimestamp curr=$curr")
            accmTimestamp = 0
        }
    }

    /**
     * Rate-scaled milliseconds of playback accumulated since the last LOOP log.
     */
    private var diffsum = 0f

    override fun onProgress(
        playbackController: STRPlayBackController,
        video: VideoRef,
        duration: Long,
        position: Long,
        speed: Float
    ) {
        if (lastTimestamp == 0L) {  // paused
            Timber.d("[onProgress] return pause")
            return
        }

        val curr = System.currentTimeMillis()
        val diff: Float =
            (curr - lastTimestamp).toFloat() * playbackController.getRate()  // elapsed time scaled by playback rate
        val last = lastTimestamp
        lastTimestamp = curr
        // For example, at rate 2.0 with ticks 1000 ms apart, each diff is 2000. diffsum reaches
        // 60000 after 30 ticks, which is 30 s of wall time, and a LOOP log is sent. At rate 1.0
        // this takes 60 ticks.
        diffsum += diff


        if (diffsum < loopInterval) {
            Timber.d("$curr - $last = $diffsum < $loopInterval diff:$diff speed ${playbackController.getRate()}")
            return
        }


        val pstr =
            playbackController.getCurrentPositionAsUTC()
        // Reset to zero rather than reduced by loopInterval, so any overshoot past the interval is
        // dropped.
        diffsum = 0f

        Timber.d("[onProgress] update lastTimestamp: $lastTimestamp")

        // Sends the UTC position read just above, together with the current rate and the player's
        // own ad state.
        sendLoopLog(
            video,
            duration,
            pstr,
            playbackController.getRate(),
            playbackController.isPlayingAd()
        )
    }

    /**
     * Set from outside through setSsaiAdPlaying. While it is true, onPause and onResume skip the
     * base class, but onProgress does not check it.
     */
    private var _ssaiAdPlaying = false

    fun setSsaiAdPlaying(playing: Boolean) {
        Timber.d("[setSsaiAdPlaying] playing:$playing")
        _ssaiAdPlaying = playing
    }

    fun getSsaiAdPlaying(): Boolean {
        return _ssaiAdPlaying
    }
}
