/*
 * Supplies the episode card layout to the shared episode holder logic: each getter hands the base
 * class one view from the inflated binding, and the context, formatter and callback are passed to
 * the base class unchanged. Instances come from create, which inflates the layout, so callers
 * never build the binding themselves.
 */
package jp.co.syvovio.movieplayer.feature.program.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import jp.co.syvovio.movieplayer.databinding.ItemCatalogPageEpisodeBinding
import jp.co.syvovio.movieplayer.feature.catalog.adapter.AbsEpisodeViewHolder
import jp.co.syvovio.movieplayer.feature.catalog.adapter.ContentFormatter
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData

import timber.log.Timber

/**
 * エピソード用Viewホルダークラスです。
 *
 * constructor of GridEpisodeViewHolder
 *
 * @param binding item view binding
 * @param formatter content formatter
 * @param callback callback
 */
open class GridEpisodeViewHolder(
    context: Context,
    binding: ItemCatalogPageEpisodeBinding,
    formatter: ContentFormatter,
    callback: CatalogCallback?
) : AbsEpisodeViewHolder<ItemCatalogPageEpisodeBinding>(context, binding, formatter, callback) {
    companion object {

        /**
         * create GridEpisodeViewHolder
         *
         * @param context context
         * @param inflater layout inflater
         * @param parent parent view
         * @param formatter content formatter
         * @param callback callback
         */
        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            formatter: ContentFormatter,
            callback: CatalogCallback?
        ): GridEpisodeViewHolder {
            // Logs each creation, which shows how often RecyclerView has to build new episode
            // holders instead of reusing existing ones.
            Timber.d("[create]")
            // Inflated with attachToParent false because RecyclerView adds the item view to the
            // parent itself, and attaching here would give the view a parent twice.
            val binding = ItemCatalogPageEpisodeBinding.inflate(inflater, parent, false)
            return GridEpisodeViewHolder(
                context,
                binding,
                formatter,
                callback
            )
        }
    }

    /**
     * The item argument is ignored, so every episode shown by this holder uses the same thumbnail
     * view of this layout.
     */
    override fun getThumbnailView(item: EpisodeData): ImageView {
        return binding.thumbnailImage
    }

    override fun getTitleTextView(): TextView {
        return binding.titleText
    }

    override fun getSummaryTextView(): TextView {
        return binding.summaryText
    }

    override fun getOnAirTextView(): TextView {
        return binding.onAirText
    }

    override fun getPlayableImage(): ImageView {
        return binding.playableImage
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

    override fun getBudgeTextView(): TextView = binding.budgeText
    /**
     * Returns false for every instance, so this holder never takes the home variant in the base
     * class checks.
     */
    override fun isHome(): Boolean {
        return false
    }
}
