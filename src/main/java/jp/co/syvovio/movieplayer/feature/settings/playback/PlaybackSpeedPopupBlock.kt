/*
 * Builds the speed popup's entries from PlaybackSpeed.LIST, formatting each value into the
 * playback-speed string and adding the standard-speed text to the entry at index 1. getLabel
 * produces the same kind of label for a single index when the selection changes.
 */
package jp.co.syvovio.movieplayer.feature.settings.playback

import android.content.Context

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.model.PlaybackSpeed

import timber.log.Timber

/**
 * 再生設定の再生速度のポップアップリストを制御する Popup Block
 * */
abstract class PlaybackSpeedPopupBlock : SettingPopupBlock<PlaybackSpeed>() {

    override fun makeList(context: Context): List<Item<PlaybackSpeed>> {
        Timber.d("[makeList]")
        val selectTitle = context.getString(R.string.setting_text_playback_settings_playback_speed)
        val standardText = context.getString(R.string.setting_text_playback_settings_playback_speed_standard)

        return PlaybackSpeed.LIST.mapIndexed() { i, speed ->
            val isStandard = i == 1
            Item(
                speed, "${String.format(selectTitle, speed.value.toString())}" +
                        (if (isStandard) " $standardText" else "")
            )
        }
    }

    fun getLabel(index: Int, context: Context?): String {
        // A null context gives an empty label instead of loading strings.
        if (context == null) return ""
        val selectTitle = context.getString(R.string.setting_text_playback_settings_playback_speed)
        val standardText = context.getString(R.string.setting_text_playback_settings_playback_speed_standard)
        val isStandard = index == 1
        // index must be a valid position in PlaybackSpeed.LIST, or this throws
        // IndexOutOfBoundsException.
        val speed = PlaybackSpeed.LIST[index]
        return "${String.format(selectTitle, speed.value)}" +
                (if (isStandard) " $standardText" else "")
    }

}
