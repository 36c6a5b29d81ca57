/*
 * Binds episode tiles: programName as title, episodeName as summary, the formatted on-air range
 * and a playable-period badge, each only when the subclass supplies that view. It passes null as
 * gaCallback, so the base sendGaTracking sends nothing for these holders, and thumbnails come from
 * item.thumbnailUrl.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData

import timber.log.Timber

abstract class AbsEpisodeViewHolder<VB : ViewDataBinding>(
    context: Context,
    binding: VB,
    formatter: ContentFormatter,
    callback: CatalogCallback?
) : AbsContentViewHolder<VB>(context, binding, formatter, callback, null) {

    /** titleエリア */
    protected abstract fun getTitleTextView(): TextView?

    protected abstract fun getSummaryTextView(): TextView?

    protected abstract fun getOnAirTextView(): TextView?

    protected abstract fun getPlayableImage(): ImageView?

    /** 配信期間のバッジ */
    protected abstract fun getBudgeTextView(): TextView?

    override fun getThumbnailUrl(item: EpisodeData): String? {
        Timber.d("[getThumbnailUrl]")
        return item.thumbnailUrl
    }

    override fun bindData(item: EpisodeData, position: Int, isSelected: Boolean) {
        Timber.d("AAA [bindData]AbsEpisodeViewHolder　position=$position title=${item.title}")
        // 番組タイトル
        getTitleTextView()?.text = item.programName
        // サマリ（エピソード名）
        getSummaryTextView()?.text = item.episodeName
        // 日付表示
        getOnAirTextView()?.text = formatter.formatOnAir(item.onAirStart, item.onAirEnd)

        getPlayableImage()

        // 配信期間のバッジ（空なら非表示）
        getBudgeTextView()?.let { tv ->
            val playable = formatter.formatPlayable(item.playableTimeStart, item.playableTimeEnd)
            // isNotBlank treats a whitespace-only result like an empty one, so the badge is GONE
            // in both cases; both branches set visibility, so the result never depends on the
            // view's earlier state.
            if (playable.isNotBlank()) {
                tv.text = playable
                tv.visibility = View.VISIBLE
            } else {
                tv.visibility = View.GONE
            }
        }
    }
}
