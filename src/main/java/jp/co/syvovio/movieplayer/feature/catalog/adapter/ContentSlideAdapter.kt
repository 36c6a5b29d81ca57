/*
 * Feeds a catalog carousel with one row layout for every item, ignoring the view type. The holder
 * gives its views to AbsContentViewHolder through getters and sets program name, episode name, air
 * time and distribution period itself in bindData, using the adapter's shared formatter, callback
 * and gaCallback.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import jp.co.syvovio.movieplayer.databinding.ItemCatalogSlideBinding
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.catalog.callback.GaCallback
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData

import timber.log.Timber

open class ContentSlideAdapter(
    context: Context,
    callback: CatalogCallback?,
    gaCallback: GaCallback?,
    val isHome: Boolean
) : AbsBindingContentSlideAdapter<EpisodeData, ItemCatalogSlideBinding, ContentSlideAdapter.ViewHolder>(context, callback, gaCallback) {

    /**
     * viewType is not read: every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Timber.d("[onCreateViewHolder]")
        val binding = ItemCatalogSlideBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * An inner class so it can reach the adapter's context, formatter, callback, gaCallback and
     * isHome.
     */
    inner class ViewHolder(binding: ItemCatalogSlideBinding) : AbsContentViewHolder<ItemCatalogSlideBinding>(context, binding, formatter, callback, gaCallback) {

        override fun getThumbnailView(item: EpisodeData): ImageView {
            return binding.thumbnailImage
        }

        override fun getClickableView(): View {
            return binding.viewClickable
        }

        override fun getIconView(): ImageView {
            return binding.icPlayOrList
        }

        override fun getRippleView(): View {
            return binding.viewRipple
        }

        override fun getThumbnailUrl(item: EpisodeData): String? {
            return item.thumbnailUrl
        }

        override fun getMoreView(): View {
            return binding.moreFrame
        }

        override fun getThumbnailFrame(): View? {
            return binding.thumbnailFrame
        }

        private fun getProgramName(item: EpisodeData): String? {
            return item.programName
        }

        private fun getEpisodeName(item: EpisodeData): String? {
            return item.episodeName
        }

        private fun getOnAir(item: EpisodeData): String? {
            return formatter.formatOnAir(item.onAirStart, item.onAirEnd)
        }

        override fun isHome(): Boolean {
            return this@ContentSlideAdapter.isHome
        }


        /**
         * Each field is either set or hidden on every bind, so a recycled row shows none of the
         * previous item's values. Unlike the ranking holders, no super.bindData call is made.
         */
        override fun bindData(item: EpisodeData, position: Int, isSelected: Boolean) {
            Timber.d("[bindData]")

            // 番組名
            binding.titleText.text = getProgramName(item)

            // エピソードまたは回名
            val episodeName = getEpisodeName(item)
            // isNullOrBlank also catches whitespace-only names such as "  "; INVISIBLE rather than
            // GONE keeps the space the summary occupies in the row.
            if (episodeName.isNullOrBlank()) {
                // 空白の場合
                binding.summaryText.text = null
                binding.summaryText.visibility = View.INVISIBLE
            } else {
                // 回名
                binding.summaryText.text = episodeName
                binding.summaryText.visibility = View.VISIBLE
            }

            // オンエア時間
            val onAir = getOnAir(item)
            // A null result from formatOnAir hides the icon and the text together, so the icon
            // never appears without a time.
            if (onAir != null) {
                binding.onAirText.text = onAir
                binding.onAirIcon.visibility = View.VISIBLE
                binding.onAirText.visibility = View.VISIBLE
            } else {
                // オンエア時間なし
                binding.onAirIcon.visibility = View.GONE
                binding.onAirText.visibility = View.GONE
            }

            // 配信期間
            val budgeView = binding.budgeText
            // formatPlayable returns a non-null String here; a blank result means there is no
            // period to show, and the badge is hidden without clearing its old text.
            val playableTime = formatter.formatPlayable(item.playableTimeStart, item.playableTimeEnd)
            if (playableTime.isNotBlank()) {
                budgeView.text = playableTime
                budgeView.visibility = View.VISIBLE
            } else {
                budgeView.visibility = View.GONE
            }
        }
    }
}
