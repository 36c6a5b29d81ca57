/*
 * Slide adapter base for data-binding view holders. It keeps AbsContentSlideAdapter's catalog and
 * GA callbacks and its slide spacing, and forwards each bind to holder.bind with the item,
 * position and selection state. T must be non-null to match AbsContentSlideAdapter.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.catalog.callback.GaCallback
import jp.co.syvovio.movieplayer.feature.parts.adapter.AbsViewHolder

abstract class AbsBindingContentSlideAdapter<T : Any, VB : ViewDataBinding, VH : AbsViewHolder<T, VB>>(
    context: Context,
    callback: CatalogCallback?,
    gaCallback: GaCallback?
) : AbsContentSlideAdapter<T, VH>(context, callback, gaCallback) {

    override fun _onBindViewHolder(holder: VH, item: T, position: Int, isSelected: Boolean) {
        holder.bind(item, position, isSelected)
    }

}
