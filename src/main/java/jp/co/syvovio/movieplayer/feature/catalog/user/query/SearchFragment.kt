/*
 * Runs the search screen. A keyword submitted in the edit block is stored in `keyword` and passed
 * to SearchViewModel, and an analytics event is logged for it. The fragment observes the view
 * model's live data to fill a keyword history list and a paged content grid, and to show a reload
 * layout on error. Tapping a result logs an event and navigates to a detail or program screen. The
 * adapters, edit block, scroll shadow and error procedure are created once per fragment, then
 * attached to each new view and detached in onDestroyView.
 */
package jp.co.syvovio.movieplayer.feature.catalog.user.query

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.FaRepository
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository
import jp.co.syvovio.movieplayer.databinding.FragmentSearchBinding
import jp.co.syvovio.movieplayer.databinding.ItemSearchBinding
import jp.co.syvovio.movieplayer.feature.catalog.adapter.ContentGridAdapter
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.common.EventScreenType
import jp.co.syvovio.movieplayer.feature.parts.adapter.AbsListAdapter
import jp.co.syvovio.movieplayer.feature.parts.adapter.AbsViewHolder
import jp.co.syvovio.movieplayer.feature.parts.fragment.AbsKeyboardFragment
import jp.co.syvovio.movieplayer.feature.parts.procedure.ReloadableErrorProcedure
import jp.co.syvovio.movieplayer.feature.parts.shadow.ScrollShadowWithRecyclerView
import jp.co.syvovio.movieplayer.feature.parts.view.SearchEditTextBlock
import jp.co.syvovio.movieplayer.lib.navigation.navigateSafe
import jp.co.syvovio.movieplayer.model.Search
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.model.fa.FaEvent
import jp.co.syvovio.movieplayer.model.fa.FaScreen
import timber.log.Timber

class SearchFragment : AbsKeyboardFragment(), CatalogCallback {

    /**
     * Holds a binding only between onCreateView and onDestroyView; observers and the error
     * procedure read it with `?.` because they can run after it is cleared.
     */
    private var _binding: FragmentSearchBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: SearchViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var faRepository: FirebaseAnalyticsRepository

    @Inject
    lateinit var faRepo: FaRepository

    // コンテンツ検索キーワード一覧
    private lateinit var keywordListAdapter: KeywordListAdapter

    // コンテンツ検索結果一覧
    private lateinit var contentGridAdapter: ContentGridAdapter

    /**
     * Starts empty and is replaced only by non-blank submitted text, so paging and the
     * result-screen event keep using the last real search.
     */
    var keyword = ""

    private val scrollShadow = ScrollShadowWithRecyclerView(R.dimen.catalog_page_shadow_threshold, 4)

    /**
     * Keyboard show and hide requests from the edit block are forwarded to the AbsKeyboardFragment
     * helpers.
     */
    private val searchEditText = object : SearchEditTextBlock() {
        override fun onQueryTextChange(newText: String) {
            // do nothing
        }

        override fun onQueryTextSubmit(text: String) {
            // Non-blank text is stored before `query` runs so that later paging and the
            // result-screen event use this text.
            if (text.isNotBlank()) keyword = text
            // Blank text still reaches `query`, which drops it, so `keyword` and the current
            // results stay as they were.
            query(text)
        }

        override fun onKeyboardShow(view: View) {
            showSoftKeyboard(view)
        }

        override fun onKeyboardHide(view: View) {
            hideSoftKeyboard()
        }
    }

