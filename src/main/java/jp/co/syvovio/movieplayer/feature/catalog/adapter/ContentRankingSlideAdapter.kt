/*
 * Feeds a ranking carousel that draws each item with one of two row layouts, chosen by its content
 * type id. getItemViewType returns that id, onCreateViewHolder builds an episode holder only for
 * the EPISODE id and a program holder for every other id, and _onBindViewHolder passes the item to
 * the holder's bind. Both holders give their views to their base classes through getters, let
 * super.bindData fill the shared fields, then add a ranking mark and a badge that only appears on
 * home.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.databinding.ItemSlideRankingEpisodeBinding
import jp.co.syvovio.movieplayer.databinding.ItemSlideRankingProgramBinding
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.catalog.callback.GaCallback
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeType

import timber.log.Timber

class ContentRankingSlideAdapter(
    context: Context,
    callback: CatalogCallback?,
    gaCallback: GaCallback?,
    val isHome: Boolean
) : AbsContentSlideAdapter<EpisodeData, RecyclerView.ViewHolder>(context, callback, gaCallback) {

    /**
     * Read from resources once in init and passed unchanged to every RankBinder.bind call in both
     * holder types.
     */
    private val rankingMarkThreshold: Int

    /**
     * One formatter per adapter, created in init and handed to every holder that
     * onCreateViewHolder builds.
     */
    private val contentFormatter: ContentFormatter

    override fun getItemViewType(position: Int): Int {
        // コンテンツタイプで分けるため
        return getItemAtPosition(position).contentType.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Timber.d("[onCreateViewHolder]")
        // Any id other than EPISODE, including MORE_DATA, falls to the program layout, so a new
        // content type will also get the program layout.
        return if (viewType == EpisodeType.EPISODE.id) {
            // エピソードのレイアウト
            val itemBinding = ItemSlideRankingEpisodeBinding.inflate(inflater, parent, false)
            EpisodeViewHolder(context, itemBinding, contentFormatter, callback)
        } else {
            // 番組（続きを見るを含む）のレイアウト
            val itemBinding = ItemSlideRankingProgramBinding.inflate(inflater, parent, false)
            ProgramViewHolder(context, itemBinding, contentFormatter, callback)
        }
    }

    /**
     * The cast expects every holder from onCreateViewHolder to be an AbsContentViewHolder; any
     * other holder type would throw ClassCastException.
     */
    override fun _onBindViewHolder(holder: RecyclerView.ViewHolder, item: EpisodeData, position: Int, isSelected: Boolean) {
        (holder as AbsContentViewHolder<*>).bind(item, position, isSelected)
    }

    inner class EpisodeViewHolder(
        context: Context,
        binding: ItemSlideRankingEpisodeBinding,
        contentFormatter: ContentFormatter,
        callback: CatalogCallback?
    ) :
        AbsEpisodeViewHolder<ItemSlideRankingEpisodeBinding>(
            context,
            binding,
            contentFormatter,
            callback
        ) {

        override fun getTitleTextView(): TextView? {
            return binding.titleText
        }

        override fun getSummaryTextView(): TextView? {
            return binding.summaryText
        }

        override fun getOnAirTextView(): TextView? {
            return binding.onAirText
        }

        override fun getBudgeTextView(): TextView? {
            return binding.budgeText
        }

        override fun getThumbnailView(item: EpisodeData): ImageView {
            return binding.thumbnailImage
        }

        override fun getClickableView(): View? {
            return binding.viewClickable
        }

        override fun getIconView(): ImageView? {
            return binding.icPlayOrList
        }

        override fun getRippleView(): View? {
            return binding.viewRipple
        }

        override fun getPlayableImage(): ImageView? {
            return null
        }

        override fun isHome(): Boolean {
            return this@ContentRankingSlideAdapter.isHome
        }

        /**
         * super.bindData runs first so the base fills the common views before the rank and badge
         * are set. The rank is the 0-based adapter position plus one, so the item at position 0 is
         * shown as rank 1 and position 4 as rank 5.
         */
        override fun bindData(item: EpisodeData, position: Int, isSelected: Boolean) {
            Timber.d("[bindData]")
            super.bindData(item, position, isSelected);

            // ランキングマーク
            RankBinder.bind(
                binding.rankingMark,
                R.drawable.bg_ranking,
                binding.rankingText1,
                binding.rankingText2,
                position + 1,
                rankingMarkThreshold
            )

            // バッジ文言（ホーム画面のみ表示）
            val badgeHead: String? = item.custom_data?.episodeBadge?.head
            // TextUtils.isEmpty treats null as empty, so the badge is shown only when the head
            // text is non-null and non-empty and the adapter is on home; the GONE branch also
            // clears a badge left on a recycled view.
            if (TextUtils.isEmpty(badgeHead).not() && isHome) {
                binding.textBudgeOriginal.visibility = View.VISIBLE
                binding.textBudgeOriginal.setText(item.custom_data?.episodeBadge?.head)
            } else {
                binding.textBudgeOriginal.visibility = View.GONE
            }
        }
    }

    inner class ProgramViewHolder(
        context: Context,
        binding: ItemSlideRankingProgramBinding,
        contentFormatter: ContentFormatter,
        callback: CatalogCallback?
    ) :
        AbsProgramViewHolder<ItemSlideRankingProgramBinding>(
            context,
            binding,
            contentFormatter,
            callback
        ) {

        override fun getTitleTextView(): TextView? {
            return binding.titleText
        }

        /**
         * The program layout supplies no summary view, so null is returned.
         */
        override fun getSummaryTextView(): TextView? {
            return null
        }

        override fun getThumbnailView(item: EpisodeData): ImageView {
            return binding.thumbnailImage
        }

        override fun getClickableView(): View? {
            return binding.viewClickable
        }

        override fun getIconView(): ImageView? {
            return binding.icPlayOrList
        }

        override fun getRippleView(): View? {
            return binding.viewRipple
        }

        override fun getMoreView(): View? {
            return binding.moreFrame
        }

        override fun getThumbnailFrame(): View? {
            return binding.thumbnailFrame
        }

        override fun isHome(): Boolean {
            return this@ContentRankingSlideAdapter.isHome
        }

        /**
         * Same steps as the episode holder, except that a MORE_DATA item gets the fixed rank value
         * 100 instead of its position plus one, so a MORE_DATA item at position 2 receives 100,
         * not 3.
         */
        override fun bindData(item: EpisodeData, position: Int, isSelected: Boolean) {
            Timber.d("[bindData]")
            super.bindData(item, position, isSelected);
            Timber.d("ランキングデータ:$item")
            // ランキングマーク
            RankBinder.bind(
                binding.rankingMark,
                R.drawable.bg_ranking,
                binding.rankingText1,
                binding.rankingText2,
                if (item.contentType.id != EpisodeType.MORE_DATA.id) position + 1 else 100,
                rankingMarkThreshold
            )
            // バッジ文言（ホーム画面のみ表示）
            val badgeHead: String? = item.custom_data?.episodeBadge?.head
            // Same badge rule as the episode holder: shown only for non-empty head text on home,
            // hidden otherwise so a recycled row drops a stale badge.
            if (TextUtils.isEmpty(badgeHead).not() && isHome) {
                binding.textBudgeOriginal.visibility = View.VISIBLE
                binding.textBudgeOriginal.setText(item.custom_data?.episodeBadge?.head)
            } else {
                binding.textBudgeOriginal.visibility = View.GONE
            }
        }
    }

    /**
     * Sets both vals before any holder can be created, so onCreateViewHolder and bindData always
     * find them initialised.
     */
    init {
        rankingMarkThreshold = context.resources.getInteger(R.integer.config_ranking_mark_threshold)
        contentFormatter = ContentFormatter(context)
    }
}
