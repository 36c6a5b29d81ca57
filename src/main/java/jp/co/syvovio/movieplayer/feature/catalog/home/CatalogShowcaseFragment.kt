/*
 * Shows a catalog showcase page in one vertical RecyclerView, which is fed either by a list
 * adapter for showcase data or by a paging grid adapter when the view model's data carries
 * alterInfo. Data comes from the viewModel.data LiveData observed in onViewCreated; each emission
 * goes to the grid (once per alterInfo, tracked by isUsed) or to the list adapter. The binding and
 * both adapters belong to the view lifecycle: they are created lazily and cleared in
 * onDestroyView. Error screens and pull-to-refresh both send reloads through errorProcedure to the
 * view model, and a screen event is logged on every resume.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.DaggerFragment
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.FaRepository
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository
import jp.co.syvovio.movieplayer.databinding.FragmentCatalogShowcaseBinding
import jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding
import jp.co.syvovio.movieplayer.feature.catalog.adapter.CatalogTopAdapter
import jp.co.syvovio.movieplayer.feature.catalog.adapter.ContentGridAdapter
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.catalog.callback.GaCallback
import jp.co.syvovio.movieplayer.feature.catalog.pager.ScrollToTopFragment
import jp.co.syvovio.movieplayer.feature.parts.adapter.AbsGridAdapter
import jp.co.syvovio.movieplayer.feature.parts.procedure.ReloadableErrorProcedure
import jp.co.syvovio.movieplayer.feature.parts.pulltorefresh.SwipeToRefresh
import jp.co.syvovio.movieplayer.feature.parts.shadow.ScrollShadowWithRecyclerView
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.model.fa.FaScreen
import javax.inject.Inject
import timber.log.Timber

class CatalogShowcaseFragment : DaggerFragment(),
    ScrollToTopFragment {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var faRepo: FaRepository

    @Inject
    lateinit var faRepository: FirebaseAnalyticsRepository

    val args: CatalogShowcaseFragmentArgs by navArgs()

    private val viewModel: CatalogShowcaseViewModel by viewModels { viewModelFactory }

    private var _binding: FragmentCatalogShowcaseBinding? = null

    /**
     * Created once per fragment instance, so the same object is attached in each onCreateView and
     * detached in each onDestroyView.
     */
    private val scrollShadow =
        ScrollShadowWithRecyclerView(
            R.dimen.catalog_page_shadow_threshold,
            4
        )

    private var _listAdapter: CatalogTopAdapter? = null
    private var _gridAdapter: AbsGridAdapter<EpisodeData, *>? = null

    private var callback: CatalogCallback? = null
    private var gaCallback: GaCallback? = null

    private val errorProcedure =
        object : ReloadableErrorProcedure<CatalogShowcaseFragment, CatalogShowcaseViewModel>() {
            // Reads the current binding, so it yields null after onDestroyView has cleared it.
            override fun getReloadLayout(fragment: CatalogShowcaseFragment): LayoutReloadBinding? =
                _binding?.layoutReload

            override fun getLiveData(model: CatalogShowcaseViewModel): MutableLiveData<TFError> =
                model.error

            // A reload is requested only when the view model reports no contents; an unset
            // noContents counts as true.
            override fun shouldReload(
                fragment: Fragment,
                model: CatalogShowcaseViewModel,
                error: TFError,
            ): Boolean = model.noContents.value ?: true

            override fun onReload(forced: Boolean) {
                Timber.d("[onReload]")
                _viewModel?.reload(forced)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("[onCreate]")
        // Both casts give null when the parent does not implement the interface, and those nulls
        // are passed on to the adapters.
        callback = parentFragment as? CatalogCallback
        gaCallback = parentFragment as? GaCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("[onCreateView]")
        val binding = FragmentCatalogShowcaseBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
        }
        _binding = binding

        val context = requireContext()

        scrollShadow.attach(context, binding.scrollShadow, binding.recyclerViewVertical)
        // The view model outlives the view, so its alterInfo may already be marked isUsed while
        // the new grid adapter is empty; the observer would skip it, so a forced reload fetches
        // the data again.
        viewModel.data.value?.apply {
            if (alterInfo != null) {
                viewModel.reload(true)
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        sendScreenTracking()
    }

    fun sendScreenTracking() {
        // Nothing is logged if data has not arrived yet.
        viewModel.data.value?.apply {
            if (this.isHome) {
                FaScreen(screen_name = "トップページ", terminal_name = faRepo.gaid).logEvent(faRepository.fa)
            } else {
                FaScreen(
                    screen_name = "ジャンルページ（タブページ）",
                    terminal_name = faRepo.gaid
                ).logEvent(faRepository.fa)
            }
        }
    }

    override fun onDestroyView() {
        Timber.d("[onDestroyView]")
        scrollShadow.detach()
        errorProcedure.detach()
        // The adapter is unset on the RecyclerView before the references are dropped, so the view
        // does not keep holding them.
        _binding?.recyclerViewVertical?.adapter = null
        _listAdapter = null
        _gridAdapter?.detach()
        _gridAdapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("[onViewCreated]")

        errorProcedure.attach(this, viewModel)

        viewModel.data.observe(viewLifecycleOwner) {
            // Skips the emission while the fragment is not attached to a context.
            val context = this@CatalogShowcaseFragment.context ?: return@observe

            it?.apply {
                // apply returns alterInfo itself, so alternative is non-null even when isUsed is
                // already true, and in that case the list adapter is left alone.
                val alternative = alterInfo?.apply {
                    if (!isUsed) {
                        val adapter = getGridAdapter()
                        // Page 1 clears the grid and submits the whole list; later pages insert
                        // only the slice [start, start + size), e.g. start 20 and size 20 insert
                        // items 20 to 39. subList throws if start + size exceeds allItems.size.
                        if (page == 1) {
                            adapter.reset()
                            adapter.submitList(allItems)
                        } else {
                            adapter.insertList(
                                list = allItems.subList(start, start + size),
                            )
                        }
                        // Marks this alterInfo as consumed, so a repeated emission of the same
                        // data does not insert the page again.
                        isUsed = true
                    }
                }
                if (alternative == null) {
                    getListAdapter(context).submitData(
                        isHome = isHome,
                        isNew = isNew,
                        showcaseData = showcaseData,
                        updatedPlaylistIndexes = updatedPlaylistIndexes,
                        gaid = faRepo.gaid
                    )
                }
            }
        }

        val swipeToRefresh = SwipeToRefresh()
        // The binding is set in onCreateView, which runs before onViewCreated, so it is non-null
        // here.
        requireNotNull(_binding).run {
            swipeToRefresh.onActivityCreated(
                this@CatalogShowcaseFragment,
                swipeRefreshLayout,
                this@CatalogShowcaseFragment.viewModel.progressR
            ) {
                // A pull-to-refresh forces a reload through the error procedure.
                errorProcedure.reload(true)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("[onActivityResult]")
        // The error procedure gets the result first; only results it does not consume reach the
        // default handling.
        if (!errorProcedure.onActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun getMastheadViewHeight(): Int {
        Timber.d("[getMastheadViewHeight]")
        val windowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val horizontalMargin = resources.getDimensionPixelSize(R.dimen.catalog_top_h_margin)
        // Height of a 16:9 image that spans the screen width minus both margins, e.g. a width of
        // 1080 and a margin of 16 give (1080 - 32) / 16 * 9 = 589.5, truncated to 589 below.
        val imageHeight = ((displayMetrics.widthPixels - horizontalMargin * 2) / 16.0f) * 9.0f

        // 16:9の画像サイズとタイトル・あらすじ・放送時間の高さを加算して全体の高さを算出する
        return imageHeight.toInt() +
                resources.getDimensionPixelSize(R.dimen.catalog_show_case_masthead_title_text_height) +
                resources.getDimensionPixelSize(R.dimen.catalog_show_case_masthead_summary_text_height) +
                resources.getDimensionPixelSize(R.dimen.catalog_show_case_masthead_on_air_text_height)
    }

    override fun scrollToTop() {
        Timber.d("[scrollToTop]")
        _binding?.recyclerViewVertical?.scrollToPosition(0)
    }

    private fun getListAdapter(
        context: Context,
    ): CatalogTopAdapter {
        // Created once per view. It gets the masthead height at creation and is installed with a
        // LinearLayoutManager at the same time.
        var ret = _listAdapter
        if (ret == null) {
            val mastheadViewHeight = getMastheadViewHeight()

            ret = CatalogTopAdapter(
                context,
                this@CatalogShowcaseFragment.viewLifecycleOwner,
                callback,
                gaCallback,
                mastheadViewHeight,
            )
            // If the binding is already gone, the adapter is cached but not attached to any
            // RecyclerView.
            _binding?.recyclerViewVertical?.also {
                it.adapter = ret
                it.layoutManager = LinearLayoutManager(context)
            }
            _listAdapter = ret
        }
        return ret
    }

    private fun getGridAdapter(): AbsGridAdapter<EpisodeData, *> {
        var ret = _gridAdapter
        if (ret == null) {
            // Created once per view and kept in _gridAdapter until onDestroyView detaches it.
            ret = ContentGridAdapter(
                requireContext(),
                callback,
            ).apply {
                // Asks for page + 1 only while alterInfo is not the last page; nothing is
                // requested when data or alterInfo is null.
                onLoadMoreListener = { page, total ->
                    viewModel.data.value?.apply {
                        alterInfo?.apply {
                            Timber.d("追加ロード　page:$page total:$total 終わっているか:$isLast")
                            if (!isLast) {
                                viewModel.loadAlternativeContents(page + 1)
                            }
                        }
                    }
                }
                // Binds the grid to the RecyclerView; the matching detach happens in
                // onDestroyView.
                _binding?.recyclerViewVertical?.also {
                    attach(it)
                }
            }
            _gridAdapter = ret
        }
        return ret
    }

    companion object {

        fun newInstance(
            tab: CatalogsTopicTab.Showcase
        ): CatalogShowcaseFragment {
            Timber.d("[newInstance]")
            // The tab goes into the navigation-args bundle that args reads back.
            val args = CatalogShowcaseFragmentArgs.Builder(tab).build().toBundle()
            return CatalogShowcaseFragment().apply {
                arguments = args
            }
        }
    }
}
