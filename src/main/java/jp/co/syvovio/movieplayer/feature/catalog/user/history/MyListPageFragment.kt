/*
 * Provides a shared base fragment for paged grid lists, wiring a subclass-supplied adapter and
 * view model to a data-bound layout. The adapter is built once in onCreate and outlives views:
 * onCreateView attaches it and the scroll shadow to the RecyclerView, and onDestroyView detaches
 * them and clears the binding. onViewCreated hooks the error procedure and swipe-to-refresh to the
 * view model's error and progress LiveData. A reload refreshes the adapter and then calls the
 * subclass's onReload. Page size and column count are chosen from the screen size.
 */
package jp.co.syvovio.movieplayer.feature.catalog.user.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import dagger.android.support.DaggerFragment

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.databinding.FragmentMylistPageBinding
import jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding
import jp.co.syvovio.movieplayer.feature.catalog.adapter.ContentFormatter
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.catalog.pager.ScrollToTopFragment
import jp.co.syvovio.movieplayer.feature.parts.adapter.AbsPagingGridAdapter
import jp.co.syvovio.movieplayer.feature.parts.adapter.GridControl
import jp.co.syvovio.movieplayer.feature.parts.adapter.PagingControl
import jp.co.syvovio.movieplayer.feature.parts.procedure.ReloadableErrorProcedure
import jp.co.syvovio.movieplayer.feature.parts.pulltorefresh.SwipeToRefresh
import jp.co.syvovio.movieplayer.feature.parts.shadow.ScrollShadowWithRecyclerView
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.util.MyScreen

import timber.log.Timber

/**
 * マイリストの各ページの共通処理（お気に入りと視聴履歴）
 */
abstract class MyListPageFragment<T> : DaggerFragment(), ScrollToTopFragment {

    /**
     * Non-null only between onCreateView and onDestroyView, so every read here goes through a safe
     * call or requireNotNull.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected var _binding: FragmentMylistPageBinding? = null

    /**
     * Resolved once in onCreate from the parent fragment and may stay null; it is handed to
     * createAdapter.
     */
    private var callback: CatalogCallback? = null

    /**
     * カスタムしたい場合は[PagingControl]抽象クラスを継承し、[createAdapter]でカスタムPagingControlを持ったアダプタを作る
     */
    protected lateinit var adapter: MyListGridAdapter<*, *, *>

    /**
     * Created once per fragment but attached and detached with each view, as the adapter is.
     */
    private val scrollShadow = ScrollShadowWithRecyclerView(R.dimen.catalog_page_shadow_threshold)

    /**
     * Subclasses may replace this procedure; the default reads the reload layout from the current
     * binding, so that layout is null when no view exists.
     */
    protected open val errorProcedure: ReloadableErrorProcedure<MyListPageFragment<T>, MyListPageViewModel<T>> = object :
        ReloadableErrorProcedure<MyListPageFragment<T>, MyListPageViewModel<T>>() {
        override fun getReloadLayout(fragment: MyListPageFragment<T>): LayoutReloadBinding? {
            return _binding?.layoutReload
        }
        override fun getLiveData(viewModel: MyListPageViewModel<T>): MutableLiveData<TFError> {
            return viewModel.error
        }

        /**
         * 表示件数が0件のときだけリロードする
         */
        override fun shouldReload(
            fragment: Fragment,
            viewModel: MyListPageViewModel<T>,
            error: TFError
        ): Boolean {
            // Returns false whenever any item is on screen, so an error leaves loaded items in
            // place instead of switching to the reload layout.
            return adapter.itemCount == 0
        }

        override fun onReload(forced: Boolean) {
            Timber.d("[onReload]")
            // The adapter is refreshed before the subclass is told, so subclass work in onReload
            // runs after the reload has been requested.
            adapter.refresh()
            this@MyListPageFragment.onReload()
        }
    }

    /**
     * 親のフラグメントがCatalogCallbackを実装していればそれを返す
     */
    protected open fun getCatalogCallback(): CatalogCallback? {
        val parent = parentFragment
        return if (parent is CatalogCallback) parent else null
    }

