/*
 * Ties a SwipeRefreshLayout's spinner to a Boolean LiveData and its pull gesture to a reload
 * callback, scoped to a fragment's view lifecycle. onActivityCreated stores the owner, view,
 * LiveData and callback, then registers this object as a lifecycle observer, installs the refresh
 * listener and progress observer, and finally calls the overridable setup. A pull runs the
 * callback, and each LiveData value sets isRefreshing. When the view lifecycle is destroyed,
 * onDestroyView unregisters and drops the owner, view and LiveData, while the callback stays held.
 */
package jp.co.syvovio.movieplayer.feature.parts.pulltorefresh

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.co.syvovio.movieplayer.R
import timber.log.Timber

/**
 * 画面更新サポートコンポーネント
 */
open class SwipeToRefresh : LifecycleObserver {

    /**
     * LifecycleOwner
     */
    protected var _lifecycleOwner: LifecycleOwner? = null

    /**
     * 更新対象View
     */
    protected var _view: SwipeRefreshLayout? = null

    /**
     * 更新表示・非表示フラグLiveData
     */
    protected var _progress: LiveData<Boolean>? = null

    /**
     * リロード処理
     */
    protected var _onReload: (() -> Unit)? = null

    /**
     * Fragment#onActivityCreatedで呼び出す。
     *
     * @param fragment [Fragment]
     * @param view [SwipeRefreshLayout]
     * @param progress ProgressBar表示フラグ
     * @param onReload リロード時処理
     */
    fun onActivityCreated(
        fragment: Fragment,
        view: SwipeRefreshLayout,
        progress: LiveData<Boolean>,
        onReload: (() -> Unit)
    ) {
        Timber.d("[onActivityCreated]")
        // Needs the fragment's view to exist, because viewLifecycleOwner is only available while
        // it does.
        _lifecycleOwner = fragment.viewLifecycleOwner
        _view = view
        _progress = progress
        _onReload = onReload
        // Observing the view lifecycle makes ON_DESTROY fire when the view is torn down, even if
        // the fragment itself lives on.
        _lifecycleOwner?.lifecycle?.addObserver(this)
        _view?.setOnRefreshListener(refreshListener)
        // LiveData removes this observer itself once the view owner is destroyed, so onDestroyView
        // does not remove it.
        _progress?.observe(fragment.viewLifecycleOwner, progressObserver)
        setup(view)
    }

    /**
     * 追加セットアップ
     */
    protected open fun setup(view: SwipeRefreshLayout) {
        Timber.d("[setup]")
        view.setProgressBackgroundColorSchemeResource(R.color.white)
        view.setColorSchemeResources(R.color.blue)
    }

    /**
     * onDestroyView
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        Timber.d("[onDestroyView]: $this")
        _lifecycleOwner?.lifecycle?.removeObserver(this)
        _lifecycleOwner = null
        // Clearing the listener drops the layout's reference to a lambda that captures this
        // object.
        _view?.setOnRefreshListener(null)
        _view = null
        _progress = null
    }

    /**
     * 更新表示・非表示フラグLiveDataのObserver
     */
    protected open val progressObserver: Observer<Boolean> = Observer {
        // A null value counts as false and hides the spinner.
        _view?.isRefreshing = it == true
    }

    /**
     * OnRefreshListener
     */
    protected open val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        _onReload?.invoke()
    }
}
