/*
 * Masthead row of the catalog top list. create inflates the layout, sizes the pager and registers
 * it with the lifecycle, and bind attaches the item's FeaturePagerAdapter, links the indicator and
 * starts auto-looping.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import jp.co.syvovio.movieplayer.databinding.SlideCatalogTopMastheadBinding
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import timber.log.Timber

class SlideMastheadViewHolder(
    context: Context,
    binding: SlideCatalogTopMastheadBinding,
    callback: CatalogCallback?
) : SlideCatalogTopViewHolder<SlideCatalogTopMastheadBinding>(context, binding, callback, null) {

    override fun bind(item: CatalogTopItem) {
        Timber.d("[bind]")
        (item.adapter as? FeaturePagerAdapter)?.also {
            // This runs only when the item's adapter is a FeaturePagerAdapter; any other adapter
            // leaves the pager as it was.
            binding.featureViewPager.adapter = it
            binding.featureIndicator.setViewPager(binding.featureViewPager)
            binding.featureViewPager.startAutoLoop()
        }
    }

    companion object {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            lifecycleOwner: LifecycleOwner,
            parent: ViewGroup,
            callback: CatalogCallback?,
            mastheadViewHeight: Int
        ): SlideMastheadViewHolder {
            Timber.d("[create]")

            // attachToParent is false because RecyclerView adds the holder's view to the parent
            // itself.
            val binding = SlideCatalogTopMastheadBinding.inflate(inflater, parent, false)
            binding.featureViewPager.setViewPagerHeight(mastheadViewHeight)
            // The pager observes the owner's lifecycle and receives its events while registered.
            lifecycleOwner.lifecycle.addObserver(binding.featureViewPager)

            return SlideMastheadViewHolder(context, binding, callback)
        }
    }
}
