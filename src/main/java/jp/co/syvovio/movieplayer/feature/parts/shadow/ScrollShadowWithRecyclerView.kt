package jp.co.syvovio.movieplayer.feature.parts.shadow

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * シャドウ表示リスナー(RecyclerView用)
 */
open class ScrollShadowWithRecyclerView(
    thresholdResId: Int = 0,
    disabledVisibility: Int = View.INVISIBLE
) :
    ScrollShadow<RecyclerView>(thresholdResId, disabledVisibility) {

    override fun onAttach(context: Context, shadowView: View, scrollView: RecyclerView) {
        // The same listener instance is added and removed, so onDetach can remove it.
        scrollView.addOnScrollListener(scrollListener)
    }

    override fun onDetach(scrollView: RecyclerView) {
        scrollView.removeOnScrollListener(scrollListener)
    }

    /**
     * OnScrollListener
     */
    protected open val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        /**
         * onScrollStateChanged
         *
         * @param recyclerView RecyclerView
         * @param newState     変更後のState
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Resets to the absolute offset whenever the scroll state changes, correcting drift
            // from summing dy.
            _y = recyclerView.computeVerticalScrollOffset()
            update()
        }

        /**
         * onScrolled
         *
         * @param recyclerView RecyclerView
         * @param dx スクロールX方向ピクセル数
         * @param dy スクロールY方向ピクセル数
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Reads the absolute offset, so a list attached again or restored to its position is
            // judged by where it is.
            _y = recyclerView.computeVerticalScrollOffset()
            update()
        }
    }

}
