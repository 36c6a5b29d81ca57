/*
 * Base RecyclerView adapter that keeps its rows in a mutable list and hands each row to a subclass
 * hook, along with a flag saying whether it is the selected row. attach installs the adapter, a
 * layout manager, an optional item decoration and, only if onLoadMoreListener is already set, a
 * paging scroll listener. detach takes all of these off again. submitList replaces the whole list
 * and insertList splices a range into it; both call updateLocalState before notifying the view.
 * Selection is a single remembered position that doSelection moves.
 */
package jp.co.syvovio.movieplayer.feature.parts.adapter

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.co.syvovio.movieplayer.lib.view.removeAllItemDecorations

import timber.log.Timber

/**
 *
 * +--------------------------------------------------------------------------------------+
 * |                                      AbsListAdapter                                  |
 * |   <T>:リストデータ<VH> ViewHolder                                                    |
 * +--------------------------------------------------------------------------------------+
 * |   Params                                                                             |
 * |    context RecyclerView.Adapterのコンテキスト                                         |
 * |    selectionEnabled 行選択状態の管理有効                                               |
 * +--------------------------------------------------------------------------------------+
 * |   Callbacks                                                                          |
 * |    onListItemClickListener item(T),position(Int)                                     |
 * |    onLoadMoreListener page(Int),total(Int)                                           |
 * +--------------------------------------------------------------------------------------+
 * |   Public Functions                                                                   |
 * |    submitList(Collection<T>)                                          |
 * |    insertList(index:Int?,Collection<T>)                                              |
 * |    reset()                                                                           |
 * |    attach(RecyclerView)                                                              |
 * |    detach()                                                                          |
 * +--------------------------------------------------------------------------------------+
 * |   Abstract Functions                                                                 |
 *
 * |    _onBindViewHolder(VH,T,Int,Boolean)             ViewHolderへの値のバインド         |
 * +--------------------------------------------------------------------------------------+
 * |   Open Functions                                                                     |
 * |    updateLocalState()                                子クラスでの状態更新             |
 * |    createLayoutManager(Context)           LayoutManager作成処理のオーバーライド        |
 * |    createItemDecoration(Context)           デフォルト処理:作成しない(null)            |
 * |    getItemAtPosition(Int)                   デフォルト処理:List[position]            |
 * |    _attach(RecyclerView)               デバイスとRecyclerViewの接続追加処理            |
 * |    _detach(RecyclerView)               デバイスとRecyclerViewの切断追加処理            |
 * |    doOnListItemClick(T，Int)               アイテムクリック時の追加処理               |
 * +--------------------------------------------------------------------------------------+
 */
