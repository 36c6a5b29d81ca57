/*
 * Holds a static series-title row on the program detail screen. The title text is written once in
 * create when the layout is inflated, and bindData leaves the row as it is on rebind. The row has
 * no thumbnail, ripple or clickable view.
 */
package jp.co.syvovio.movieplayer.feature.program.adapter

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

/**
 * 番組詳細画面用タイトル行をバインドするViewHolder
 */
class TitleSeriesViewHolder(
    context: Context,
    binding: ItemDetailTitleSeriesBinding,
    formatter: ContentFormatter,
    callback: CatalogCallback?,
) : AbsContentViewHolder<ItemDetailTitleSeriesBinding>(context, binding, formatter, callback, null) {

    /**
     * The row content is fixed at creation, so binding an episode changes nothing.
     */
    override fun bindData(item: EpisodeData, position: Int, isSelected: Boolean) {
        // Nop
    }

    override fun getRippleView(): View? = null
    override fun getClickableView(): View? = null
    override fun getThumbnailView(item: EpisodeData): ImageView? = null
    override fun getThumbnailUrl(item: EpisodeData): String? {
        return null
    }
    /**
     * This row has no icon view, and a call to this method throws.
     */
    override fun getIconView(): ImageView {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }
    
    override fun isHome(): Boolean {
        return false
    }
    
    companion object {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            formatter: ContentFormatter,
            callback: CatalogCallback?,
            title: String? = null,
        ): TitleSeriesViewHolder {
            Timber.d("[create]")
            val binding = ItemDetailTitleSeriesBinding.inflate(inflater, parent, false)
            // The title is written only here. The default null leaves the text empty, and the same
            // holder keeps this title across rebinds.
            binding.textContentAreaSeriesTitle.text = title
            return TitleSeriesViewHolder(context,
                binding,
                formatter,
                callback)
        }
    }
}
