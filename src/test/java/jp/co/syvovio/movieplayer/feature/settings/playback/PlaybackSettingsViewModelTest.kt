/*
 * Checks that playback settings outlive the objects that set them. The first ViewModel is built
 * from two separate PlayerTestBackend instances and sets the last speed index, the last quality,
 * subtitles on and continuous play off. A third backend then backs a new ViewModel that must read
 * all four back, so the values can only come from storage these backends share, not from any one
 * object.
 */
package jp.co.syvovio.movieplayer.feature.settings.playback

import android.app.Application
import jp.co.syvovio.movieplayer.feature.detail.PlayerTestBackend
import jp.co.syvovio.movieplayer.model.PlaybackQuality
import jp.co.syvovio.movieplayer.model.PlaybackSpeed
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The playback settings are kept: a new ViewModel over a new repository reads back what was set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaybackSettingsViewModelTest {

    @Test
    fun speedQualitySubtitlesAndContinuousPlay_persist() {
        val quality = PlaybackQuality.LIST.last()
        PlaybackSettingsViewModel(PlayerTestBackend().app, PlayerTestBackend().playback).apply {
            playbackSpeedIndex = PlaybackSpeed.LIST.size - 1
            playbackQuality = quality
            playbackSubtitlesON = true
            continuousPlaybackON = false
        }

        val backend = PlayerTestBackend()
        val reread = PlaybackSettingsViewModel(backend.app, backend.playback)
        assertEquals(PlaybackSpeed.LIST.size - 1, reread.playbackSpeedIndex)
        // Index LIST.size - 1 must also show on the playback repository as the speed at that
        // index, which is LIST.last().
        assertEquals(PlaybackSpeed.LIST.last(), backend.playback.playbackSpeed)
        assertEquals(quality, reread.playbackQuality)
        assertEquals(true, reread.playbackSubtitlesON)
        assertEquals(false, reread.continuousPlaybackON)
    }
}
