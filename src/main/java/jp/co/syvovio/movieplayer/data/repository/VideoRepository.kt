/*
 * Turns a video's ref id into the app's PlaybackSource: the video API's playback info goes through
 * a mapper built around a Moshi adapter, on the provider's io scheduler.
 */
package jp.co.syvovio.movieplayer.data.repository

import com.squareup.moshi.Moshi

import io.reactivex.Single

import jp.co.syvovio.movieplayer.data.source.video.data.VideoApiPlaybackInfo
import jp.co.syvovio.movieplayer.data.source.video.mapper.VideoApiPlaybackInfoMapper
import jp.co.syvovio.movieplayer.data.source.video.service.VideoApiService
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.PlaybackSource
import jp.co.syvovio.movieplayer.model.VideoRef

import timber.log.Timber

class VideoRepository(
    moshi: Moshi,
    private val apiService: VideoApiService,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * Built once per repository and reused as the map function of every returned Single.
     */
    private val mapper = VideoApiPlaybackInfoMapper(moshi.adapter(VideoApiPlaybackInfo::class.java))

    /**
     * 動画のPlaybackSourceを取得
     */
    fun getPlaybackSource(video: VideoRef): Single<PlaybackSource> {
        Timber.d("[getPlaybackSource]")
        // subscribeOn puts the API call and the mapping on the io scheduler, whichever thread
        // subscribes; the log above runs when the method is called, not on subscription.
        return apiService.getPlaybackInfo(video.refId)
            .map(mapper)
            .subscribeOn(schedulerProvider.io)
    }
}
