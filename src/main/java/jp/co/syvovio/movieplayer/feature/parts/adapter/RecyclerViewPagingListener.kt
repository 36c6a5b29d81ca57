package jp.co.syvovio.movieplayer.feature.parts.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when a scroll in the load direction brings the end of the list into view.
 * Pages count from 1; each request passes the page now shown and the item count, and no new
 * request is made until the item count has grown. reset() starts counting again from page 1.
 */
class RecyclerViewPagingListener(
    private val layoutManager: RecyclerView.LayoutManager,
    private val direction: LoadOnScrollDirection
) : RecyclerView.OnScrollListener() {

    enum class LoadOnScrollDirection { TOP, BOTTOM }

    private var onLoadMoreListener: ((page: Int, total: Int) -> Unit)? = null
    private var currentPage = 1
    private var requestedTotal = -1

    fun setOnLoadMoreListener(listener: (page: Int, total: Int) -> Unit) {
        onLoadMoreListener = listener
    }

    fun reset() {
        currentPage = 1
        requestedTotal = -1
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val total = layoutManager.itemCount
        if (total == 0 || total <= requestedTotal) return
        val reachedEnd = when (direction) {
            LoadOnScrollDirection.BOTTOM -> dy >= 0 && lastVisiblePosition() >= total - 1
            LoadOnScrollDirection.TOP -> dy <= 0 && firstVisiblePosition() <= 0
        }
        if (!reachedEnd) return
        requestedTotal = total
        val page = currentPage
        currentPage++
        onLoadMoreListener?.invoke(page, total)
    }

    private fun lastVisiblePosition(): Int = when (layoutManager) {
        is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
        is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
        else -> RecyclerView.NO_POSITION
    }

    private fun firstVisiblePosition(): Int = when (layoutManager) {
        is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
        is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
        else -> RecyclerView.NO_POSITION
    }
}
