/*
 * Feature tiles take their thumbnail from item.thumbnailUrl and add no binding of their own, so
 * everything shown comes from AbsContentViewHolder.bind; the null gaCallback means tap tracking
 * sends nothing unless sendGaTracking is overridden.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.content.Context

import androidx.databinding.ViewDataBinding

import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData

import timber.log.Timber

abstract class AbsFeatureViewHolder<VB : ViewDataBinding>(
    context: Context,
    binding: VB,
    formatter: ContentFormatter,
    callback: CatalogCallback?
) : AbsContentViewHolder<VB>(context, binding, formatter, callback, null) {

    override fun getThumbnailUrl(item: EpisodeData): String? {
        Timber.d("[getThumbnailUrl]")
        return item.thumbnailUrl
    }

    override fun bindData(item: EpisodeData, position: Int, isSelected: Boolean) {
    }
}
