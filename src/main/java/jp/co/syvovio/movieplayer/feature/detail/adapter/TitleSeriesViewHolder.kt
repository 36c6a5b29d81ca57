/*
 * Shows a fixed series-title row in the detail list, built on the shared content view holder. The
 * title is written once in create, and each per-item hook returns null or does nothing, so binding
 * an episode leaves the row unchanged.
 */
package jp.co.syvovio.movieplayer.feature.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import jp.co.syvovio.movieplayer.databinding.ItemDetailTitleSeriesBinding
import jp.co.syvovio.movieplayer.feature.catalog.adapter.AbsContentViewHolder
import jp.co.syvovio.movieplayer.feature.catalog.adapter.ContentFormatter
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData

import timber.log.Timber

class TitleSeriesViewHolder constructor(
    context: Context,
    binding: ItemDetailTitleSeriesBinding,
    formatter: ContentFormatter,
    callback: CatalogCallback?
) : AbsContentViewHolder<ItemDetailTitleSeriesBinding>(context, binding, formatter, callback, null) {

    /**
     * This and the other view and URL hooks return null, so the base class receives no clickable
     * view, ripple, thumbnail or icon for this row.
     */
    override fun getClickableView(): View? {
        return null
    }

    override fun getRippleView(): View? {
        return null
    }

    override fun getThumbnailView(item: EpisodeData): ImageView? {
        return null
    }

    override fun getThumbnailUrl(item: EpisodeData): String? {
        return null
    }

    override fun getIconView(): ImageView? {
        return null
    }

    override fun isHome(): Boolean {
        return true
    }

    /**
     * Left empty because the row's only content, the title, is set in create and does not depend
     * on the episode, position or selection.
     */
    override fun bindData(item: EpisodeData, position: Int, isSelected: Boolean) {
        // 不要
    }

    companion object {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            formatter: ContentFormatter,
            callback: CatalogCallback?,
            title: String? = null
        ): TitleSeriesViewHolder {
            Timber.d("[create]")

            // Passing false keeps the inflated view unattached while still using the parent's
            // layout params, leaving attachment to the caller.
            val binding = ItemDetailTitleSeriesBinding.inflate(inflater, parent, false)
            // A null title, the default, leaves the text empty.
            binding.textContentAreaSeriesTitle.text = title
            return TitleSeriesViewHolder(context, binding, formatter, callback)
        }
    }
}
