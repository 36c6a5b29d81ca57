/*
 * Base for catalog top RecyclerView rows: it holds the context, the view binding whose root
 * becomes the item view, and optional callbacks, and subclasses fill the binding in bind.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.catalog.callback.GaCallback

abstract class SlideCatalogTopViewHolder<VB : ViewBinding>(
    protected val context: Context,
    protected val binding: VB,
    protected val callback: CatalogCallback?,
    protected val gaCallback: GaCallback?
) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: CatalogTopItem)
}