abstract class AbsListAdapter<T, VH : RecyclerView.ViewHolder> constructor(
    protected val context: Context,
    protected val selectionEnabled: Boolean = false
) : RecyclerView.Adapter<VH>() {

    //----------------------------------------------------------------------------------------------
    // Property
    //----------------------------------------------------------------------------------------------
    protected var _recyclerView: RecyclerView? = null
    /**
     * Replacing the listener triggers notifyDataSetChanged, so every row is rebound after the
     * change.
     */
    var onListItemClickListener: ((T, Int) -> Unit)? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Must be set before attach, because attach only builds the paging scroll listener when this
     * is non-null. The wrapper it installs reads this property when it fires, so a listener
     * replaced later still takes effect.
     */
    var onLoadMoreListener: ((page: Int, total: Int) -> Unit)? = null
    /**
     * Kept so that detach can remove it from the RecyclerView and reset can call reset on it.
     */
    private var pagingListener: RecyclerViewPagingListener? = null

    protected val NO_POSITION = -1
    protected val inflater: LayoutInflater = LayoutInflater.from(context)
    protected val list = ArrayList<T>()

    /**
     * Index of the single selected row, or NO_POSITION (-1) when there is none. Only doSelection
     * changes it, and only when selectionEnabled is true.
     */
    protected var selectedPosition: Int = NO_POSITION

    override fun getItemCount(): Int {
        return list.size
    }

    // 繰り返しリストを生成して利用する場合に位置を加工できる
    protected open fun getItemAtPosition(position: Int): T {
        return list[position]
    }

    protected abstract fun _onBindViewHolder(holder: VH, item: T, position: Int, isSelected: Boolean)

    override fun onBindViewHolder(holder: VH, position: Int) {
        Timber.d("[onBindViewHolder]")
        // isSelected is worked out at bind time; for example, with selectedPosition 3 only the row
        // at position 3 is bound with true.
        _onBindViewHolder(holder, getItemAtPosition(position), position, position == selectedPosition)
    }

    protected open fun doOnListItemClick(item: T, position: Int) {
        onListItemClickListener?.invoke(item, position)
    }

    /**
     * Both the previously selected row and the new one are notified, so both rebind with fresh
     * isSelected flags; moving from 2 to 5 rebinds rows 2 and 5. The click is forwarded to
     * doOnListItemClick whether or not selection is enabled.
     */
    protected fun doSelection(item: T, position: Int) {
        Timber.d("[doSelection]")
        if (selectionEnabled) {
            // The old row is notified before selectedPosition changes. Binding happens later, so
            // by then it reads the new value and draws the old row as unselected.
            if (selectedPosition != NO_POSITION) {
                notifyItemChanged(selectedPosition)
            }
            selectedPosition = position
            notifyItemChanged(position)
        }
        doOnListItemClick(item, position)
    }

    //----------------------------------------------------------------------------------------------
    // Lifecycle Operation
    //----------------------------------------------------------------------------------------------
    open fun attach(recyclerView: RecyclerView) {
        // The RecyclerView is remembered so that detach can undo everything attach installs here.
        Timber.d("[attach]")
        _recyclerView = recyclerView

        val layoutManager = createLayoutManager(context)
        val itemDecoration = createItemDecoration(context)

        recyclerView.adapter = this
        recyclerView.layoutManager = layoutManager
        // Decorations left by an earlier attach are cleared so that repeated attaches do not stack
        // them.
        recyclerView.removeAllItemDecorations()
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration)
        }
        onLoadMoreListener?.let {
            // The paging listener is tied to the layout manager created in this call and watches
            // for scrolling toward the bottom.
            val loadMoreListener = RecyclerViewPagingListener(
                layoutManager,
                RecyclerViewPagingListener.LoadOnScrollDirection.BOTTOM
            )
            loadMoreListener.setOnLoadMoreListener { page, total ->
                Timber.i("onLoadMoreListener invoke page=$page total=$total")
                onLoadMoreListener?.invoke(page, total)
            }
            recyclerView.addOnScrollListener(loadMoreListener)
            pagingListener = loadMoreListener
        }
        _attach(recyclerView)
    }

    open fun detach() {
        Timber.d("[detach]")
        _recyclerView?.let {
            // _detach runs first, while the adapter and layout manager are still installed on the
            // view.
            _detach(it)
            it.removeAllItemDecorations()
            it.layoutManager = null
            it.adapter = null
            // onLoadMoreListenerの除去
            pagingListener?.let { listener ->
                it.removeOnScrollListener(listener)
            }
        }
        // Cleared even when no RecyclerView was attached, so a later attach starts fresh.
        pagingListener = null
        _recyclerView = null
    }

    //----------------------------------------------------------------------------------------------
    // data handling
    //----------------------------------------------------------------------------------------------
    protected open fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        Timber.d("[createLayoutManager]")
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    protected open fun createItemDecoration(context: Context): RecyclerView.ItemDecoration? {
        return null
    }

    open protected fun _attach(recyclerView: RecyclerView) {}

    open protected fun _detach(recyclerView: RecyclerView) {}

    /**
     * 渡されたListでlistの内容を置き換え、テーブル再表示
     */
    fun submitList(
        list: Collection<T>?
    ) {
        Timber.d("[submitList] ${list?.size}")
        // A null collection simply leaves the list empty.
        this.list.clear()
        if (list != null) {
            this.list.addAll(list)
        }
        // Runs after the list is filled and before the notify, so subclass state is current when
        // the rows rebind.
        updateLocalState()
        notifyDataSetChanged()
    }

    /**
     * 渡されたListをlistの任意の位置に挿入し、挿入範囲を通知
     * @param index 挿入位置または挿入開始位置 nullの時 最終地点
     * @param list 挿入データ
     */
    fun insertList(
        index: Int? = null,
        list: Collection<T>?
    ) {
        Timber.d("[insertList] size:${list?.size} index:$index current:${this@AbsListAdapter.list.size}")
        // A null index appends. With 10 items and 3 new ones, they land at 10..12 and
        // notifyItemRangeInserted(10, 3) is sent. An index outside 0..size makes addAll throw.
        val indexPosition = index ?: this.list.size
        if (list != null) {
            this.list.addAll(indexPosition, list)
        }
        // A null collection gives a count of 0, so the notification covers an empty range.
        val insertCount = list?.size ?: 0
        updateLocalState()
        Timber.d("データ更新 ${indexPosition} ~ ${indexPosition + insertCount}")
        notifyItemRangeInserted(indexPosition, insertCount)
    }

    /**
     * リストをリセット
     */
    fun reset() {
        // Unlike submitList, this does not call updateLocalState.
        list.clear()
        notifyDataSetChanged()
        pagingListener?.reset()
    }

    /**
     * Hook called after each list change made by submitList and insertList, just before the view
     * is notified; by default it does nothing.
     */
    open protected fun updateLocalState() {}
}
