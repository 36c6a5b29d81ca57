/*
 * Builds and fills the masthead-sized top item of a detail list from one EpisodeData. create
 * inflates the row binding and passes it to the constructor. The base AbsContentViewHolder then
 * reads the thumbnail view, URL and size from the overrides here, and calls bindData for the text
 * fields. This holder supplies no icon, ripple or clickable view, and it passes no GA callback to
 * the base class.
 */
package jp.co.syvovio.movieplayer.feature.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import jp.co.syvovio.movieplayer.databinding.ItemDetailTopProgramBinding
import jp.co.syvovio.movieplayer.feature.catalog.adapter.AbsContentViewHolder
import jp.co.syvovio.movieplayer.feature.catalog.adapter.ContentFormatter
import jp.co.syvovio.movieplayer.feature.catalog.adapter.ThumbnailBinder
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.parts.view.TextViewUtils
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import timber.log.Timber

class TopProgramViewHolder(
    context: Context,
    binding: ItemDetailTopProgramBinding,
    formatter: ContentFormatter,
    callback: CatalogCallback?
) : AbsContentViewHolder<ItemDetailTopProgramBinding>(
    context = context,
    binding = binding,
    formatter = formatter,
    callback = callback,
    gaCallback = null
) {

    companion object {

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            formatter: ContentFormatter,
            callback: CatalogCallback?
        ): TopProgramViewHolder {
            Timber.d("[create]")
            // Passing false for attachToRoot lets the inflated view take the parent's layout
            // params without adding the view to the parent here.
            val binding = ItemDetailTopProgramBinding.inflate(inflater, parent, false)
            return TopProgramViewHolder(
                context = context,
                binding = binding,
                formatter = formatter,
                callback = callback
            )
        }
    }

    /**
     * Tells the base thumbnail binding to use the MASTHEAD size rather than a list-cell size.
     */
    override val thumbnailSize = ThumbnailBinder.Size.MASTHEAD

    override fun getThumbnailView(item: EpisodeData) = binding.imageThumbnail

    override fun getThumbnailUrl(item: EpisodeData) = item.thumbnailUrl

    /**
     * A null return here, and in the next two overrides, gives the base class nothing to bind for
     * that role.
     */
    override fun getIconView() = null

    override fun getRippleView() = null

    override fun getClickableView() = null

    override fun isHome() = true

    override fun bindData(
        item: EpisodeData,
        position: Int,
        isSelected: Boolean
    ) {
        Timber.d("[bindData]")
        // run makes the fields of the included info layout directly reachable for the lines below.
        binding.layoutItemDetailTopProgramInfo.run {
            textTitle.text = item.programName
            // Turns literal "<br>" tags into newlines, so "A<br>B" shows on two lines; a null
            // description leaves the text null.
            textIntroduction.text = item.firstDescription?.replace("<br>", "\n")
            // The cast title follows the visibility of the cast text
            TextViewUtils.setTextOrGone(
                textView = textCast,
                text = item.creditNameValue?.joinToString(separator = ", ")
            ) { visibility ->
                textCastTitle.visibility = visibility
            }
        }
    }
}
