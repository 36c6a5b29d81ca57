/*
 * Builds the subtitle choices for the player: a fixed "none" entry first, then one entry per
 * track, each tied to its own view id. A track's display text is its label for a Japanese locale
 * and its source language otherwise.
 */
package jp.co.syvovio.movieplayer.feature.videoplayer

import android.content.Context
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.model.PlaybackSource
import jp.co.syvovio.movieplayer.util.MyLocale
import java.util.Locale

sealed class SubtitleItem(
    @IdRes val viewId: Int,
    val subtitle: PlaybackSource.Subtitle?
) {

    /**
     * This entry carries no subtitle, and its text comes from a string resource.
     */
    class None(@IdRes viewId: Int, @StringRes private val textResId: Int) : SubtitleItem(viewId, null) {

        override fun getText(context: Context, locale: Locale): String = context.getString(textResId)
    }

    class Track(@IdRes viewId: Int, private val _subtitle: PlaybackSource.Subtitle) : SubtitleItem(viewId, _subtitle) {

        /**
         * For example, a Japanese locale shows _subtitle.label, and any other locale shows
         * _subtitle.srcLang.
         */
        override fun getText(context: Context, locale: Locale) =
            if (MyLocale.isJapanese(locale)) {
                _subtitle.label
            } else {
                _subtitle.srcLang
            }
    }

    abstract fun getText(context: Context, locale: Locale): String

    companion object {

        /**
         * One view id per track, so createList lists at most nine tracks. Tracks beyond the ninth
         * are left out.
         */
        private val trackIdResList = arrayOf(
            R.id.subtitle_01,
            R.id.subtitle_02,
            R.id.subtitle_03,
            R.id.subtitle_04,
            R.id.subtitle_05,
            R.id.subtitle_06,
            R.id.subtitle_07,
            R.id.subtitle_08,
            R.id.subtitle_09
        )

        /**
         * Every list built by createList starts with this one shared instance.
         */
        val NONE = None(R.id.subtitle_none, R.string.subtitle_none)

        /**
         * NONE is always at index 0, so the track at index i sits at position i+1 with id
         * trackIdResList[i]. A null or empty trackList yields only [NONE].
         */
        fun createList(trackList: List<PlaybackSource.Subtitle>?): List<SubtitleItem> =
            mutableListOf<SubtitleItem>().apply {
                add(NONE)
                trackList?.take(trackIdResList.size)?.forEachIndexed { index, subtitle ->
                    add(Track(trackIdResList[index], subtitle))
                }
            }
    }
}
