/*
 * Saves the given resume, which may be null, into the view model's _userPlaybackResume and
 * replaces any earlier value.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import jp.co.syvovio.movieplayer.model.UserPlaybackResume

/**
 * resume情報を保持する.
 */
internal class ResumeStoreAction(private val viewModel: ContentPlayerViewModel) : (UserPlaybackResume?) -> Unit {
    override fun invoke(resume: UserPlaybackResume?) {
        viewModel._userPlaybackResume = resume
    }
}
