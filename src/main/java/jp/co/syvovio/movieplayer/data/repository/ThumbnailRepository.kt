/*
 * Exposes thumbnail data as Rx streams by passing calls to the download service and moving
 * subscription onto the io scheduler. A WebVTT download yields a list of cues. Each cue can then
 * be handed back to preload its image through Glide.
 */
package jp.co.syvovio.movieplayer.data.repository

import io.reactivex.Completable
import io.reactivex.Observable

import jp.co.syvovio.movieplayer.data.source.thumbnail.service.ThumbnailDownloadService
import jp.co.syvovio.movieplayer.data.util.GlideDisposable
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.PlaybackThumbnailCue

import timber.log.Timber

class ThumbnailRepository(
    private val service: ThumbnailDownloadService,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * 指定したurlからwebvttファイルをダウンする
     * @param url 任意のURL
     * @return webvttファイルの取得成功・失敗
     */
    fun downloadWebvtt(url: String): Observable<List<PlaybackThumbnailCue>> {
        Timber.d("[downloadWebvtt]")
        return service
            .downloadWebvtt(url)
            .subscribeOn(schedulerProvider.io)
    }

    /**
     * 指定したサムネイルコンテンツをダウンロードする
     * @param cue 任意のPlaybackThumbnailCue
     * @param glideDisposable Glide用のDisposable
     * @return サムネイル読み込みの成功・失敗
     */
    fun preloadThumbnail(
        cue: PlaybackThumbnailCue,
        glideDisposable: GlideDisposable
    ): Completable {
        Timber.d("[preloadThumbnail]")
        return service
            .preloadThumbnailByGlide(cue.url, glideDisposable)
            .subscribeOn(schedulerProvider.io)
    }
}
