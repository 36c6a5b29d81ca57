/*
 * Sets up a paged adapter's RecyclerView as a grid whose rules come from a GridControl. The
 * control's span count, grid config and per-item config callbacks are routed back to this
 * adapter's own methods, so subclasses set the layout by overriding them. updateLocalState feeds
 * the current item count and a position-to-item lookup into the control. _attach then builds an
 * OverscrollGridLayoutManager from the control's span count and span size lookup, plus the
 * adapter's overscroll settings, and adds the control's spacing decoration.
 */
package jp.co.syvovio.movieplayer.feature.parts.adapter

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.syvovio.movieplayer.util.MyScreen
import jp.co.syvovio.movieplayer.widgets.OverscrollGridLayoutManager
import timber.log.Timber

abstract class AbsPagingGridAdapter<T : Any, K : Any, VH : RecyclerView.ViewHolder>(
    context: Context,
    lifecycle: Lifecycle,
    pagingControl: PagingControl<T, K>,
    selectionEnabled: Boolean = false
) : AbsPagingAdapter<T, K, VH>(context, lifecycle, pagingControl, selectionEnabled) {

    /**
     * Grid 表示の情報を持つ
     */
    protected open val gridControl: GridControl<T> = object : GridControl<T>(context) {
        override fun getSpanCount(context: Context, myScreen: MyScreen): Int {
            // The qualified this reaches the outer adapter, so a subclass's override of
            // getSpanCount, getGridConfig or getItemConfig is what the control actually calls.
            return this@AbsPagingGridAdapter.getSpanCount(context, myScreen)
        }

        override fun getGridConfig(context: Context): GridControl.GridConfig {
            return this@AbsPagingGridAdapter.getGridConfig(context)
        }

        override fun getItemConfig(item: T, position: Int): GridControl.ItemConfig {
            return this@AbsPagingGridAdapter.getItemConfig(item, position)
        }
    }

    /**
     * 該当する item の行表示設定を返す
     */
    protected open fun getItemConfig(item: T, position: Int): GridControl.ItemConfig {
        // By default every item and position gets the same ItemConfig(1). Override this to give
        // single items a different configuration.
        return GridControl.ItemConfig(1)
    }

    /**
     * @return Grid行表示の設定（デフォルト値）
     */
    protected abstract fun getGridConfig(context: Context): GridControl.GridConfig

    /**
     * ローカルのステータスを更新する
     */
    override fun updateLocalState(){
        // The control gets a lambda rather than a list, so it asks for items by position only when
        // it needs them.
        gridControl.update(itemCount) {pos -> getItemAtPosition(pos)}
    }

    /**
     * @return 画面のサイズ別のSpan数
     */
    protected abstract fun getSpanCount(context: Context, myScreen: MyScreen): Int

    override fun _attach(recyclerView: RecyclerView) {
        Timber.d("[_attach]")

        // Grid 設定の作成
        val spanCount = gridControl.spanCount
        // The span count is read once here and passed by value into the manager. A later change in
        // gridControl.spanCount does not reach a layout manager that is already attached.
        val linearLayoutManager = OverscrollGridLayoutManager(context, spanCount)

        // SpanSizeLookup
        linearLayoutManager.spanSizeLookup = spanSizeLookup
        linearLayoutManager.overscrollThreshold = overscrollThreshold
        // Overscroll events from the layout manager are forwarded with their direction and value
        // to the adapter's onOverscroll.
        linearLayoutManager.onOverscroll = { direction, value -> onOverscroll(direction, value) }

        recyclerView.layoutManager = linearLayoutManager

        // ItemDecoration
        val itemDecoration = gridSpaceDecoration
        // The decoration instance comes from gridControl, so item spacing follows the same grid
        // config as the spans.
        recyclerView.addItemDecoration(itemDecoration)
    }

    /**
     * These read-only views of the control let callers reuse the same span count, lookup and
     * spacing outside _attach.
     */
    val spanCount: Int
        get() = gridControl.spanCount

    val spanSizeLookup: GridLayoutManager.SpanSizeLookup
        get() = gridControl.spanSizeLookup

    val gridSpaceDecoration: RecyclerView.ItemDecoration
        get() = gridControl.gridSpaceDecoration

}
