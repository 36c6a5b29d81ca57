/*
 * Sends VR playback beacon logs through VrRepository, with the start, loop and ended hooks invoked
 * by PbIntervalBeaconController, which is built here with a one-minute interval. Each hook tags
 * its event and goes through one shared sendLog, which converts millisecond values to seconds
 * before passing a VrPbLog to sendPbLog.
 */
package jp.co.syvovio.movieplayer.feature.beacon.vr

import android.content.Context
import jp.co.syvovio.movieplayer.data.repository.VrRepository
import jp.co.syvovio.movieplayer.feature.beacon.PbIntervalBeaconController
import jp.co.syvovio.movieplayer.model.VideoRef
import jp.co.syvovio.movieplayer.model.VrPbLog
import timber.log.Timber

class VrPbBeaconController(
    private val appContext: Context,
    private val repository: VrRepository
) : PbIntervalBeaconController(LOOP_INTERVAL) {

    companion object {
        private const val LOOP_INTERVAL = 60000L
    }

    /**
     * Duration and position are truncated to whole seconds by integer division. For example, 59999
     * ms becomes 59 and 125500 ms becomes 125. Speed passes through unchanged.
     */
    private fun sendLog(video: VideoRef, event: VrPbLog.Event, duration: Long, position: Long, speed: Float
    ) {
        Timber.d("[sendLog] VideoRef=${video.refId} duration=$duration speed=$speed position=$position")
        val log =
            VrPbLog(
                video.refId,
                event,
                (duration / 1000).toInt(),
                (position / 1000).toInt(),
                speed
            )
        repository.sendPbLog(log)
    }

    override fun sendStartLog(video: VideoRef, duration: Long, position: Long, speed: Float) {
        Timber.d("[sendStartLog] VideoRef=${video.refId} duration=$duration speed=$speed position=$position")
        sendLog(video, VrPbLog.Event.START, duration, position, speed)
    }

    override fun sendLoopLog(video: VideoRef, duration: Long, position: Long, speed: Float) {
        Timber.d("[sendLoopLog] VideoRef=${video.refId} duration=$duration speed=$speed position=$position")
        sendLog(video, VrPbLog.Event.LOOP, duration, position, speed)
    }

    /**
     * Unlike the live-view controller, this one does send an ENDED log.
     */
    override fun sendEndedLog(video: VideoRef, duration: Long, position: Long, speed: Float) {
        Timber.d("[sendEndedLog] VideoRef=${video.refId} duration=$duration speed=$speed position=$position")
        sendLog(video, VrPbLog.Event.ENDED, duration, position, speed)
    }


}
