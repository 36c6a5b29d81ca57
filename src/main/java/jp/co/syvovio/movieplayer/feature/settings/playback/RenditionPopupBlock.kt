/*
 * Fills the video-quality popup with one entry per PlaybackQuality.LIST item, labelled by its
 * string resource, and lets callers select by quality value instead of by position.
 */
package jp.co.syvovio.movieplayer.feature.settings.playback

import android.content.Context

import jp.co.syvovio.movieplayer.model.PlaybackQuality

import timber.log.Timber

/**
 * 再生設定の映像品質のポップアップリストを制御する Popup Block
 * */
abstract class RenditionPopupBlock : SettingPopupBlock<PlaybackQuality>() {

    override fun makeList(context: Context): List<SettingPopupBlock.Item<PlaybackQuality>> {
        Timber.d("[makeList]")

        return PlaybackQuality.LIST.map { quality ->
            SettingPopupBlock.Item(
                item = quality,
                dscr = context.getString(quality.stringId),
            )
        }
    }

    fun update(quality: PlaybackQuality) {
        // indexOf compares with equals and returns -1 for a quality not in the list; that value
        // goes straight to update.
        update(PlaybackQuality.LIST.indexOf(quality), autoLayout = true)
    }
}
