package jp.co.syvovio.movieplayer.model.error

import androidx.annotation.StringRes

/**
 * The playback data can't be played; messageResId is the text shown for it.
 */
class TFPlaybackDataError(@StringRes val messageResId: Int) : TFError()
