/*
 * A grid cell for one episode, built on the episode layout binding. It passes that layout's
 * thumbnail, title, summary, on-air, playable, icon, ripple, clickable and badge views to
 * AbsEpisodeViewHolder, whose shared binding logic fills them. create inflates the layout and
 * wraps it.
 */
package jp.co.syvovio.movieplayer.feature.detail.adapter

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

open class GridEpisodeViewHolder constructor(
  context: Context,
  binding: ItemCatalogPageEpisodeBinding,
  formatter: ContentFormatter,
  callback: CatalogCallback?
) : AbsEpisodeViewHolder<ItemCatalogPageEpisodeBinding>(
  context, binding, formatter, callback
) {

  /**
   * The item is ignored: every episode uses the same thumbnail view.
   */
  override fun getThumbnailView(item: EpisodeData): ImageView =
    binding.thumbnailImage

  override fun getTitleTextView(): TextView =
    binding.titleText

  override fun getSummaryTextView(): TextView? =
    binding.summaryText

  override fun getOnAirTextView(): TextView? =
    binding.onAirText

  override fun getPlayableImage(): ImageView? =
    binding.playableImage

  override fun getClickableView(): View =
    binding.viewClickable

  override fun getIconView(): ImageView =
    binding.icPlayOrList

  override fun getRippleView(): View =
    binding.viewRipple

  override fun getBudgeTextView(): TextView =
    binding.budgeText

  companion object {
    fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup, formatter: ContentFormatter, callback: CatalogCallback?): GridEpisodeViewHolder {
      Timber.d("[create]")
      // attachToRoot is false because RecyclerView attaches the item view itself, and a view that
      // already has a parent cannot be added again.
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
   * This holder always reports true, whatever item it binds.
   */
  override fun isHome(): Boolean = true
}
