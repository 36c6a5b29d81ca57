/*
 * Follows the same create-then-bind flow as the normal slide row, but for a ranking list. No title
 * is set, and the base class gets null in place of a GaCallback.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.databinding.SlideCatalogTopRankingBinding
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.util.MyScreen
import timber.log.Timber

class SlideRankingViewHolder(
    context: Context,
    binding: SlideCatalogTopRankingBinding,
    callback: CatalogCallback?
) : SlideCatalogTopViewHolder<SlideCatalogTopRankingBinding>(context, binding, callback, null) {

    companion object {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            lifecycleOwner: LifecycleOwner,
            parent: ViewGroup,
            myScreen: MyScreen,
            callback: CatalogCallback?
        ): SlideRankingViewHolder {
            Timber.d("[create]")
            val binding = SlideCatalogTopRankingBinding.inflate(inflater, parent, false)
            // rankingList is registered as a lifecycle observer and uses the same slide ratio
            // resource as the normal row.
            lifecycleOwner.lifecycle.addObserver(binding.rankingList)
            CatalogTopAdapter.setupSlider(context, binding.rankingList, myScreen, R.integer.catalog_top_slide_ratio_n)
            return SlideRankingViewHolder(context, binding, callback)
        }
    }

    override fun bind(item: CatalogTopItem) {
        Timber.d("[bind]")
        // Rows whose adapter is not a ContentRankingSlideAdapter bind nothing.
        when (item.adapter) {
            is ContentRankingSlideAdapter -> item.adapter.let { adapter ->
                binding.rankingList.apply {
                    // Passing false to swapAdapter keeps the current item views instead of
                    // removing and recycling them first.
                    swapAdapter(adapter, false)
                    // Removing the old decoration first keeps spacing from adding up when the
                    // holder is reused.
                    if (itemDecorationCount > 0) removeItemDecorationAt(0)
                    addItemDecoration(adapter.slideSpaceDecoration)
                }
            }
        }
    }
}