    protected abstract fun getViewModel(): MyListPageViewModel<T>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        callback = getCatalogCallback()
        // Requires an attached context; creating the adapter here ensures the lateinit field is
        // set before onCreateView attaches it.
        adapter = createAdapter(context, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val activity = requireActivity()
        val binding = FragmentMylistPageBinding.inflate(inflater, container, false).apply {
            // Using the view lifecycle stops data-binding observers when the view is destroyed,
            // not when the fragment is.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@MyListPageFragment.getViewModel()
        }.also {
            _binding = it
        }
        adapter.attach(binding.contentList)
        scrollShadow.attach(activity, binding.scrollShadow, binding.contentList)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching happens before the binding is cleared, so nothing keeps a reference to the
        // destroyed views.
        adapter.detach()
        scrollShadow.detach()
        errorProcedure.detach()
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("[onViewCreated]")
        // Runs after onCreateView has set the binding. A swipe calls reload(true), and the spinner
        // follows the view model's progress LiveData.
        errorProcedure.attach(this, getViewModel())
        SwipeToRefresh().onActivityCreated(
            this, requireNotNull(_binding).swipeRefreshLayout,
            getViewModel().progress
        ) { errorProcedure.reload(true) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("[onActivityResult]")
        // If the error procedure consumes the result, the base class never sees it.
        if (errorProcedure.onActivityResult(this, requestCode, resultCode, data)) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun scrollToTop() {
        // Does nothing when there is no view.
        _binding?.contentList?.scrollToPosition(0)
    }

    /**
     * 画面サイズで読み込む件数を決める
     */
    protected fun decidePageSize(): Int {
        Timber.d("[decidePageSize]")
        // The when covers every size, so every screen gets a value. For example, a phone loads 12
        // items per page and a large tablet 48.
        return when (MyScreen.decide(requireContext()).size) {
            MyScreen.Size.PHONE -> 12
            MyScreen.Size.TABLET -> 24
            MyScreen.Size.LARGE_TABLET -> 48
        }
    }

    /**
     * マイリスト用のグリッドアダプタ
     */
    abstract class MyListGridAdapter<T : Any, K : Any, VH : RecyclerView.ViewHolder>(
        context: Context,
        lifecycle: Lifecycle,
        pagingControl: PagingControl<T, K>
    ) : AbsPagingGridAdapter<T, K, VH>(context, lifecycle, pagingControl) {

        /**
         * Shared with subclasses for formatting item content.
         */
        protected val formatter = ContentFormatter(context)

        /**
         * Set at construction, so the threshold is in place before the adapter is attached.
         */
        init {
            // オーバースクロールの閾値
            overscrollThreshold = 72
        }

        /**
         * A phone always gets 2 columns whatever its orientation. Both tablet sizes get 4 columns
         * in landscape and 3 in portrait.
         */
        override fun getSpanCount(context: Context, myScreen: MyScreen): Int {
            return when (myScreen.size) {
                MyScreen.Size.PHONE -> 2
                MyScreen.Size.TABLET, MyScreen.Size.LARGE_TABLET -> {
                    when (myScreen.orientation) {
                        MyScreen.Orientation.LANDSCAPE -> 4
                        MyScreen.Orientation.PORTRAIT -> 3
                    }
                }
            }
        }

        /**
         * Passes the six dimensions in order: the vertical top, middle and bottom spacing, then
         * the horizontal start, middle and end spacing.
         */
        override fun getGridConfig(context: Context): GridControl.GridConfig {
            return context.resources.let {
                GridControl.GridConfig(
                    it.getDimensionPixelSize(R.dimen.catalog_user_history_v_top),
                    it.getDimensionPixelSize(R.dimen.catalog_user_history_v_middle),
                    it.getDimensionPixelSize(R.dimen.catalog_user_history_v_bottom),
                    it.getDimensionPixelSize(R.dimen.catalog_user_history_h_start),
                    it.getDimensionPixelSize(R.dimen.catalog_user_history_h_middle),
                    it.getDimensionPixelSize(R.dimen.catalog_user_history_h_end)
                )
            }
        }
    }

    /**
     * Called once from onCreate with the parent's callback, which may be null.
     */
    abstract fun createAdapter(context: Context, callback: CatalogCallback?): MyListGridAdapter<*, *, *>

    /**
     * エラーからのリロード時に呼ばれる
     */
    abstract fun onReload()
}
