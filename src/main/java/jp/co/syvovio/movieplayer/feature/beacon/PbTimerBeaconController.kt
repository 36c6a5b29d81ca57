/*
 * Sends loop beacons by elapsed wall-clock time rather than by position, about one every
 * loopInterval ms of playing. lastTimestamp marks when the current interval began, or is 0 while
 * paused or before start. onPause moves the elapsed part of the interval into accmTimestamp, and
 * onResume backdates lastTimestamp by that amount, so paused time is not counted. Seek and
 * termination are ignored, and the ended beacon reports the controller's totalPlayedPosition
 * instead of the position argument.
 */
package jp.co.syvovio.movieplayer.feature.beacon

import jp.co.syvovio.movieplayer.model.VideoRef
import jp.melrovio.streaksplayer.player.STRPlayBackController

import timber.log.Timber

abstract class PbTimerBeaconController(
    protected val loopInterval: Long
) : PbBeaconController {

    protected var lastTimestamp = 0L
    protected var accmTimestamp = 0L

    protected abstract fun sendStartLog(
        video: VideoRef,
        duration: Long,
        position: Long,
        speed: Float,
        isPlayingAd: Boolean
    )

    protected abstract fun sendLoopLog(
        video: VideoRef,
        duration: Long,
        position: Long,
        speed: Float,
        isPlayingAd: Boolean
    )

    protected abstract fun sendEndedLog(
        video: VideoRef,
        duration: Long,
        position: Long,
        speed: Float,
    )

    override fun onStart(
        playbackController: STRPlayBackController,
        video: VideoRef,
        duration: Long,
        position: Long,
        speed: Float
    ) {
        Timber.d("[onStart] VideoRef=${video.refId} duration=$duration position=$position speed~$speed")
        lastTimestamp = System.currentTimeMillis()
        // The start beacon uses the controller's current rate, not the speed argument.
        sendStartLog(video, duration, position, playbackController.rate, playbackController.isPlayingAd)
    }

    override fun onProgress(
        playbackController: STRPlayBackController,
        video: VideoRef,
        duration: Long,
        position: Long,
        speed: Float
    ) {
        Timber.d("[onProgress] VideoRef=${video.refId} duration=$duration position=$position speed~$speed")
        if (lastTimestamp == 0L) {
            Timber.d("return pause")
            return
        }
        val currTimestamp = System.currentTimeMillis()
        val ms = currTimestamp - lastTimestamp
        val rem = ms - loopInterval
        if (rem < 0) {
            Timber.d("[onProgress] $currTimestamp - $lastTimestamp = $ms < $loopInterval")
            return
        }

        // The overshoot is carried forward: with loopInterval 60000 and 61500 ms elapsed, rem is
        // 1500, so the next interval counts from 1500 ms ago.
        lastTimestamp = currTimestamp - rem
        sendLoopLog(video, duration, position, speed, playbackController.isPlayingAd)
    }

    override fun onResume(playbackController: STRPlayBackController, video: VideoRef) {
        Timber.d("[onResume] VideoRef=${video.refId}")

        // Example: after 20000 ms of a 60000 interval followed by a pause, resuming backdates
        // 20000 ms, so the next beacon comes after 40000 ms more of play; with accmTimestamp at 0,
        // the interval restarts now.
        lastTimestamp = System.currentTimeMillis() - accmTimestamp
        accmTimestamp = 0L
    }

    override fun onPause(playbackController: STRPlayBackController, video: VideoRef) {
        Timber.d("[onPause] VideoRef=${video.refId}")
        if (lastTimestamp == 0L) return

        val currTimestamp = System.currentTimeMillis()
        accmTimestamp = currTimestamp - lastTimestamp
        lastTimestamp = 0L
        // A wall clock that moved backwards yields a negative span, which is clamped to 0.
        if (accmTimestamp < 0) {
            Timber.e("[onPause] invalid state: last=$lastTimestamp curr=$currTimestamp")
            accmTimestamp = 0L
        }
    }

    override fun onEnded(
        playbackController: STRPlayBackController,
        video: VideoRef,
        duration: Long,
        position: Long,
        speed: Float
    ) {
        Timber.d("[onEnded] VideoRef=${video.refId} duration=$duration position=$position speed~$speed")
        // Resetting lastTimestamp makes any progress after the end start a fresh interval.
        lastTimestamp = System.currentTimeMillis()
        sendEndedLog(video, duration, playbackController.totalPlayedPosition, speed)
    }

    override fun onSeek(
        playbackController: STRPlayBackController,
        video: VideoRef
    ) {
        // do nothing
    }

    override fun onTerminated() {
        // do nothing
    }
}
