/*
 * Shows one catalog page as a grid of episodes that follows the view model's data list, with
 * pull-to-refresh, a scroll shadow and reload-on-error handling. The adapter and callback are set
 * up in onCreate. Each view created afterwards gets the binding, the adapter and the shadow
 * attached in onCreateView. The error procedure, the data observer and the refresh hook are then
 * wired in onViewCreated. onDestroyView undoes this so nothing keeps the old view. Subclasses
 * provide the view model and may swap the adapter, callback or error handling.
 */
package jp.co.syvovio.movieplayer.feature.catalog.pager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import dagger.android.support.DaggerFragment

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.databinding.FragmentCatalogPageBinding
import jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding
import jp.co.syvovio.movieplayer.feature.catalog.adapter.ContentGridAdapter
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.parts.adapter.AbsGridAdapter
import jp.co.syvovio.movieplayer.feature.parts.procedure.ReloadableErrorProcedure
import jp.co.syvovio.movieplayer.feature.parts.pulltorefresh.SwipeToRefresh
import jp.co.syvovio.movieplayer.feature.parts.shadow.ScrollShadowWithRecyclerView
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.error.TFError

import timber.log.Timber

/**
 * カタログページFragment
 */
abstract class CatalogPageFragment : DaggerFragment(), ScrollToTopFragment {

    /**
     * ViewModel
     */
    protected abstract val viewModel: CatalogPageViewModel

    /**
     * コンテンツアダプター
     */
    protected lateinit var adapter: AbsGridAdapter<EpisodeData, *>

    /**
     * スクロール影
     */
    private val scrollShadow = ScrollShadowWithRecyclerView(R.dimen.catalog_page_shadow_threshold)

    /**
     * ViewBinding
     */
    protected var _binding: FragmentCatalogPageBinding? = null

    /**
     * コールバック
     */
    private var callback: CatalogCallback? = null

    /**
     * エラー処理
     */
    protected open val errorProcedure = object : ReloadableErrorProcedure<CatalogPageFragment, CatalogPageViewModel>() {
        // Returns true only while data holds no value yet, so an error after a list has loaded
        // leaves that list on screen instead of switching to the reload layout.
        override fun shouldReload(fragment: Fragment, viewModel: CatalogPageViewModel, error: TFError): Boolean {
            // データが存在する場合は、再ロードしない
            return viewModel.data.value == null
        }

        override fun onReload(forced: Boolean) {
            Timber.d("[onReload]")
            // The forced flag reaches the view model's reload throttle; the safe call skips the
            // reload when _viewModel is null.
            _viewModel?.reload(forced)
        }

        override fun getLiveData(viewModel: CatalogPageViewModel): MutableLiveData<TFError> {
            return viewModel.error
        }

        override fun getReloadLayout(fragment: CatalogPageFragment): LayoutReloadBinding? {
            // Null once the view is destroyed, because _binding is cleared in onDestroyView.
            return _binding?.layoutReload
        }
    }

    /**
     * コールバック取得
     */
    protected open val catalogCallback: CatalogCallback?
        get() = parentFragment as? CatalogCallback

    /**
     * 初期生成処理
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The adapter is built here rather than with the view, so it survives view recreation and
        // is ready before onCreateView attaches it.
        super.onCreate(savedInstanceState)

        Timber.d("[onCreate]")

        val context = requireContext()

        // コールバック保持
        callback = catalogCallback

        // コンテンツアダプター生成
        adapter = createContentAdapter(context, callback)
    }

    /**
     * ビュー生成処理
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("[onCreateView]")

        val context = requireActivity()

        // ViewBinding生成
        val binding = FragmentCatalogPageBinding.inflate(inflater, container, false).also {
            // The view lifecycle owner stops the binding's observers when the view is destroyed,
            // even while the fragment itself lives on.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
        }

        // ViewBinding保持
        _binding = binding

        // コンテンツリストアダプター
        adapter.attach(binding.contentList)

        // スクロール影
        scrollShadow.attach(context, binding.scrollShadow, binding.contentList)

        return binding.root
    }

    /**
     * ビュー破棄時処理
     */
    override fun onDestroyView() {
        // Undoes each attach from onCreateView and onViewCreated. Clearing _binding makes
        // scrollToTop and the reload layout lookup fall back to null.
        Timber.d("[onDestroyView]")

        // リストアダプターデタッチ
        adapter.detach()

        // スクロール影
        scrollShadow.detach()

        // エラー処理
        errorProcedure.detach()

        // コールバック
        callback = null

        // ViewBinding解放
        _binding = null

        super.onDestroyView()
    }

    /**
     * ビュー生成完了時処理
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("[onViewCreated]")

        // エラー処理
        errorProcedure.attach(this, viewModel)

        // データウォッチ
        viewModel.data.observe(viewLifecycleOwner) onChange@{
            // データ更新
            onDataUpdated(it)
        }

        // SwipeToRefresh
        SwipeToRefresh().onActivityCreated(
            this,
            requireNotNull(this._binding).swipeRefreshLayout,
            viewModel.progressR
        ) {
            // A user pull passes forced = true, which the throttle's condition lambda returns as
            // is.
            errorProcedure.reload(true)
        }
    }

    /**
     * アクティビティ戻り処理
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("[onActivityResult]")

        // The error procedure is asked first; when it returns true it has handled the result, and
        // super is skipped.
        if (errorProcedure.onActivityResult(this, requestCode, resultCode, data)) {
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * コンテンツリストアダプター作成
     */
    protected open fun createContentAdapter(context: Context, callback: CatalogCallback?): AbsGridAdapter<EpisodeData, *> {
        Timber.d("[createContentAdapter]")

        // This is the default grid, and subclasses override this method to use another
        // AbsGridAdapter for EpisodeData.
        return ContentGridAdapter(
            context,
            callback
        )
    }

    /**
     * データ更新時処理
     */
    protected open fun onDataUpdated(list: List<EpisodeData>) {
        adapter.submitList(list)
    }

    /**
     * 先頭にスクロール
     */
    override fun scrollToTop() {
        Timber.d("[scrollToTop]")

        // Does nothing when no view exists, because _binding is then null.
        _binding?.contentList?.scrollToPosition(0)
    }
}
