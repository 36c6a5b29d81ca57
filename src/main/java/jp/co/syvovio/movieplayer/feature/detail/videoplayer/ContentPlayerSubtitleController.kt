/*
 * Shows text subtitles for a player screen by wrapping the library's TextSubtitleController. set
 * builds a fresh controller on the given view, styles it, starts parsing the URL and enables it.
 * Playback position, seek and suspend events are then forwarded to it, and clear shuts it down.
 * The bottom offset is kept in a field so it outlives each controller.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup

import jp.melrovio.streaksplayer.subtitle.OnSubtitleParseListener
import jp.melrovio.streaksplayer.subtitle.STRCaptionStyleCompat
import jp.melrovio.streaksplayer.subtitle.TextSubtitleController

import timber.log.Timber

class ContentPlayerSubtitleController {
    private val textStyle = STRCaptionStyleCompat(
        Color.WHITE,
        0,
        0,
        2,
        Color.BLACK,
        Typeface.DEFAULT
    )
    private var textSubtitleController: TextSubtitleController? = null
    /**
     * Stored so that an offset given before set, or before switching URLs, is applied to every new
     * controller.
     */
    private var subtitleBottomOffset = 0

    private fun release() {
        textSubtitleController?.shutdown()
        textSubtitleController = null
    }

    fun set(subtitleView: ViewGroup, url: String) {
        Timber.d("[set]")
        // Shutting down the previous controller first keeps at most one controller attached when
        // set is called repeatedly.
        release()
        textSubtitleController = TextSubtitleController(
            subtitleView,
            object : OnSubtitleParseListener {
                override fun onParseFinished() {
                    Timber.d("テキスト字幕パース完了")
                }

                override fun onParseFailed(e: Exception, url: String) {
                    Timber.d(e, "テキスト字幕パース失敗: $url")
                }
            }
        ).also {
            it.setStyle(textStyle)
            it.setFractionalTextSize(DEFAULT_TEXT_SIZE_FRACTION)
            it.setBottomOffset(subtitleBottomOffset)
            it.makeTextSubtitle(arrayOf(url))
            it.setEnable(true)
        }
    }

    fun clear() {
        Timber.d("[clear]")
        release()
    }

    /**
     * Before set or after clear the controller is null, so position updates are ignored.
     */
    fun onProgress(position: Long) {
        textSubtitleController?.onProgress(position)
    }

    /**
     * Seek and suspend both call resetPosition, and both do nothing without a controller.
     */
    fun onSeek() {
        Timber.d("[onSeek]")
        textSubtitleController?.resetPosition()
    }

    fun onSuspend() {
        Timber.d("[onSuspend]")
        textSubtitleController?.resetPosition()
    }

    fun setBottomOffset(offset: Int) {
        Timber.d("[setBottomOffset]")
        subtitleBottomOffset = offset
        // Updates the live controller at once as well as the stored value.
        textSubtitleController?.setBottomOffset(subtitleBottomOffset)
    }

    companion object {
        private const val DEFAULT_TEXT_SIZE_FRACTION = 0.0533f
    }
}