    /**
     * Tapping a history row puts its keyword back into the search field through setQuery; the row
     * position is ignored.
     */
    private val onKeywordSelected: (item: Search, position: Int) -> Unit = { item, _ ->
        searchEditText.setQuery(item.keyword, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("[onCreate]")

        val context = requireContext()

        // Created in onCreate rather than onCreateView, so the adapter instances outlive view
        // recreation and are only re-attached to each new RecyclerView.
        keywordListAdapter = KeywordListAdapter(context).also { adapter ->
            adapter.onListItemClickListener = onKeywordSelected
            adapter.onKeywordHistoryDeleteButtonClicked = {
                viewModel.deleteKeywordHistory(it)
            }
        }

        // The grid reports the page it has shown; the next page is requested only when paging info
        // exists and is not the last page. For example, a report of page 2 with isLast false calls
        // loadData(keyword, reload = false, page = 3), and a null pagingInfo loads nothing.
        contentGridAdapter = ContentGridAdapter(context, this).also { adapter ->
            adapter.onLoadMoreListener = { page, total ->
                val pagingInfo = viewModel.pagingInfo.value
                Timber.d("追加ロード　page:$page total:$total 終わっているか:${pagingInfo?.isLast}")

                if (pagingInfo != null && !pagingInfo.isLast) {
                    viewModel.loadData(keyword, reload = false, page = page + 1)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        Timber.d("[onCreateView]")

        _binding = FragmentSearchBinding.inflate(inflater, container, false).also { b ->
            b.lifecycleOwner = viewLifecycleOwner
            b.viewModel = viewModel

            searchEditText.attach(b.queryEdit!!)

            b.navigationIcon.setOnClickListener {
                activity?.onBackPressed()
            }
            // Cancelling input sets queryVisible back to true, clears the field with false as the
            // second argument to setQuery, and closes the keyboard.
            b.closeButton.setOnClickListener {
                // 入力キャンセル
                viewModel.queryVisible.value = true
                searchEditText.setQuery("", false)
                hideSoftKeyboard()
            }

            val context = requireContext()

            keywordListAdapter.attach(b.keywordList)
            contentGridAdapter.attach(b.contentList)
            scrollShadow.attach(context, b.scrollShadow, b.contentList)
        }

        return _binding!!.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from a detail or program screen logs the search page
        // again.
        sendScreenTracking()
    }

    fun sendScreenTracking() {
        FaScreen(
            terminal_name = faRepo.gaid,
            screen_name = "検索ページ"
        ).logEvent(faRepository.fa)
    }

    override fun onStop() {
        super.onStop()
        Timber.d("[onStop]")
        hideSoftKeyboard()
    }

    override fun onDestroyView() {
        Timber.d("[onDestroyView]")
        // Every component is detached before the binding is cleared, so none of them keeps views
        // from the destroyed layout.
        searchEditText.detach()

        keywordListAdapter.detach()
        contentGridAdapter.detach()
        scrollShadow.detach()
        errorProcedure.detach()

        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("[onViewCreated]")

        // Attached after onCreateView has set the binding, because the procedure reads its reload
        // layout from `_binding`.
        errorProcedure.attach(this, viewModel)

        viewModel.queryVisible.observe(viewLifecycleOwner) {
            // Only a false value acts here; a true value leaves the keyboard as it is.
            if (it == false) hideSoftKeyboard()
        }
        viewModel.queryList.observe(viewLifecycleOwner) {
            keywordListAdapter.submitList(it)
        }
        viewModel.data.observe(viewLifecycleOwner) { result ->
            // 検索結果が無効になったらここで処理を抜ける
            result ?: return@observe

            // Each non-null emission logs the result screen with the fragment's stored keyword,
            // not the view model's last keyword.
            FaScreen(
                terminal_name = faRepo.gaid,
                screen_name = "検索結果ページ",
                keyword = keyword
            ).logEvent(faRepository.fa)

            contentGridAdapter.submitList(result.contents)

            _binding?.apply {
                // A count of zero or less hides the label. Otherwise the label shows the view
                // model's last keyword and the count as text, for example 12 becomes "12".
                if (result.allItemCount!! <= 0) {
                    allItemCountView.isVisible = false
                } else {
                    allItemCountView.text = root.context.getString(
                        R.string.query_all_items_count_label,
                        this@SearchFragment.viewModel.getLastKeyword(),
                        result.allItemCount.toString()
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The error procedure handles the result first; super runs only when that call returns
        // false.
        if (!errorProcedure.onActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDetailRequested(contentId: String, param: Any?) {

        // The callback's param must be an EpisodeData; any other type throws ClassCastException
        // here.
        val epData = param as EpisodeData

        FaEvent(
            event_name = "movie",
            terminal_name = faRepo.gaid,
            screen_name = "検索結果ページ",
            keyword = if (epData.firstTitle != null && epData.tv_episode_info?.episode_number != null) {
                // With both parts present the keyword becomes "title/number", for example title
                // "A" and episode 3 give "A/3". With one part missing the other is used alone, and
                // with both missing the keyword is empty.
                epData.firstTitle + "/" + epData.tv_episode_info?.episode_number
            } else {
                (epData.firstTitle ?: "") + (epData.tv_episode_info?.episode_number ?: "")
            },
            event_label = "検索結果 作品 tap",
            program_id = epData.contentId,
            program_name = epData.programName ?: "(not set)",
            movie_id = contentId,
            movie_name = epData.firstTitle ?: "(not set)",
            tap_data1 = "${epData.tv_episode_info?.episode_number}"
        ).logEvent(faRepository.fa)


        // Detail and program taps pass the same arguments, each to its own action.
        findNavController().navigateSafe(
            SearchFragmentDirections.actionSearchToDetail(
                contentId,
                true,
                EventScreenType.Search.key,
                -1
            )
        )
    }

    /**
     * The program tap logs its keyword and program name from the episode's programName, each
     * falling back to "(not set)", and uses the callback's contentId as program_id.
     */
    override fun onProgramRequested(contentId: String, param: Any?) {

        val epData = param as EpisodeData

        FaEvent(
            event_name = "program",
            terminal_name = faRepo.gaid,
            screen_name = "検索結果ページ",
            keyword = epData.programName ?: "(not set)",
            event_label = "検索結果 プログラム tap",
            program_id = contentId,
            program_name = epData.programName ?: "(not set)"
        ).logEvent(faRepository.fa)


        findNavController().navigateSafe(
            SearchFragmentDirections.actionSearchToProgram(
                contentId,
                true,
                EventScreenType.Search.key,
                -1
            )
        )
    }

    /**
     * Playlist taps are ignored on this screen.
     */
    override fun onPlaylistRequested(playlistId: String, param: Any?) {}

    /**
     * Only non-blank text reaches the view model, and the keyword event is logged after the search
     * request is made.
     */
    private fun query(text: String) {
        Timber.d("[query]")
        if (text.isNotBlank()) {
            viewModel.query(text)

            FaEvent(
                event_name = "keyword",
                terminal_name = faRepo.gaid,
                screen_name = "検索ページ",
                tap_data1 = text,
                keyword = text,
                event_label = "検索実行 search"
            ).logEvent(faRepository.fa)
        }
    }

    /**
     * Reloading is offered only while no result data has arrived, so errors during paging keep the
     * existing grid. The reload layout comes from the current binding and is null once the view is
     * destroyed.
     */
    private val errorProcedure = object : ReloadableErrorProcedure<SearchFragment, SearchViewModel>() {
        override fun getLiveData(model: SearchViewModel) = model.error
        override fun getReloadLayout(fragment: SearchFragment) = _binding?.layoutReload
        override fun shouldReload(fragment: Fragment, model: SearchViewModel, error: TFError) = (model.data.value == null)
        override fun onReload(forced: Boolean) {
            viewModel.reload(forced)
        }
    }

    /**
     * Shows keyword history rows. A row click goes through the base adapter's doOnListItemClick to
     * onListItemClickListener, and the delete button calls onKeywordHistoryDeleteButtonClicked
     * with the row's Search item, if it is set.
     */
    class KeywordListAdapter(context: Context) : AbsListAdapter<Search, KeywordListAdapter.ViewHolder>(context) {

        var onKeywordHistoryDeleteButtonClicked: ((Search) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            Timber.d("[onCreateViewHolder]")
            return ViewHolder(ItemSearchBinding.inflate(inflater, parent, false))
        }

        override fun _onBindViewHolder(
            holder: ViewHolder,
            item: Search,
            position: Int,
            isSelected: Boolean
        ) {
            holder.bind(item, position, isSelected)
        }

        inner class ViewHolder(b: ItemSearchBinding) : AbsViewHolder<Search, ItemSearchBinding>(b) {
            override fun bind(
                item: Search,
                position: Int,
                isSelected: Boolean
            ) {
                Timber.d("[bind]")

                binding!!.apply {
                    keywordText.text = item.keyword

                    // Listeners are set again on every bind, so they always use the item and
                    // position currently bound to a recycled holder.
                    binding!!.root.setOnClickListener { doOnListItemClick(item, position) }
                    binding!!.keywordHistoryDeleteButton.setOnClickListener {
                        onKeywordHistoryDeleteButtonClicked?.invoke(item)
                    }
                }
            }
        }
    }
}
