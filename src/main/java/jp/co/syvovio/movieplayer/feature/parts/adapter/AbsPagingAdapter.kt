/*
 * Base adapter for lists that are loaded page by page through a PagingControl. refresh and fill
 * only start a load when pagingControl.progress is not already true; they set it to true, and load
 * clears it on success or error, so calls made while a load is running are dropped. Results are
 * merged into a map by key, and the shown list is that map's values, sorted when a comparator is
 * given. attach registers a scroll listener that tracks dragging and a lifecycle observer that
 * refreshes on ON_RESUME, and an overscroll at the end or bottom during a drag calls fill. detach
 * removes these and cancels any pending load.
 */
package jp.co.syvovio.movieplayer.feature.parts.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.util.Collections

import jp.co.syvovio.movieplayer.widgets.Overscroll

import timber.log.Timber

/**
 *
 * +--------------------------------------------------------------------------------------+
 * |                                      AbsPagingAdapter                                  |
 * |   <T>:リストデータ<K>キー<VH> ViewHolder                                              |
 * +--------------------------------------------------------------------------------------+
 * |   Params                                                                             |
 * |    context RecyclerView.Adapterのコンテキスト                                         |
 * |    lifecycle コンポーネントのライフサイクル                                             |
 * |    pagingControl 制御変数 (Fragment または　ViewModelによって扱う方法が異なる)          |
 * |    selectionEnabled 行選択状態の管理有効                                               |
 * +--------------------------------------------------------------------------------------+
 * |   Callbacks                                                                          |
 * |       onLoad()(offset:Int,size:Int):Single<List<T>>                                  |
 * |       key(item: T): K?                                                               |
 * |       comparator :Comparator<T>?                                                     |
 * |       progress(Boolean):ページング中                                                  |
 * |       onError(Throwable):エラーイベントリスナー                                        |
 * |       onEmpty(boolean):リスト変更時イベントリスナー isEmpty()→とのリターンを渡す         |
 * +--------------------------------------------------------------------------------------+
 * |   Public Functions                                                                   |
 * |    refresh()    pageSizeに合わせてリスト総数を更新する                                  |
 * |    fill()       pageSize個ロードする                                                  |
 * |    attach(RecyclerView)                                                              |
 * |    detach()                                                                          |
 * +--------------------------------------------------------------------------------------+
 * |   Open Functions                                                                     |
 * |    updateLocalState()                                子クラスでの状態更新             |
 * |    getFillCount(offset:Int,pageSize:Int):Int                                         |
 * |    _attach(RecyclerView)               デバイスとRecyclerViewの接続追加処理            |
 * |    _detach(RecyclerView)               デバイスとRecyclerViewの切断追加処理            |
 * +--------------------------------------------------------------------------------------+
 */
