/*
 * Shows a ranked grid of episodes and programs, sends analytics events, and opens detail or
 * program screens when items are tapped. Items come from RankingViewModel, which the
 * CatalogPageFragment base sees as its page view model. The base fills ContentRankingGridAdapter,
 * built in createContentAdapter, and the adapter picks a row layout from each item's content type
 * and draws a rank from its position. Screen tracking and detail taps both register a one-shot
 * observer on _viewModel.data that removes itself on its first delivery, so those analytics events
 * depend on the list having a value. Tapping the toolbar title scrolls the grid back to the top.
 */
package jp.co.syvovio.movieplayer.feature.catalog.ranking

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.FaRepository
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository
import jp.co.syvovio.movieplayer.databinding.ItemGridRankingEpisodeBinding
import jp.co.syvovio.movieplayer.databinding.ItemGridRankingProgramBinding
import jp.co.syvovio.movieplayer.feature.catalog.adapter.AbsContentGridAdapter
import jp.co.syvovio.movieplayer.feature.catalog.adapter.AbsContentViewHolder
import jp.co.syvovio.movieplayer.feature.catalog.adapter.AbsEpisodeViewHolder
import jp.co.syvovio.movieplayer.feature.catalog.adapter.AbsProgramViewHolder
import jp.co.syvovio.movieplayer.feature.catalog.adapter.ContentFormatter
import jp.co.syvovio.movieplayer.feature.catalog.adapter.RankBinder
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPageFragment
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPageViewModel
import jp.co.syvovio.movieplayer.feature.common.EventScreenType
import jp.co.syvovio.movieplayer.feature.main.BottomNavigationFragment
import jp.co.syvovio.movieplayer.feature.parts.adapter.AbsGridAdapter
import jp.co.syvovio.movieplayer.feature.parts.adapter.GridControl
import jp.co.syvovio.movieplayer.feature.toolbar.CustomToolbar2
import jp.co.syvovio.movieplayer.feature.toolbar.findCustomToolbar
import jp.co.syvovio.movieplayer.lib.navigation.navigateSafe
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeType
import jp.co.syvovio.movieplayer.model.fa.FaEvent
import jp.co.syvovio.movieplayer.model.fa.FaScreen
import timber.log.Timber

