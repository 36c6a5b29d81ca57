/*
 * Sends a loop beacon each time the playback position enters a new loopInterval-sized bucket, plus
 * start and ended beacons; subclasses do the actual sending. lastMark holds the bucket of the last
 * beacon: onStart and onEnded set it, onProgress compares against it, and onSeek clears it. After
 * a seek, the next progress call only records its bucket, unless the position is within
 * seekThreshold of zero. Resume, pause and termination are ignored because bucket crossing depends
 * on position alone.
 */
package jp.co.syvovio.movieplayer.feature.beacon

import jp.co.syvovio.movieplayer.model.VideoRef
import jp.melrovio.streaksplayer.player.STRPlayBackController

import timber.log.Timber

/**
 * loopInterval must be nonzero, since positionToLoopMark divides by it.
 */
abstract class PbIntervalBeaconController(
    protected val loopInterval: Long
) : PbBeaconController {
    companion object {
        const val DEFAULT_SEEK_THRESHOLD = 5000L // ms
    }

    protected open val seekThreshold: Long = DEFAULT_SEEK_THRESHOLD
    protected var lastMark: Long? = null

    /**
     * Integer division floors: with loopInterval 10000, position 25300 gives mark 2, which
     * loopMarkToPosition turns back into 20000, so loop beacons report the start of the bucket.
     */
    protected fun positionToLoopMark(position: Long) = position / loopInterval

    protected fun loopMarkToPosition(mark: Long) = mark * loopInterval

    protected abstract fun sendStartLog(
        video: VideoRef,
        duration: Long,
        position: Long,
        speed: Float
    )

    protected abstract fun sendLoopLog(
        video: VideoRef,
        duration: Long,
        position: Long,
        speed: Float
    )

    protected abstract fun sendEndedLog(
        video: VideoRef,
        duration: Long,
        position: Long,
        speed: Float
    )

    override fun onResume(playbackController: STRPlayBackController, video: VideoRef) {
        // do nothing
    }

    override fun onPause(playbackController: STRPlayBackController, video: VideoRef) {
        // do nothing
    }

    override fun onTerminated() {
        // do nothing
    }

    override fun onStart(
        playbackController: STRPlayBackController,
        video: VideoRef,
        duration: Long,
        position: Long,
        speed: Float
    ) {
        Timber.d("[onStart] VideoRef=${video.refId} duration=$duration position=$position speed~$speed")
        lastMark = positionToLoopMark(position)
        sendStartLog(video, duration, position, speed)
    }

    override fun onProgress(
        playbackController: STRPlayBackController,
        video: VideoRef,
        duration: Long,
        position: Long,
        speed: Float
    ) {
        Timber.d("[onProgress] VideoRef=${video.refId} duration=$duration position=$position speed~$speed")
        val mark = positionToLoopMark(position)
        val lastMarkValue = lastMark
        if (lastMarkValue != null && mark == lastMarkValue) return

        Timber.d("[onProgress]: $position $mark")
        // With lastMark null after a seek, a position of 3000 (under the 5000 default) still sends
        // a beacon, while 60000 only records its mark.
        if (lastMark == null) {
            // after a seek, only send the loop log when near the start
            lastMark = mark
            if (position > seekThreshold) {
                return
            }
            Timber.d("[onProgress] seek to start: $position")
        }

        lastMark = mark
        sendLoopLog(video, duration, loopMarkToPosition(mark), speed)
    }

    override fun onSeek(
        playbackController: STRPlayBackController,
        video: VideoRef
    ) {
        Timber.d("[onSeek]")
        lastMark = null
    }

    override fun onEnded(
        playbackController: STRPlayBackController,
        video: VideoRef,
        duration: Long,
        position: Long,
        speed: Float
    ) {
        Timber.d("[onEnded] VideoRef=${video.refId} duration=$duration position=$position speed~$speed")
        // Setting the mark to the duration's bucket means a late progress call in that bucket
        // sends no further loop beacon.
        lastMark = positionToLoopMark(duration)
        sendEndedLog(video, duration, position, speed)
    }
}
