/*
 * On each invoke, asks the producer for its owner and hands back that owner's ViewModelStore.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ContentPlayerStoreProducer2(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return ownerProducer().viewModelStore
  }
}
