/*
 * Shows catalog pages as a looping tab strip above a swipeable pager, with the looping, adapters
 * and position mapping delegated to ExtLoop. Subclasses supply the pages, the starting index, one
 * fragment per page and the view model. onCreate builds the page list and starting index, and
 * onCreateView inflates the binding and attaches ExtLoop to the tab layout and pager. submitList
 * pushes the current list to ExtLoop. Reselecting the current tab scrolls its page to the top, and
 * moving to a Showcase HomePage tab logs an analytics event. Errors from the view model are
 * handled by errorProcedure between onViewCreated and onDestroyView.
 */
package jp.co.syvovio.movieplayer.feature.catalog.pager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.FaRepository
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository
import jp.co.syvovio.movieplayer.databinding.FragmentCatalogPagerBinding
import jp.co.syvovio.movieplayer.databinding.ItemCatalogPagerTabTitleOffBinding
import jp.co.syvovio.movieplayer.databinding.ItemCatalogPagerTabTitleOnBinding
import jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding
import jp.co.syvovio.movieplayer.databinding.TabCatalogPagerBinding
import jp.co.syvovio.movieplayer.feature.catalog.home.HomePage
import jp.co.syvovio.movieplayer.feature.config.CatalogFeatureConfig
import jp.co.syvovio.movieplayer.feature.parts.procedure.ReloadableErrorProcedure
import jp.co.syvovio.movieplayer.feature.parts.view.reduceDragSensitivity
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.model.fa.FaEvent
import jp.co.syvovio.movieplayer.util.MyScreen
import jp.co.syvovio.movieplayer.widgets.extloop.ExtLoop
import jp.co.syvovio.movieplayer.widgets.extloop.ExtLoopCtrl
import jp.co.syvovio.movieplayer.widgets.extloop.ExtLoopFragmentStateAdapter
import jp.co.syvovio.movieplayer.widgets.extloop.ExtLoopListAdapter

import timber.log.Timber

