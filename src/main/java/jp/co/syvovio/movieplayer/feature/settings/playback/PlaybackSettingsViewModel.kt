/*
 * Exposes the stored playback settings as read-write properties backed directly by
 * PlaybackRepository, so each read goes to the repository and nothing is cached here. Each setter
 * compares with the current stored value and writes only when it differs. Setting the same value
 * again, such as a popup reselecting its current item, therefore does nothing. The app context is
 * used only during construction to load two strings.
 */
package jp.co.syvovio.movieplayer.feature.settings.playback

import android.content.Context

import androidx.lifecycle.ViewModel

import javax.inject.Inject
import javax.inject.Named

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.PlaybackRepository
import jp.co.syvovio.movieplayer.model.PlaybackQuality

/**
 * 再生設定の設定値のGetter/Setterを提供する[PlaybackSettingsViewModel]
 * @param appContext
 * @param playbackRepository
 */
class PlaybackSettingsViewModel @Inject constructor(
    @Named("appContext")
    appContext: Context,
    private val playbackRepository: PlaybackRepository
) : ViewModel() {

    var continuousPlaybackON: Boolean
        get() = playbackRepository.continuousPlaybackON
        set(value) {
            // The comparison goes through the getter, so it checks the repository's current value
            // rather than an earlier one.
            if (value != continuousPlaybackON) {
                playbackRepository.continuousPlaybackON = value
            }
        }

    var playbackSpeedIndex: Int
        get() = playbackRepository.playbackSpeedIndex
        set(value) {
            if (value != playbackSpeedIndex) {
                playbackRepository.playbackSpeedIndex = value
            }
        }

    var playbackQuality: PlaybackQuality
        get() = playbackRepository.playbackQuality
        set(value) {
            // PlaybackQuality is compared with equals, so an equal instance counts as unchanged
            // and is not written.
            if (value != playbackQuality) {
                playbackRepository.playbackQuality = value
            }
        }

    private val selectTitle = appContext.getString(R.string.setting_text_playback_settings_playback_speed)
    private val standardText = appContext.getString(R.string.setting_text_playback_settings_playback_speed_standard)

    var playbackSubtitlesON: Boolean
        get() = playbackRepository.playbackSubtitlesON
        set(value) {
            if (value != playbackSubtitlesON) {
                playbackRepository.playbackSubtitlesON = value
            }
        }


}
