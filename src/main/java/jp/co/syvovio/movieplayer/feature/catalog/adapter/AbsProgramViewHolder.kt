/*
 * Program tiles bind programName to the title view and episodeName to the summary view on top of
 * the base layout, with the thumbnail from item.thumbnailUrl. The null gaCallback means taps still
 * reach CatalogCallback routing but send no tracking event unless sendGaTracking is overridden.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.content.Context
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData

import timber.log.Timber

abstract class AbsProgramViewHolder<VB : ViewDataBinding>(
    context: Context,
    binding: VB,
    formatter: ContentFormatter,
    callback: CatalogCallback?
) : AbsContentViewHolder<VB>(context, binding, formatter, callback, null) {

    protected abstract fun getTitleTextView(): TextView?
    protected abstract fun getSummaryTextView(): TextView?

    override fun getThumbnailUrl(item: EpisodeData): String? {
        Timber.d("[getThumbnailUrl]")
        return item.thumbnailUrl
    }

    /**
     * Either text view may be null, in which case that field is skipped.
     */
    override fun bindData(item: EpisodeData, position: Int, isSelected: Boolean) {
        Timber.d("AAA [bindData]AbsProgramViewHolder　position=$position title=${item.title}")
        // 番組タイトル
        getTitleTextView()?.text = item.programName
        // サマリ（エピソード名）
        getSummaryTextView()?.text = item.episodeName
    }
}
