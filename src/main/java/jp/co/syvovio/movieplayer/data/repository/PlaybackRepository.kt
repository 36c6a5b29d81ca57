/*
 * Wraps playback data access and stored playback settings behind one class. A media lookup goes
 * from the API service through the media mapper, and any error is rewritten by the error mapper,
 * all on the io scheduler. The settings properties read and write the preferences helper directly,
 * so every read reflects the current stored value. Playback speed is derived from a stored index,
 * and the quality getter may write a default back into preferences while it reads.
 */
package jp.co.syvovio.movieplayer.data.repository

import com.squareup.moshi.Moshi

import io.reactivex.Single

import jp.co.syvovio.movieplayer.data.source.playback.mapper.PlaybackApiErrorMapper
import jp.co.syvovio.movieplayer.data.source.playback.mapper.PlaybackApiMediaMapper
import jp.co.syvovio.movieplayer.data.source.playback.service.PlaybackApiService
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.PlaybackQuality
import jp.co.syvovio.movieplayer.model.PlaybackSource
import jp.co.syvovio.movieplayer.model.PlaybackSpeed

import timber.log.Timber

class PlaybackRepository(
    private val apiService: PlaybackApiService,
    private val preferences: PreferencesHelper,
    private val moshi: Moshi,
    private val adRepository: AdRepository,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * Both mappers are built once from the injected Moshi instance and reused for every request.
     */
    private val mediaMapper = PlaybackApiMediaMapper(moshi)
    private val errorMapper = PlaybackApiErrorMapper(moshi)

    /**
     * 動画のPlaybackSourceを取得
     * @param refId 動画ID
     * @return PlaybackSource
     */
    fun getPlaybackSource(
        refId: String
    ): Single<PlaybackSource> {
        Timber.d("[getPlaybackSource]")
        // onErrorResumeNext sits after map, so both API failures and exceptions thrown while
        // mapping reach errorMapper and come out as its error type.
        return apiService
            .getMediaByRefId(refId)
            .map {
                mediaMapper.map(it)
            }
            .onErrorResumeNext { e ->
                Single.error(errorMapper.map(e))
            }
            .subscribeOn(schedulerProvider.io)
    }

    /**
     * 自動再生設定（true:自動再生ON/false:自動再生OFF）
     */
    var continuousPlaybackON: Boolean
        get() = preferences.continuousPlaybackON
        set(value) {
            preferences.continuousPlaybackON = value
        }

    /**
     * 再生速度設定のIndex
     */
    var playbackSpeedIndex: Int
        get() = preferences.playbackSpeedIndex
        set(value) {
            preferences.playbackSpeedIndex = value
        }

    val playbackSpeed: PlaybackSpeed
        get() {
            // The stored index is used as-is, so it must lie within PlaybackSpeed.LIST; index 0
            // gives the first entry.
            return PlaybackSpeed.LIST[playbackSpeedIndex]
        }

    /**
     * 再生画質設定
     */
    var playbackQuality: PlaybackQuality
        get() {
            // When an id is stored but byId returns null for it, the code falls through to the
            // default branch as well.
            val id = preferences.playbackQualityId
            if (id != null) {
                PlaybackQuality.byId(id)?.let { return it }
            }
            // 未設定または不明なIDの場合はデフォルトを保存して返す
            val default = PlaybackQuality.DEFAULT
            // Writing the default back means the next read finds a valid id and skips this branch.
            preferences.playbackQualityId = default.id
            return default
        }
        set(value) {
            // Only the id is persisted, and the getter rebuilds the value with
            // PlaybackQuality.byId.
            preferences.playbackQualityId = value.id
        }

    /**
     * 再生字幕設定（true:ON/false:OFF）
     */
    var playbackSubtitlesON: Boolean
        get() = preferences.playbackSubtitleON
        set(value) {
            preferences.playbackSubtitleON = value
        }
}
