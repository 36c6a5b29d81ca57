/*
 * Returns the fragment's arguments bundle when invoked and throws IllegalStateException if the
 * bundle is null. The failure therefore happens when the arguments are first read, not when this
 * object is built.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import android.os.Bundle
import androidx.fragment.app.Fragment

class ContentPlayerNavArgs(private val fragment: Fragment): () -> Bundle {
  override fun invoke(): Bundle {
    val bundle = fragment.arguments
    if (bundle != null) {
      return bundle
    } else {
      throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
  }
}
