/*
 * Resolves a ViewModel factory on each call. The result comes from the produced owner if it has a
 * default factory, and from the fragment's default factory if not.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ContentPlayerFactoryProducer2(
  private val ownerProducer: () -> Any,
  private val fragment: Fragment
): () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
  }
}
