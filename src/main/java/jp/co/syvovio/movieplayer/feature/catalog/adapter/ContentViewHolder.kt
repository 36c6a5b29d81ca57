/*
 * Base holder that keeps the context, binding and callback for its subclasses, loads thumbnails
 * through ThumbnailBinder at a size subclasses may override, and forwards detail requests by
 * content id; subclasses implement bind.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData

import timber.log.Timber

abstract class ContentViewHolder<VB : ViewBinding>(
    context: Context,
    binding: VB,
    private val callback: CatalogCallback?
) : RecyclerView.ViewHolder(binding.root) {

    protected val context: Context = context

    /**
     * Read on each loadThumbnail call, so an override changes the size used for every thumbnail
     * this holder loads.
     */
    protected open val thumbnailSize: ThumbnailBinder.Size = ThumbnailBinder.Size.NORMAL

    protected val binding: VB = binding

    protected open fun loadThumbnail(imageView: ImageView, url: String?) {
        Timber.d("[loadThumbnail]");
        ThumbnailBinder.bind(imageView, url, thumbnailSize)
    }

    protected fun requestDetail(item: EpisodeData) {
        Timber.d("[requestDetail]");
        // With no callback the request is dropped without error.
        callback?.onDetailRequested(item.contentId)
    }

    abstract fun bind(item: EpisodeData)
}
