/*
 * A function object that returns the fragment it was constructed with on every call.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import androidx.fragment.app.Fragment

class ContentPlayerFragmentProducer1(private val fragment: Fragment): () -> Fragment {
  override fun invoke(): Fragment {
    return this.fragment
  }
}
