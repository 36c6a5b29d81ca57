/*
 * Lets a catalog page be told to scroll its list back to the top.
 */
package jp.co.syvovio.movieplayer.feature.catalog.pager

/**
 * recycler viewを最上部にスクロール移動させる。
 */
interface ScrollToTopFragment {
    fun scrollToTop()
}