abstract class CatalogPagerFragment : DaggerFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so errorProcedure's getReloadLayout
     * returns null outside that window.
     */
    private var _binding: FragmentCatalogPagerBinding? = null

    /**
     * One list instance is kept for the fragment's life and passed to ExtLoop on every submit;
     * submitList(list) changes its contents in place rather than replacing it.
     */
    private lateinit var pageList: ArrayList<CatalogPage>
    /**
     * Stays -1 until onCreate computes it from the page list with getInitialPosition.
     */
    private var initialPosition: Int = -1

    @Inject lateinit var faRepo: FaRepository
    @Inject lateinit var faRepository: FirebaseAnalyticsRepository
    @Inject lateinit var config: CatalogFeatureConfig

    /**
     * Lazy because it reads the injected config; it is first built when onCreateView attaches it,
     * after the fragment has been injected.
     */
    protected val extLoop: ExtLoop<CatalogPage> by lazy {
        object : ExtLoop<CatalogPage>(
                false,
                false,
                config.pagerOffscreenPageLimit
        ) {
            override fun createTabAdapter(context: Context, loopCtrl: ExtLoopCtrl, list: List<CatalogPage>): ExtLoopListAdapter<CatalogPage, *> {
                Timber.d("[createTabAdapter]")
                return createTabPager(context, loopCtrl, list)
            }

            override fun createFragmentStateAdapter(fragment: Fragment, loopCtrl: ExtLoopCtrl, list: List<CatalogPage>): ExtLoopFragmentStateAdapter<CatalogPage> {
                return MyFragmentStateAdapter(fragment, loopCtrl, list)
            }

            /**
             * An unchanged position means the user tapped the tab already shown, so that page is
             * asked to scroll to the top if it implements ScrollToTopFragment. Otherwise the new
             * pager position is mapped back to a list index before the item is looked up for
             * logging.
             */
            override fun onTabMove(oldPosition: Int, newPosition: Int) {
                Timber.d("[onTabMove]")
                if (newPosition == oldPosition) {
                    (_pagerAdapter
                            ?.getFragment(oldPosition) as? ScrollToTopFragment)
                            ?.scrollToTop()
                } else {
                    bindLogEvent(getTabItem(getRealPosition(newPosition)) as? HomePage)
                }
            }

            /**
             * Logs nothing for a null item, an item that is not a HomePage, or a HomePage whose
             * tab is not a Showcase. The page title is sent both as the label and as the second
             * tap value, and the showcase id as the first.
             */
            private fun bindLogEvent(item: HomePage?) {
                item ?: return
                // Only a Showcase tab is logged as a genre tap.
                val tab = item.tab as? CatalogsTopicTab.Showcase ?: return
                FaEvent(
                    "genreTap",
                    faRepo.gaid,
                    "ジャンルページ（タブページ）",
                    event_label = item.title,
                    event_action = "ジャンルページ tap",
                    tap_data1 = tab.showcaseId,
                    tap_data2 = item.title
                )
                    .logEvent(faRepository.fa)
            }
        }
    }

    /**
     * The page list and starting index are computed once per fragment instance, before any view
     * exists, so the first submit can use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("[onCreate]")
        super.onCreate(savedInstanceState)

        val ctx = requireContext()
        // The subclass's list is copied into a mutable ArrayList so that submitList(list) can
        // later clear and refill it.
        pageList = ArrayList<CatalogPage>().apply {
            addAll(createPageList(ctx))
        }
        initialPosition = getInitialPosition(pageList)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        Timber.d("[onCreateView]")
        val binding = FragmentCatalogPagerBinding.inflate(
            inflater,
            container,
            false
        )
        // Data-binding observers follow the view's lifecycle, not the fragment's, so they stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        _binding = binding

        // The sliding indicator is hidden; the selected tab is marked instead by the layout
        // MyTabAdapter inflates for it.
        binding.tabLayout.run {
            setIndicatorHeight(0)
            setIndicatorColor(Color.TRANSPARENT)
        }
        binding.catalogViewPager.reduceDragSensitivity(3)

        // Attaching makes ExtLoop call createTabAdapter and createFragmentStateAdapter below, so
        // the binding must be fully set up first.
        extLoop.attach(this, binding.tabLayout, binding.catalogViewPager)

        return binding.root
    }

    /**
     * Resubmits the list and starting index computed in onCreate, or those from the last
     * submitList(list) call.
     */
    fun submitList() {
        Timber.d("[submitList]")
        extLoop.submitList(pageList, initialPosition)
    }

    /**
     * The starting index is recomputed from the new list, so each submit opens at the position the
     * subclass chooses for that list.
     */
    fun submitList(list: List<CatalogPage>) {
        Timber.d("[submitList] list=${list.size}")
        pageList.clear()
        pageList.addAll(list)
        initialPosition = getInitialPosition(list)

        extLoop.submitList(pageList, initialPosition)
    }

    /**
     * The pager adapter is cleared before ExtLoop and errorProcedure are detached, and the binding
     * is released last so both can still reach views while detaching.
     */
    override fun onDestroyView() {
        Timber.d("[onDestroyView]")

        _binding?.catalogViewPager?.adapter = null

        extLoop.detach()

        errorProcedure.detach()

        _binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("[onViewCreated]")

        // The error handler is attached only once the view exists, since its reload layout comes
        // from the binding.
        errorProcedure.attach(this, viewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("[onActivityResult]")

        // The error handler gets the result first; true means it consumed it and the default
        // handling is skipped.
        if (errorProcedure.onActivityResult(this, requestCode, resultCode, data)) {
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    protected abstract val viewModel: CatalogPagerViewModel

    protected abstract fun createPageList(context: Context): List<CatalogPage>
    protected abstract fun getInitialPosition(pageList: List<CatalogPage>): Int
    protected abstract fun createFragment(page: CatalogPage): Fragment

    /**
     * Read and written as an index into the page list; ExtLoop converts to and from the pager's
     * looped position.
     */
    protected var position: Int
        get() = extLoop.getRealPosition()
        set(value) {
            Timber.d("[setPosition]")
            extLoop.setRealPosition(value)
        }

    protected val currentFragment: Fragment?
        get() = extLoop.getCurrentFragment()

    /**
     * Phones are locked to portrait, both tablet sizes follow the sensor, and any other size
     * leaves the orientation unchanged.
     */
    protected open fun setupWindow(activity: Activity, myScreen: MyScreen) {
        Timber.d("[setupWindow]")
        when (myScreen.size) {
            // 端末向き固定
            MyScreen.Size.PHONE -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            // 自動回転
            MyScreen.Size.TABLET -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            MyScreen.Size.LARGE_TABLET -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            else -> {}
        }
    }

    /**
     * Open so a subclass can supply its own tab adapter; the default is MyTabAdapter over the same
     * page list.
     */
    protected open fun createTabPager(context: Context, loopCtrl: ExtLoopCtrl, list: List<CatalogPage>): ExtLoopListAdapter<CatalogPage, *> {
        return MyTabAdapter(
            context,
            loopCtrl,
            list,
        )
    }

    private inner class MyFragmentStateAdapter(
        fragment: Fragment,
        loopCtrl: ExtLoopCtrl,
        list: List<CatalogPage>
    ) : ExtLoopFragmentStateAdapter<CatalogPage>(fragment, loopCtrl, list) {

        /**
         * Both positions are ignored, so the same page item always gets an equal fragment wherever
         * it appears in the loop.
         */
        override fun _createFragment(item: CatalogPage, virtPosition: Int, realPosition: Int): Fragment {
            return createFragment(item)
        }
    }

    private class MyTabAdapter(
        context: Context,
        loopCtrl: ExtLoopCtrl,
        pageList: List<CatalogPage>
    ) : ExtLoopListAdapter<CatalogPage, MyTabAdapter.ViewHolder>(context, loopCtrl, pageList) {

        inner class ViewHolder(private val binding: TabCatalogPagerBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Each bind sets a fresh click listener, replacing the previous one, so a recycled
             * holder reports the position it was last bound with.
             */
            private fun bindTitle(titleText: TextView, item: CatalogPage, position: Int) {
                Timber.d("[bindTitle] item.title=${item.title}")
                titleText.text = item.title
                titleText.setOnClickListener {
                    Timber.d("[bindTitle] tab onclick")
                    doOnListItemClick(titleText, position, item)
                }
            }

            // 選択状態が変わった時はtitleFrameの中身を選択状態に応じたレイアウトで作り直す
            fun bind(item: CatalogPage, position: Int, selected: Boolean) {
                Timber.d("[bind]")

                // The frame's isSelected records which title layout it currently holds. If a child
                // exists and that state matches, only text and listener are refreshed. Example: a
                // tab bound unselected and then selected sees false against true, so the frame is
                // cleared and the "on" layout inflated.
                if (binding.titleFrame.childCount > 0 && binding.titleFrame.isSelected == selected) {
                    // Inflating with attach set to true adds each title layout's root as the
                    // frame's only child, so that root must be the TextView or this cast fails.
                    val titleText = binding.titleFrame.getChildAt(0) as TextView
                    bindTitle(titleText, item, position)
                } else {
                    // The screen size is only checked when the layout is rebuilt; the reuse path
                    // keeps the padding set earlier.
                    val screen = MyScreen.decide(context)

                    binding.titleFrame.removeAllViews()
                    binding.titleFrame.isSelected = selected

                    if (selected) {
                        val titleBinding = ItemCatalogPagerTabTitleOnBinding.inflate(
                            inflater,
                            binding.titleFrame,
                            true
                        )
                        bindTitle(titleBinding.titleText, item, position)

                        when (screen.size) {
                            MyScreen.Size.TABLET, MyScreen.Size.LARGE_TABLET -> {
                                // On tablets only the horizontal padding is replaced by the
                                // dimension value; the top and bottom padding of the layout are
                                // kept.
                                val paddingHorizontal = context.resources.getDimensionPixelSize(R.dimen.catalog_pager_title_padding_tablet)
                                titleBinding.titleText.setPadding(
                                    paddingHorizontal,
                                    titleBinding.titleText.paddingTop,
                                    paddingHorizontal,
                                    titleBinding.titleText.paddingBottom,
                                )
                            }
                            else -> {}
                        }
                    } else {
                        val titleBinding = ItemCatalogPagerTabTitleOffBinding.inflate(
                            inflater,
                            binding.titleFrame,
                            true
                        )
                        bindTitle(titleBinding.titleText, item, position)

                        when (screen.size) {
                            MyScreen.Size.TABLET, MyScreen.Size.LARGE_TABLET -> {
                                val paddingHorizontal = context.resources.getDimensionPixelSize(R.dimen.catalog_pager_title_padding_tablet)
                                titleBinding.titleText.setPadding(
                                    paddingHorizontal,
                                    titleBinding.titleText.paddingTop,
                                    paddingHorizontal,
                                    titleBinding.titleText.paddingBottom,
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            Timber.d("[onCreateViewHolder]")
            val binding = TabCatalogPagerBinding.inflate(
                inflater,
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun _onBindViewHolder(holder: ViewHolder, item: CatalogPage, virtPosition: Int, realPosition: Int) {
            Timber.d("[_onBindViewHolder]")
            // A tab is drawn as selected when its looped position equals the pager's current item,
            // and the looped position is also what a click reports.
            holder.bind(item, virtPosition, virtPosition == getCurrentItem())
        }

        override fun clickableView(holder: ViewHolder): View? {
            // Returns the title text view of the current layout.
            return holder.itemView.findViewById<View>(R.id.title_text)
        }
    }

    //==========================================================================================================//
    // ReloadableErrorProcedure
    //==========================================================================================================//

    protected val errorProcedure = object : ReloadableErrorProcedure<CatalogPagerFragment, CatalogPagerViewModel>() {
        // Every error is treated as reloadable, whatever its kind.
        override fun shouldReload(fragment: Fragment, viewModel: CatalogPagerViewModel, error: TFError): Boolean {
            return true
        }

        override fun onReload(forced: Boolean) {
            Timber.d("[onReload]")
            // Does nothing while no view model is held.
            _viewModel?.reload(forced)
        }

        // The view model's error LiveData is what the handler watches.
        override fun getLiveData(viewModel: CatalogPagerViewModel): MutableLiveData<TFError> {
            return viewModel.error
        }

        // Returns null once the view is destroyed, since the binding has been released.
        override fun getReloadLayout(fragment: CatalogPagerFragment): LayoutReloadBinding? {
            return _binding?.layoutReload
        }
    }
}
