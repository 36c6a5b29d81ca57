/*
 * Shows every program in a grid that grows a page at a time. The fragment watches the view model's
 * paging info and appends each new slice once. The adapter's load-more callback asks the view
 * model for the next page until the info says it is the last. Tapping a program logs an analytics
 * event and opens the program screen. Tapping the toolbar title scrolls back to the top, and each
 * resume sends a screen-view event.
 */
package jp.co.syvovio.movieplayer.feature.catalog.program

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import jp.co.syvovio.movieplayer.data.repository.FaRepository
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository
import jp.co.syvovio.movieplayer.databinding.ItemCatalogPageProgramBinding
import jp.co.syvovio.movieplayer.feature.catalog.adapter.AbsContentGridAdapter
import jp.co.syvovio.movieplayer.feature.catalog.adapter.AbsContentViewHolder
import jp.co.syvovio.movieplayer.feature.catalog.adapter.AbsProgramViewHolder
import jp.co.syvovio.movieplayer.feature.catalog.adapter.ContentFormatter
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPageFragment
import jp.co.syvovio.movieplayer.feature.common.EventScreenType
import jp.co.syvovio.movieplayer.feature.main.BottomNavigationFragment
import jp.co.syvovio.movieplayer.feature.parts.adapter.AbsGridAdapter
import jp.co.syvovio.movieplayer.feature.toolbar.CustomToolbar2
import jp.co.syvovio.movieplayer.feature.toolbar.findCustomToolbar
import jp.co.syvovio.movieplayer.lib.navigation.navigateSafe
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.fa.FaEvent
import jp.co.syvovio.movieplayer.model.fa.FaScreen
import timber.log.Timber

class ProgramAllListFragment : CatalogPageFragment(), CatalogCallback, BottomNavigationFragment {

    companion object {
        fun newInstance(): ProgramAllListFragment {
            Timber.d("[newInstance]")
            return ProgramAllListFragment()
        }
    }

    @Inject
    lateinit var faRepo: FaRepository
    @Inject
    lateinit var faRepository: FirebaseAnalyticsRepository
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily through the injected factory, so viewModelFactory must be injected before the
     * first access.
     */
    override val viewModel by viewModels<ProgramAllListViewModel> { viewModelFactory }

