/*
 * A grid cell for one program. It follows the same pattern as the episode cell, but uses the
 * program layout binding and AbsProgramViewHolder. The overrides pass the layout's thumbnail,
 * title, clickable, icon and ripple views to the base class, and create inflates the layout and
 * wraps it.
 */
package jp.co.syvovio.movieplayer.feature.detail.adapter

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

open class GridProgramViewHolder constructor(
  context: Context,
  binding: ItemCatalogPageProgramBinding,
  formatter: ContentFormatter,
  callback: CatalogCallback?
) : AbsProgramViewHolder<ItemCatalogPageProgramBinding>(context, binding, formatter, callback) {

  /**
   * The item is ignored, so every program shares the one thumbnail view.
   */
  override fun getThumbnailView(item: EpisodeData): ImageView =
    binding.thumbnailImage

  override fun getTitleTextView(): TextView =
    binding.titleText

  /**
   * Unlike the episode cell, this layout provides no summary view, so null is returned.
   */
  override fun getSummaryTextView(): TextView? = null

  override fun getClickableView(): View? =
    binding.viewClickable

  override fun getIconView(): ImageView =
    binding.icPlayOrList

  override fun getRippleView(): View =
    binding.viewRipple

  companion object {
    fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup, formatter: ContentFormatter, callback: CatalogCallback?): GridProgramViewHolder {
      Timber.d("[create]")
      // As with the episode cell, the view is not attached here, because RecyclerView adds it to
      // the parent itself.
      val binding = ItemCatalogPageProgramBinding.inflate(inflater, parent, false)
      return GridProgramViewHolder(
        context,
        binding,
        formatter,
        callback
      )
    }
  }
  override fun isHome(): Boolean = true
}
