/*
 * Base for data-bound slide adapters, whose item type must be non-null. Binding sets the view's
 * selected state and calls the holder's bind with item, position and that state. The view routes
 * clicks to doSelection when selection is on or a click listener is registered.
 */
package jp.co.syvovio.movieplayer.feature.parts.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import timber.log.Timber

/**
 * abstract class SlideAdapter for RecyclerView
 */
abstract class AbsBindingSlideAdapter<T : Any, VB : ViewDataBinding, VH : AbsViewHolder<T, VB>>
    : AbsSlideAdapter<T, VH> {

    constructor(context: Context, selectionEnabled: Boolean) : super(context, selectionEnabled)
    constructor(context: Context) : super(context)

    override fun _onBindViewHolder(holder: VH, item: T, position: Int, selected: Boolean) {
        Timber.d("[_onBindViewHolder]")
        holder.itemView.isSelected = selected // 通常状態とアクション状態であることを示す
        holder.bind(item, position, selected)
        // Without either condition, no click handler is installed by this bind.
        if (selectionEnabled || onListItemClickListener != null) {
            holder.itemView.setOnClickListener { doSelection(item, position) }
        }
    }
}
