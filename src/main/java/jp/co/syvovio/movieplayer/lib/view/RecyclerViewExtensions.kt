/*
 * Removes every item decoration from a RecyclerView by removing index 0 until the count reaches
 * zero.
 */
package jp.co.syvovio.movieplayer.lib.view

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView の ItemDecoration を削除する拡張関数
 */
fun <T : RecyclerView> T.removeAllItemDecorations() {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}
