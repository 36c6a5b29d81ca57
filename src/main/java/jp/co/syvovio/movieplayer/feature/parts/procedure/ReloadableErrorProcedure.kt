/*
 * Handles reloadable communication errors on the same screen instead of in dialogs. It observes a
 * MutableLiveData of errors and passes each value to a ReloadFrame bound to the fragment's reload
 * layout. The frame calls back into onReload and into shouldReload, which is consulted only while
 * both fragment and view model are present. Clearing the frame writes null into the observed
 * LiveData, which is kept in _liveData for that purpose. reload and clear let the owner drive the
 * frame directly.
 */
package jp.co.syvovio.movieplayer.feature.parts.procedure

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding
import jp.co.syvovio.movieplayer.feature.dialog.ReloadFrame
import jp.co.syvovio.movieplayer.lib.dialog.AcDialog
import jp.co.syvovio.movieplayer.lib.procedure.AcProcedure
import jp.co.syvovio.movieplayer.model.error.TFError
import timber.log.Timber

/**
 * リロード可能なエラーを扱うProcedure
 * ダイアログを出さず、同画面でエラーを表示し、リロードされる通信系を対象とする
 */
abstract class ReloadableErrorProcedure<F : Fragment, VM : ViewModel>(
    dialogs: List<AcDialog>? = null
) : AcProcedure<F, VM>(dialogs), Observer<TFError> {

    // onClearで値をクリアするため、observe中のLiveDataを保持する
    private var _liveData: MutableLiveData<TFError>? = null

    /**
     * Called again in _detach to remove the observer, so it must return the same instance each
     * time.
     */
    protected abstract fun getLiveData(viewModel: VM): MutableLiveData<TFError>
    protected abstract fun onReload(forced: Boolean)
    /**
     * Returning null leaves the frame unattached, but the LiveData is still observed.
     */
    protected abstract fun getReloadLayout(fragment: F): LayoutReloadBinding?
    protected abstract fun shouldReload(fragment: Fragment, viewModel: VM, error: TFError): Boolean

    /**
     * ViewModelのエラーLiveDataをObserveし、リロードレイアウトをアタッチする
     */
    override fun _attach(fragment: F, viewModel: VM?, lifecycleOwner: LifecycleOwner) {
        Timber.d("[_onActivityCreated]")
        super._attach(fragment, viewModel, lifecycleOwner)

        // ViewModelのエラーを監視する
        if (viewModel != null) {
            _liveData = getLiveData(viewModel)
            _liveData?.observe(lifecycleOwner, this)
        }

        // リロードフレームをここで取得し、リンク
        val reloadLayout = getReloadLayout(fragment) ?: return
        // requireContext throws if the fragment is not attached to a context.
        val context = fragment.requireContext()
        reloadFrame.attach(context,reloadLayout)
    }

    override fun _detach() {
        Timber.d("[_onDestroyView]")
        // The frame is detached and the observer removed before the base detach, while _viewModel
        // is still readable.
        reloadFrame.detach()
        _viewModel?.run {
            getLiveData(this).removeObserver(this@ReloadableErrorProcedure)
        }
        super._detach()
    }

    /**
     * error can be null, for example after onClear sets the LiveData to null; that null is still
     * passed through handleError to the frame.
     */
    override fun onChanged(error: TFError?) {
        Timber.d("[onChanged]")
        val self = _fragment ?: return
        val isHandled = handleError(self, error) || handleExtraError(self, error)
        if (!isHandled) {
            // 未考慮のエラー
            Timber.w("unhandled error: $error")
        }
    }

    // エラーをさばく
    protected open fun handleError(fragment: F, error: TFError?): Boolean {
        Timber.d("[handleError]")
        // The frame's dispatch result decides whether handleExtraError is tried.
        return reloadFrame.dispatch(error)
    }

    /**
     * 追加のエラー処理（既定では処理しない）
     */
    protected open fun handleExtraError(fragment: F, error: TFError?): Boolean = false

    fun reload(forced: Boolean) {
        Timber.d("[reload]")
        reloadFrame.reload(forced)
    }

    fun clear() {
        Timber.d("[clear]")
        reloadFrame.clear()
    }

    /**
     * リロード用フレーム
     */
    protected val reloadFrame = object : ReloadFrame() {
        override fun onReload(forced: Boolean) {
            Timber.d("[onReload]")
            this@ReloadableErrorProcedure.onReload(forced)
        }

        override fun shouldReload(error: TFError): Boolean {
            Timber.d("[shouldReload]")
            // FragmentとViewModelが揃っている場合のみ判定する
            val self = _fragment ?: return false
            val viewModel = _viewModel ?: return false
            return this@ReloadableErrorProcedure.shouldReload(self, viewModel, error)
        }

        override fun onClear() {
            Timber.d("[onClear]")
            // Setting null notifies this procedure's observer again, so onChanged runs with a null
            // error.
            _liveData?.value = null
        }
    }
}
