/*
 * Builds and rebinds a catalog-top row that shows a titled horizontal slide list. create inflates
 * the layout, registers the list with the lifecycle owner and sizes it through
 * CatalogTopAdapter.setupSlider. bind runs on each use of the holder, setting the title and
 * handing the item's prebuilt adapter to the list.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.databinding.SlideCatalogTopNormalBinding
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.catalog.callback.GaCallback
import jp.co.syvovio.movieplayer.util.MyScreen
import timber.log.Timber

class SlideNormalViewHolder(
    context: Context,
    binding: SlideCatalogTopNormalBinding,
    callback: CatalogCallback?,
    gaCallback: GaCallback?
) : SlideCatalogTopViewHolder<SlideCatalogTopNormalBinding>(context, binding, callback, gaCallback) {

    companion object {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            lifecycleOwner: LifecycleOwner,
            parent: ViewGroup,
            myScreen: MyScreen,
            callback: CatalogCallback?,
            gaCallback: GaCallback?
        ): SlideNormalViewHolder {
            Timber.d("[create]")
            val binding = SlideCatalogTopNormalBinding.inflate(inflater, parent, false)
            // addObserver accepts slideList, so the list gets the owner's lifecycle events.
            lifecycleOwner.lifecycle.addObserver(binding.slideList)
            CatalogTopAdapter.setupSlider(context, binding.slideList, myScreen, R.integer.catalog_top_slide_ratio_n)
            return SlideNormalViewHolder(context, binding, callback, gaCallback)
        }
    }

    override fun bind(item: CatalogTopItem) {
        Timber.d("[bind]")
        binding.slideTitle.text = item.playlist.display_name
        // Only a ContentSlideAdapter is bound; any other adapter type leaves the list as it was.
        when (item.adapter) {
            is ContentSlideAdapter -> item.adapter.let { adapter ->
                binding.slideList.apply {
                    swapAdapter(adapter, false)
                    // A reused holder still carries the previous item's spacing, so index 0 is
                    // dropped before the new decoration is added; otherwise spacing would stack on
                    // every rebind.
                    if (itemDecorationCount > 0) removeItemDecorationAt(0)
                    addItemDecoration(adapter.slideSpaceDecoration)
                }
            }
        }
    }

}