abstract class AbsPagingAdapter<T, K : Any, VH : RecyclerView.ViewHolder> constructor(
    protected val context: Context,
    protected val lifecycle: Lifecycle,
    protected val pagingControl: PagingControl<T, K>,
    protected val selectionEnabled: Boolean = false
) : RecyclerView.Adapter<VH>() {

    //----------------------------------------------------------------------------------------------
    // Property
    //----------------------------------------------------------------------------------------------
    private var _recyclerView: RecyclerView? = null

    /**
     * Prefix used in the log messages of refresh and fill.
     */
    protected open val tag: String = "[Paging]"

    protected val DEFAULT_OVERSCROLL_THRESHOLD = 24
    var overscrollThreshold: Int = DEFAULT_OVERSCROLL_THRESHOLD

    protected val NO_POSITION = -1
    protected val inflater: LayoutInflater = LayoutInflater.from(context)
    protected val disposables = CompositeDisposable()
    protected val handler = Handler(Looper.getMainLooper())
    /**
     * Store from key to item in first-insertion order, holding one item per key.
     */
    protected val map = LinkedHashMap<K, T>(1024)
    /**
     * Snapshot rebuilt from map on each merge and the only source for getItemCount and binding. It
     * is replaced, never changed in place.
     */
    protected var list = emptyList<T>()

    // overscroll後に読み込みを行うためフラグ
    private var dragging: Boolean = false

    protected fun getItemAtPosition(position: Int): T {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Calls onResume, and so refresh, on each ON_RESUME while it is registered between attach and
     * detach.
     */
    protected open val lifecycleObserver: LifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            this@AbsPagingAdapter.onResume()
        }
    }

    protected open val scrollListener: RecyclerView.OnScrollListener = object :
        RecyclerView.OnScrollListener() {
        // スクロールステートが変化すると呼ばれる
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // SCROLL_STATE_DRAGGINGの時のみtrue
            dragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
        }
    }

    /**
     * リストを最初から列挙ヒント:X以上取得して合計Y件にする
     */
    open fun refresh() {
        Timber.d("[refresh]")
        // Guard shared with fill: when a load is in progress, the call does nothing.
        if (pagingControl.progress.value != true) {
            pagingControl.progress.value = true
            Timber.d("$tag refresh 既存サイズ:${itemCount} 設定サイズ:${pagingControl.pageSize}")
            // 既存サイズがページサイズより多い時 既存サイズで取得
            val count = itemCount.let {
                // Reloads at least one page but never fewer rows than are shown. With pageSize 20,
                // 35 loaded items reload 35 from 0, and 12 loaded items ask for 20.
                if ( it <= pagingControl.pageSize)
                    pagingControl.pageSize
                else it
            }
            load(0,count)
        }
    }

    /**
     * リストの末尾に追加ヒント:Y件追加する
     */
    open fun fill() {
        Timber.d("[fill]")
        if (pagingControl.progress.value != true) {
            pagingControl.progress.value = true
            Timber.d("$tag fill")
            // Loads from the current end; with 40 items the call is load(40, getFillCount(40,
            // pageSize)).
            val position = itemCount
            val count = getFillCount(position,pagingControl.pageSize)
            load(position,count)
        }
    }

    /**
     * データの取得を行う
     * @param position 取得開始位置
     * @param count 取得要求数
     */
    protected open fun load(position:Int,count:Int){
        Timber.d("[load] ${position} ${count}")
        // The result is observed on the ui scheduler, so list and progress change on that thread.
        // The subscription joins disposables so that detach can cancel it.
        pagingControl.onLoad(position,count).observeOn(
            pagingControl.schedulerProvider.ui
        ).subscribeBy(
            onError = { error ->
                pagingControl.progress.value = false
                Timber.e(error)
                pagingControl.onError(error)
            },
            onSuccess = { result ->
                if ( position == 0 ) {
                    // A load starting at 0 counts as a refresh: existing items are dropped before
                    // the merge, so keys missing from the new result disappear. Because this
                    // happens only on success, the old rows stay when the load fails.
                    clearList()
                }
                mergeList(result)
                updateLocalState()
                notifyDataSetChanged()
                pagingControl.progress.value = false
                pagingControl.onEmpty(list.isEmpty())
            }
        ).addTo(disposables)
    }

    internal fun clearList(){
        map.clear()
        list = emptyList()
    }

    internal fun mergeList(
        list : Collection<T>
    ){
        Timber.d("[mergeList] ${list.size}")
        // Items whose key is null are skipped. An item whose key already exists replaces the old
        // value but keeps that key's original place in insertion order.
        list.forEach {
            pagingControl.key(it)?.let { key->
               map[key] = it
            }
        }
        // Without a comparator, the order is the order in which each key was first inserted.
        val newList = ArrayList<T>(map.values).also {
            pagingControl.comparator?.let { comparator->
                Collections.sort(it,comparator)
            }
        }
        this.list = newList
    }
    /**
     * ON_RESUME時に呼ばれる
     */
    protected open fun onResume(){
        // Every resume reloads from 0; refresh keeps at least the count already shown.
        refresh()
    }

    /**
     * RecyclerViewのリスト上下端における操作時に呼ばれる
     * @param direction リスト方向
     * @param overscroll オーバースクロールの値
     */
    protected open fun onOverscroll(direction: Overscroll.Direction, overscroll: Int) {
        Timber.d("[onOverscroll] $direction $overscroll $dragging")
        //　ドラッグの時のみ動作
        if ( dragging ){
            dragging = false
            handleOverscroll(direction,overscroll)
        }
    }

    /**
     * スクロールを処理する場合はoverrideする
     * @param direction リスト方向
     * @param overscroll オーバースクロールの値
     */
    protected open fun handleOverscroll(direction: Overscroll.Direction, overscroll: Int ){
        Timber.d("[handleOverscroll]")
        // By default only END and BOTTOM load more; every other direction is ignored.
        when( direction ){
            Overscroll.Direction.END,
            Overscroll.Direction.BOTTOM-> fill()
            else -> {
            }
        }
    }

    open fun attach(recyclerView: RecyclerView) {
        Timber.d("[attach]")
        _recyclerView = recyclerView
        recyclerView.adapter = this
        recyclerView.addOnScrollListener(scrollListener)
        _attach(recyclerView)
        // A lifecycle that is already resumed sends ON_RESUME to a newly added observer, so attach
        // can start a refresh right away.
        lifecycle.addObserver(lifecycleObserver)
    }

    open fun detach() {
        Timber.d("[detach]")
        _recyclerView?.let {
            _detach(it)
            it.removeOnScrollListener(scrollListener)
            it.adapter = null
        }
        lifecycle.removeObserver(lifecycleObserver)
        // Clearing cancels pending loads, so their callbacks never clear progress. Resetting it
        // here keeps later refresh and fill calls from being blocked, and clear leaves the
        // composite usable after a later attach.
        if (disposables.size() > 0) {
            disposables.clear()
            pagingControl.progress.value = false
        }
    }

    protected open fun _attach(recyclerView: RecyclerView) {}

    protected open fun _detach(recyclerView: RecyclerView) {}

    protected open fun getFillCount(position: Int, pageSize: Int): Int {
        // By default fill asks for one page; subclasses can vary the count by position.
        return pageSize
    }

    /**
     * Hook called after each successful merge and before notifyDataSetChanged; by default it does
     * nothing.
     */
    protected open fun updateLocalState(){}
}
