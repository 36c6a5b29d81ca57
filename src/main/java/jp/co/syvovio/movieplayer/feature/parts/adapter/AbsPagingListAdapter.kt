/*
 * Sets up a paged adapter's RecyclerView as a linear list, using an OverscrollLinearLayoutManager
 * built from the orientation and reverseLayout given at construction. It wires in the adapter's
 * overscroll threshold and callback. An optional itemDecoration is added in _attach and removed in
 * _detach.
 */
package jp.co.syvovio.movieplayer.feature.parts.adapter

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.syvovio.movieplayer.widgets.OverscrollLinearLayoutManager
import timber.log.Timber

abstract class AbsPagingListAdapter<T : Any, K : Any, VH : RecyclerView.ViewHolder>(
    context: Context,
    lifecycle: Lifecycle,
    pagingControl: PagingControl<T, K>,
    selectionEnabled: Boolean = false,
    protected val orientation: Int = LinearLayoutManager.VERTICAL,
    protected val reverseLayout: Boolean = false
) : AbsPagingAdapter<T, K, VH>(context, lifecycle, pagingControl, selectionEnabled) {

    // ItemDecoration
    var itemDecoration: RecyclerView.ItemDecoration? = null

    override fun _attach(recyclerView: RecyclerView) {
        Timber.d("[_attach]")
        // Orientation defaults to vertical and reverseLayout to false, so by default the list is a
        // normal top-to-bottom one.
        val linearLayoutManager = OverscrollLinearLayoutManager(context, orientation, reverseLayout)
        linearLayoutManager.overscrollThreshold = overscrollThreshold
        linearLayoutManager.onOverscroll = { direction, value -> onOverscroll(direction, value) }
        recyclerView.layoutManager = linearLayoutManager
        // ItemDecoration
        itemDecoration?.let {
            recyclerView.addItemDecoration(it)
        }
    }

    override fun _detach(recyclerView: RecyclerView) {
        // _detach removes whatever itemDecoration holds now. Set it before attaching and leave it
        // unchanged until detach so that the same instance is removed.
        itemDecoration?.let {
            recyclerView.removeItemDecoration(it)
        }
    }

}
