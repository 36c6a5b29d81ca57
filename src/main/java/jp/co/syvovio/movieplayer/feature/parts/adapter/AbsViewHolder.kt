/*
 * Holds a row's data binding; subclasses fill the bound views from an item, its position and a
 * selection flag.
 */
package jp.co.syvovio.movieplayer.feature.parts.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class AbsViewHolder<T, VB : ViewDataBinding>(protected val binding: VB) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: T, position: Int, isSelected: Boolean)
}
