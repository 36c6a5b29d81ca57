/*
 * Adds grid layout on top of AbsListAdapter by delegating to a GridControl. Subclasses supply the
 * span count, grid config and per-item config, and an anonymous control forwards its callbacks
 * back to them. The adapter then exposes the control's span count, span-size lookup and spacing
 * decoration, which it uses to build its GridLayoutManager and item decoration. updateLocalState
 * refreshes the control from the current items.
 */
package jp.co.syvovio.movieplayer.feature.parts.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.syvovio.movieplayer.util.MyScreen
import timber.log.Timber

/**
 * abstract class GridAdapter for RecyclerView
 */
abstract class AbsGridAdapter<T, VH : RecyclerView.ViewHolder>
    : AbsListAdapter<T, VH> {

    constructor(context: Context, selectionEnabled: Boolean) : super(context, selectionEnabled)
    constructor(context: Context) : super(context)

    /**
     * The control captures this adapter while construction is still running. Subclass overrides of
     * the three callbacks should not depend on subclass fields if the control calls them that
     * early.
     */
    @Suppress("LeakingThis")
    protected open val gridControl: GridControl<T> = object : GridControl<T>(context) {
        override fun getSpanCount(context: Context, myScreen: MyScreen): Int =
            this@AbsGridAdapter.getSpanCount(context, myScreen)

        override fun getGridConfig(context: Context): GridControl.GridConfig =
            this@AbsGridAdapter.getGridConfig(context)

        override fun getItemConfig(item: T, position: Int): GridControl.ItemConfig =
            this@AbsGridAdapter.getItemConfig(item, position)
    }

    protected abstract fun getSpanCount(context: Context, myScreen: MyScreen): Int

    protected abstract fun getGridConfig(context: Context): GridControl.GridConfig

    /**
     * The default passes 1 to ItemConfig for every item. Override it to vary the config by item or
     * position.
     */
    protected open fun getItemConfig(item: T, position: Int): GridControl.ItemConfig =
        GridControl.ItemConfig(1)

    override fun updateLocalState() {
        // Recomputes grid state from the current item count, fetching each item by position.
        gridControl.update(itemCount) { getItemAtPosition(it) }
    }

    // grid relation attribute
    val spanCount: Int get() = gridControl.spanCount
    val spanSizeLookup: GridLayoutManager.SpanSizeLookup get() = gridControl.spanSizeLookup
    val gridSpaceDecoration: RecyclerView.ItemDecoration get() = gridControl.gridSpaceDecoration

    /**
     * The span count is copied as a number when the layout manager is made, so a later change in
     * the control does not reach an existing manager.
     */
    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        Timber.d("[createLayoutManager]")
        return GridLayoutManager(context, spanCount).apply {
            spanSizeLookup = this@AbsGridAdapter.spanSizeLookup
        }
    }

    override fun createItemDecoration(context: Context): RecyclerView.ItemDecoration {
        return gridSpaceDecoration
    }
}