class RankingFragment : CatalogPageFragment(), CatalogCallback, BottomNavigationFragment {
    /**
     * faRepo supplies the gaid sent as terminal_name, and faRepository supplies the fa object that
     * every event here is logged to.
     */
    @Inject
    lateinit var faRepo: FaRepository
    @Inject
    lateinit var faRepository: FirebaseAnalyticsRepository
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The viewModels delegate is lazy and reads viewModelFactory on first access, so injection
     * must finish before anything touches viewModel or _viewModel.
     */
    private val _viewModel by viewModels<RankingViewModel> { viewModelFactory }
    override val viewModel: CatalogPageViewModel
        get() = _viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("[onViewCreated]")
        // If findCustomToolbar returns null, no title listener is added and title taps do nothing
        // here.
        findCustomToolbar()?.addTitleClickListener(titleClickListener)
    }
    /**
     * This property is set during construction, so it already exists when onViewCreated registers
     * it, even though it is declared below that method.
     */
    private val titleClickListener = object : CustomToolbar2.TitleClickListener {
        override fun onClicked() {
            Timber.d("[onClicked]")
            onNavigateSelf()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume adds a fresh observer, so one screen event is logged per resume once the
        // data is delivered.
        sendScreenTracking()
    }

    fun sendScreenTracking() {
        // The observer removes itself inside onChanged, so it fires at most once, even when the
        // delivered list is null.
        _viewModel.data.observe(viewLifecycleOwner, object : Observer<List<EpisodeData>?> {
          override fun onChanged(items: List<EpisodeData>?) {
            _viewModel.data.removeObserver(this)
            FaScreen(terminal_name = faRepo.gaid,screen_name  = "ランキングページ").logEvent(faRepository.fa)
          }
        })
    }

    override val catalogCallback: CatalogCallback
        get() = this

    /**
     * Navigation is issued right away, while the analytics event waits for the observer's first
     * delivery. The log therefore does not have to happen before the screen changes.
     */
    override fun onDetailRequested(contentId: String, param: Any?) {
        _viewModel.data.observe(viewLifecycleOwner, object : Observer<List<EpisodeData>?> {
          override fun onChanged(items: List<EpisodeData>?) {
            _viewModel.data.removeObserver(this)
            // program_id comes from the first item in the whole list, not from the tapped item,
            // and a null or empty list gives "(not set)".
            val firstEpisode:EpisodeData? = items?.firstOrNull()
            // The caller must pass the tapped EpisodeData as param, because the cast throws for
            // any other type, including null.
            val detailItem:EpisodeData = param as EpisodeData
            // With both parts present this joins them with a slash, e.g. firstTitle "A" and
            // episode_number 3 give "A/3". Otherwise the part that is present is used alone.
            val titleAndEpisode:String =
                if(detailItem.firstTitle != null && detailItem.tv_episode_info?.episode_number != null ){
                    detailItem.firstTitle + "/" + detailItem.tv_episode_info.episode_number
                }else{
                    (detailItem.firstTitle ?: "") + (detailItem.tv_episode_info?.episode_number?.toString() ?: "")
                }


            // Missing strings fall back to "(not set)". tap_data1 calls toString on a nullable
            // number, so a missing episode number is sent as the text "null". For example,
            // firstTitle "A" with no episode info gives keyword "A" and tap_data1 "null".
            FaEvent(
                event_name = "ranking",
                terminal_name = faRepo.gaid,
                screen_name = "ランキングページ",
                keyword = titleAndEpisode ,
                event_label = "ランキング一覧 作品 tap",
                program_id = firstEpisode?.contentId?:"(not set)",
                program_name = detailItem.episodeName ?: "(not set)",
                movie_id = contentId,
                movie_name = detailItem.firstTitle ?: "(not set)",
                tap_data1 = detailItem.tv_episode_info?.episode_number.toString()
            ).logEvent(faRepository.fa)
          }
        })
        // The detail route gets true as its boolean argument, while onProgramRequested passes
        // false. Both routes pass the Ranking screen key and -1L.
        findNavController().navigateSafe(
                RankingFragmentDirections.actionRankingToDetail(
                        contentId,
                        true,
                        EventScreenType.Ranking.key,
                        -1L
                )
        )
    }

    /**
     * Program taps navigate without logging any analytics event.
     */
    override fun onProgramRequested(contentId: String, param: Any?) {
        findNavController().navigateSafe(
                RankingFragmentDirections.actionRankingToProgram(
                        contentId,
                        false,
                        EventScreenType.Ranking.key,
                        -1L
                )
        )
    }

    /**
     * Playlist requests are ignored on this screen.
     */
    override fun onPlaylistRequested(playlistId: String, param: Any?) {
        // no-op.
    }

    /**
     * The toolbar title listener reaches this method, which only scrolls the grid to its first
     * item.
     */
    override fun onNavigateSelf() {
        Timber.d("[onNavigateSelf]")
        scrollToTop()
    }

    /**
     * The base class calls this to get the grid adapter, and the callback it passes in carries
     * taps back to this fragment.
     */
    override fun createContentAdapter(context: Context, callback: CatalogCallback?): AbsGridAdapter<EpisodeData, *> {
        Timber.d("[createContentAdapter]")
        return ContentRankingGridAdapter(context, callback)
    }

    /**
     * Chooses between two ranking row layouts based on each item's content type. Both holders
     * share one formatter and one rank threshold.
     */
    private class ContentRankingGridAdapter(
            context: Context,
            callback: CatalogCallback?
    ) : AbsContentGridAdapter<EpisodeData, RecyclerView.ViewHolder>(context, callback) {
        /**
         * The threshold is read once per adapter and passed to RankBinder for every row.
         */
        private val rankingMarkThreshold = context.resources.getInteger(R.integer.config_ranking_mark_threshold)
        private val contentFormatter = ContentFormatter(context)

        /**
         * Returning the content type id lets onCreateViewHolder choose a layout without looking at
         * the item again.
         */
        override fun getItemViewType(position: Int) = getItemAtPosition(position).contentType.id

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            Timber.d("[onCreateViewHolder]")
            // EPISODE and EXTRA share the episode layout, and every other type id falls through to
            // the program layout.
            return when (viewType) {
                EpisodeType.EPISODE.id, EpisodeType.EXTRA.id -> {
                    val binding = ItemGridRankingEpisodeBinding.inflate(inflater, parent, false)
                    EpisodeViewHolder(context, binding, contentFormatter, callback)
                }
                else -> {
                    val binding = ItemGridRankingProgramBinding.inflate(inflater, parent, false)
                    ProgramViewHolder(context, binding, contentFormatter, callback)
                }
            }
        }

        /**
         * The cast relies on onCreateViewHolder making only the two holders below, which extend
         * the AbsContentViewHolder family, so bind gets the item, its position and the selection
         * state.
         */
        override fun _onBindViewHolder(holder: RecyclerView.ViewHolder, item: EpisodeData, position: Int, isSelected: Boolean) {
            Timber.d("[_onBindViewHolder]")
            (holder as AbsContentViewHolder<*>).bind(item, position, isSelected)
        }

        /**
         * The grid spacing reuses the catalog_user_history dimensions, so this grid's margins
         * change whenever those resources change.
         */
        override fun getGridConfig(context: Context): GridControl.GridConfig {
            Timber.d("[getGridConfig]")
            return context.resources.run {
                GridControl.GridConfig(
                        v_top = getDimensionPixelSize(R.dimen.catalog_user_history_v_top),
                        v_middle = getDimensionPixelSize(R.dimen.catalog_user_history_v_middle),
                        v_bottom = getDimensionPixelSize(R.dimen.catalog_user_history_v_bottom),
                        h_start = getDimensionPixelSize(R.dimen.catalog_user_history_h_start),
                        h_middle = getDimensionPixelSize(R.dimen.catalog_user_history_h_middle),
                        h_end = getDimensionPixelSize(R.dimen.catalog_user_history_h_end)
                )
            }
        }

        /**
         * Program rows pass no summary view to the base holder, so the base has no summary
         * TextView to fill for programs.
         */
        inner class ProgramViewHolder(
                context: Context,
                binding: ItemGridRankingProgramBinding,
                formatter: ContentFormatter,
                callback: CatalogCallback?
        ) : AbsProgramViewHolder<ItemGridRankingProgramBinding>(context, binding, formatter, callback) {
            override fun isHome(): Boolean = false
            override fun getTitleTextView(): TextView = binding.titleText
            override fun getSummaryTextView(): TextView? = null
            override fun getThumbnailView(item: EpisodeData): ImageView = binding.thumbnailImage
            override fun getClickableView(): View = binding.viewClickable
            override fun getIconView(): ImageView = binding.icPlayOrList
            override fun getRippleView(): View = binding.viewRipple

            /**
             * The rank is the adapter position plus one, so the first row is ranked 1. RankBinder
             * receives the threshold that it compares ranks against when it decides on the mark.
             */
            override fun bindData(item: EpisodeData, position: Int, isSelected: Boolean) {
                super.bindData(item, position, isSelected)
                Timber.d("[bindData]")
                with(binding) {
                    RankBinder.bind(
                            mark = rankingMark,
                            markBackgroundResId = null,
                            text1 = rankingText1,
                            text2 = rankingText2,
                            rank = position + 1,
                            rankThreshold = rankingMarkThreshold
                    )
                }
            }
        }

        /**
         * Episode rows give the base holder no badge view and no playable image. This holder fills
         * budgeText itself in bindData.
         */
        inner class EpisodeViewHolder(
                context: Context,
                binding: ItemGridRankingEpisodeBinding,
                formatter: ContentFormatter,
                callback: CatalogCallback?
        ) : AbsEpisodeViewHolder<ItemGridRankingEpisodeBinding>(context, binding, formatter, callback) {
            override fun getBudgeTextView(): TextView? = null
            override fun isHome(): Boolean = false
            override fun getPlayableImage(): ImageView? = null
            override fun getTitleTextView(): TextView = binding.titleText
            override fun getSummaryTextView(): TextView = binding.summaryText
            override fun getOnAirTextView(): TextView = binding.onAirText
            override fun getThumbnailView(item: EpisodeData): ImageView = binding.thumbnailImage
            override fun getClickableView(): View = binding.viewClickable
            override fun getIconView(): ImageView = binding.icPlayOrList
            override fun getRippleView(): View = binding.viewRipple

            override fun bindData(item: EpisodeData, position: Int, isSelected: Boolean) {
                super.bindData(item, position, isSelected)
                Timber.d("[bindData]")
                with(binding) {
                    // The rank comes from the position in the same way as for program rows, so
                    // both row types in one list number in a single sequence.
                    RankBinder.bind(
                            mark = rankingMark,
                            markBackgroundResId = null,
                            text1 = rankingText1,
                            text2 = rankingText2,
                            rank = position + 1,
                            rankThreshold = rankingMarkThreshold
                    )
                    // The playable text comes from the item's start and end times. A blank result
                    // sets the badge to GONE, so it takes no space, rather than leaving an empty
                    // label.
                    budgeText.run {
                        val priceText = formatter.formatPlayable(item.playableTimeStart, item.playableTimeEnd)
                        if (priceText.isNotBlank()) {
                            text = priceText
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
