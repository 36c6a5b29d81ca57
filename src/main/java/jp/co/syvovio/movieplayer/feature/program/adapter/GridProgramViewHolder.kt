/*
 * Supplies the program card layout to the shared program holder logic, handing the base class its
 * thumbnail, title, click, icon and ripple views from the binding. create inflates the layout
 * without attaching it, so RecyclerView can add the view itself.
 */
package jp.co.syvovio.movieplayer.feature.program.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import jp.co.syvovio.movieplayer.databinding.ItemCatalogPageProgramBinding
import jp.co.syvovio.movieplayer.feature.catalog.adapter.AbsProgramViewHolder
import jp.co.syvovio.movieplayer.feature.catalog.adapter.ContentFormatter
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData

import timber.log.Timber

open class GridProgramViewHolder(
    context: Context,
    binding: ItemCatalogPageProgramBinding,
    formatter: ContentFormatter,
    callback: CatalogCallback?
) : AbsProgramViewHolder<ItemCatalogPageProgramBinding>(context, binding, formatter, callback) {

    /**
     * The companion factory pairs the program binding class with this holder type, so callers only
     * pass the inflater and parent.
     */
    companion object {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            formatter: ContentFormatter,
            callback: CatalogCallback?
        ): GridProgramViewHolder {
            Timber.d("[create]")
            val binding = ItemCatalogPageProgramBinding.inflate(inflater, parent, false)
            return GridProgramViewHolder(context, binding, formatter, callback)
        }
    }


    /**
     * Ignores item, so all programs share this layout's single thumbnail view.
     */
    override fun getThumbnailView(item: EpisodeData): ImageView {
        return binding.thumbnailImage
    }

    override fun getTitleTextView(): TextView {
        return binding.titleText
    }

    /**
     * Returns null because this card has no summary view to offer, so any caller of this getter
     * must accept null.
     */
    override fun getSummaryTextView(): TextView? {
        return null
    }

    override fun getClickableView(): View {
        return binding.viewClickable
    }

    override fun getIconView(): ImageView {
        return binding.icPlayOrList
    }

    override fun getRippleView(): View {
        return binding.viewRipple
    }

    /**
     * Fixed at false for every instance.
     */
    override fun isHome(): Boolean {
        return false
    }

}
