/*
 * Shows catalog episodes in a grid with two item layouts, picked by each item's content type.
 * getItemViewType returns the item's contentType id, and onCreateViewHolder maps the episode and
 * extra ids to the episode layout and every other id to the program layout. Binding passes the
 * item, its position and its selection state straight to the holder. Every item gets an ItemConfig
 * of 1. The nested holders only hand views from their generated bindings to the base holder
 * classes they extend, and they report that they are not on the home screen.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import jp.co.syvovio.movieplayer.databinding.ItemCatalogPageEpisodeBinding
import jp.co.syvovio.movieplayer.databinding.ItemCatalogPageProgramBinding
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.parts.adapter.GridControl
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeType

import timber.log.Timber

open class ContentGridAdapter(context: Context, callback: CatalogCallback?) :
        AbsContentGridAdapter<EpisodeData, AbsContentViewHolder<*>>(context, callback) {

    override fun getItemConfig(item: EpisodeData, position: Int): GridControl.ItemConfig {
        return GridControl.ItemConfig(1)
    }

    override fun getItemViewType(position: Int): Int {
        Timber.d("[getItemViewType]")
        // The view type is the content type id itself, so onCreateViewHolder must compare against
        // the same EpisodeType ids.
        return getItemAtPosition(position).contentType.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsContentViewHolder<*> {
        Timber.d("[onCreateViewHolder]")
        // Any id other than episode or extra, including ones not listed in EpisodeType, gets the
        // program layout.
        return if (viewType == EpisodeType.EPISODE.id || viewType == EpisodeType.EXTRA.id) {
            val binding = ItemCatalogPageEpisodeBinding.inflate(inflater, parent, false)
            // Each holder receives the adapter's shared formatter and callback, so all items
            // format text the same way.
            EpisodeViewHolder(context, binding, formatter, callback)
        } else {
            val binding = ItemCatalogPageProgramBinding.inflate(inflater, parent, false)
            ProgramViewHolder(context, binding, formatter, callback)
        }
    }

    /**
     * The selection flag is passed on so the holder can show the selected state itself.
     */
    override fun _onBindViewHolder(holder: AbsContentViewHolder<*>, item: EpisodeData, position: Int, isSelected: Boolean) {
        Timber.d("[_onBindViewHolder]")
        holder.bind(item, position, isSelected)
    }

    protected open class EpisodeViewHolder(
            context: Context,
            binding: ItemCatalogPageEpisodeBinding,
            formatter: ContentFormatter,
            callback: CatalogCallback?
    ) : AbsEpisodeViewHolder<ItemCatalogPageEpisodeBinding>(context, binding, formatter, callback) {
        override fun getThumbnailView(item: EpisodeData): ImageView = binding.thumbnailImage
        override fun getTitleTextView(): TextView = binding.titleText
        override fun getSummaryTextView(): TextView = binding.summaryText
        override fun getOnAirTextView(): TextView = binding.onAirText
        override fun getPlayableImage(): ImageView = binding.playableImage
        override fun getClickableView(): View = binding.viewClickable
        override fun getIconView(): ImageView = binding.icPlayOrList
        override fun getRippleView(): View = binding.viewRipple
        override fun getBudgeTextView(): TextView = binding.budgeText
        override fun isHome(): Boolean = false
    }

    protected open class ProgramViewHolder(
            context: Context,
            binding: ItemCatalogPageProgramBinding,
            formatter: ContentFormatter,
            callback: CatalogCallback?
    ) : AbsProgramViewHolder<ItemCatalogPageProgramBinding>(context, binding, formatter, callback) {
        override fun getThumbnailView(item: EpisodeData): ImageView = binding.thumbnailImage
        override fun getTitleTextView(): TextView = binding.titleText
        /**
         * The program layout has no summary view, so null is returned here.
         */
        override fun getSummaryTextView(): TextView? = null
        override fun getClickableView(): View = binding.viewClickable
        override fun getIconView(): ImageView = binding.icPlayOrList
        override fun getRippleView(): View = binding.viewRipple
        override fun isHome(): Boolean = false
    }

    companion object {
        /**
         * TYPE_MASK covers the low four bits and TOP_FLAG is the bit just above them, so the two
         * values never overlap.
         */
        const val TYPE_MASK = 0x0f
        const val TOP_FLAG = 0x10
    }

}
