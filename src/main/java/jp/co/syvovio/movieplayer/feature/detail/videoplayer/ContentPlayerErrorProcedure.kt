/*
 * Connects the content player to the shared dialog error flow. Errors are read from the view
 * model's error LiveData, and once an error is handled the fragment's shared view model is marked
 * as having a playback error.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import jp.co.syvovio.movieplayer.feature.parts.procedure.DialogErrorProcedure
import jp.co.syvovio.movieplayer.lib.livedata.Event
import jp.co.syvovio.movieplayer.model.error.TFError

class ContentPlayerErrorProcedure : DialogErrorProcedure<ContentPlayerFragment, ContentPlayerViewModel>() {

  override fun getLiveData(viewModel: ContentPlayerViewModel): LiveData<Event<TFError>> {
    return viewModel.error
  }

  /**
   * The cast throws ClassCastException if the fragment passed in is not a ContentPlayerFragment.
   */
  override fun onErrorHandled(self: Fragment) {
    (self as ContentPlayerFragment).sharedViewModel.setPlaybackError()
  }
}
