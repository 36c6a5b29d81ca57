/*
 * Resets a finished resume to fresh so it counts as a start from zero. The same object is changed
 * in place and returned.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import jp.co.syvovio.movieplayer.model.UserPlaybackResume

/**
 * 終了状態のresumeは0扱いに対応.
 */
internal object ResumeFreshener : (UserPlaybackResume) -> UserPlaybackResume {
    override fun invoke(it: UserPlaybackResume): UserPlaybackResume {
        if (it.isFinished()) {
            it.setFresh()
        }
        return it
    }
}