    /**
     * Kept as a field so the toolbar gets a single listener instance. A title tap goes through
     * onNavigateSelf to scrollToTop.
     */
    private val titleClickListener = object : CustomToolbar2.TitleClickListener {
        override fun onClicked() {
            Timber.d("[onClicked]")
            onNavigateSelf()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("[onViewCreated]")

        // If no custom toolbar is found, the call is skipped and title taps do nothing.
        findCustomToolbar()?.addTitleClickListener(titleClickListener)

        // A null value clears the grid. LiveData hands its latest value to each new observer, so
        // when the view is recreated the isUsed flag stops a page from being appended a second
        // time.
        viewModel.pagingInfo.observe(viewLifecycleOwner, { info ->
            if (info == null) {
                adapter.submitList(null)
                return@observe
            }
            if (!info.isUsed) {
                // subList excludes its end index, so start 20 and size 20 append items 20 to 39.
                // start + size must not exceed allItems.size.
                adapter.insertList(
                        list = info.allItems.subList(
                                info.start,
                                info.start + info.size
                        )
                )
                info.isUsed = true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the program screen logs the screen again.
        sendScreenTracking()
    }

    fun sendScreenTracking() {
        Timber.d("[sendScreenTracking]")
        FaScreen(screen_name = "番組一覧ページ",
                terminal_name = faRepo.gaid).logEvent(faRepository.fa)
    }

    /**
     * The fragment itself handles the detail, playlist and program callbacks below.
     */
    override val catalogCallback: CatalogCallback get() = this

    /**
     * Goes to the same program destination as onProgramRequested, but sends no analytics event.
     */
    override fun onDetailRequested(contentId: String, param: Any?) {
        findNavController().navigateSafe(
                ProgramListFragmentDirections
                        .actionProgramListToProgram(
                                contentId,
                                true,
                                EventScreenType.ProgramList.key,
                                -1))
    }

    override fun onPlaylistRequested(playlistId: String, param: Any?) {
        // 番組一覧ではプレイリスト詳細へは行かせない
    }

    override fun onProgramRequested(contentId: String, param: Any?) {
        // The cast throws if param is null or is not an EpisodeData.
        var episode: EpisodeData = param as EpisodeData
        // A missing episode name is logged as "(not set)" in both keyword and program_name.
        FaEvent(event_name = "program",
                screen_name = "番組一覧ページ",
                keyword = episode.episodeName ?: "(not set)",
                event_label = "番組一覧 プログラム tap",
                program_id = contentId,
                program_name = episode.episodeName ?: "(not set)",
                terminal_name = faRepo.gaid).logEvent(faRepository.fa)
        // 番組画面へ遷移
        findNavController().navigateSafe(
                ProgramListFragmentDirections
                        .actionProgramListToProgram(
                                contentId,
                                true,
                                EventScreenType.ProgramList.key,
                                -1))
    }

    override fun onNavigateSelf() {
        Timber.d("[onNavigateSelf]")
        scrollToTop()
    }

    override fun createContentAdapter(context: Context, callback: CatalogCallback?): AbsGridAdapter<EpisodeData, *> {
        Timber.d("[createContentAdapter]")
        return ContentGridAdapter(context, callback).apply {
            // Given the page the adapter reports, this requests the next one; for example, page 2
            // leads to loadData(false, 3). Nothing is requested while the paging info is null or
            // marked as the last page.
            onLoadMoreListener = { page, total ->
                val info = viewModel.pagingInfo.value
                Timber.d("追加ロード　page:$page total:$total 終わっているか:${info?.isLast}")
                if (info != null && !info.isLast) {
                    viewModel.loadData(false, page + 1)
                }
            }
        }
    }

    /**
     * Left empty because the grid is filled from the pagingInfo observer instead.
     */
    override fun onDataUpdated(list: List<EpisodeData>) {
    }

    private class ContentGridAdapter(context: Context, callback: CatalogCallback?) :
        AbsContentGridAdapter<EpisodeData, RecyclerView.ViewHolder>(context, callback) {

        /**
         * A single formatter is shared by every view holder this adapter creates.
         */
        private val contentFormatter = ContentFormatter(context)

        /**
         * The view type is the content type id, but onCreateViewHolder ignores it and builds the
         * same program holder for every type.
         */
        override fun getItemViewType(position: Int): Int {
            return getItemAtPosition(position).contentType.id
        }

        override fun _onBindViewHolder(
                holder: RecyclerView.ViewHolder,
                item: EpisodeData,
                position: Int,
                isSelected: Boolean
        ) {
            Timber.d("[_onBindViewHolder]")
            (holder as AbsContentViewHolder<*>).bind(item, position, isSelected)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            Timber.d("[onCreateViewHolder]")
            val binding = ItemCatalogPageProgramBinding.inflate(inflater, parent, false)
            return ProgramViewHolder(context, binding, contentFormatter, callback)
        }

        /**
         * Maps views from the program item binding onto the slots the base program holder fills.
         * It provides no summary view and is flagged as not being on the home screen.
         */
        inner class ProgramViewHolder(context: Context, binding: ItemCatalogPageProgramBinding, formatter: ContentFormatter, callback: CatalogCallback?)
            : AbsProgramViewHolder<ItemCatalogPageProgramBinding>(context, binding, formatter, callback) {

            override fun getThumbnailView(item: EpisodeData): ImageView = binding.thumbnailImage
            override fun getClickableView(): View = binding.viewClickable
            override fun getIconView(): ImageView = binding.icPlayOrList
            override fun getRippleView(): View = binding.viewRipple
            override fun getTitleTextView(): TextView = binding.titleText
            override fun getSummaryTextView(): TextView? = null
            override fun isHome(): Boolean = false
        }
    }
}
