/*
 * Declares the playback events that BeaconViewModel delivers to a beacon sender: start, periodic
 * progress, resume, pause, seek, ended and termination. Each call passes the controller and the
 * video, so implementations need not store them.
 */
package jp.co.syvovio.movieplayer.feature.beacon

import jp.co.syvovio.movieplayer.model.VideoRef
import jp.melrovio.streaksplayer.player.STRPlayBackController

interface PbBeaconController {
    fun onStart(
        playbackController: STRPlayBackController,
        video: VideoRef,
        duration: Long,
        position: Long,
        speed: Float
    )
    fun onProgress(
        playbackController: STRPlayBackController,
        video: VideoRef,
        duration: Long,
        position: Long,
        speed: Float
    )
    fun onResume(playbackController: STRPlayBackController, video: VideoRef)
    fun onPause(playbackController: STRPlayBackController, video: VideoRef)
    fun onSeek(playbackController: STRPlayBackController, video: VideoRef)
    /**
     * BeaconViewModel passes the duration as both duration and position here.
     */
    fun onEnded(
        playbackController: STRPlayBackController,
        video: VideoRef,
        duration: Long,
        position: Long,
        speed: Float
    )
    fun onTerminated()
}
