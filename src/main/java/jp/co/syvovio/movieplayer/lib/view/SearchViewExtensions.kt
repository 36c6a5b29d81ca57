/*
 * Finds the SearchView's close button, first by view id and then through the private mCloseButton
 * field by reflection, then disables it and clears its image.
 */
package jp.co.syvovio.movieplayer.lib.view

import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import jp.co.syvovio.movieplayer.R

/**
 * SearchView の Close ボタンを取得する拡張関数
 */
private fun SearchView.getCloseButton(): ImageView? {
    var closeButton: ImageView? = try {
        findViewById(R.id.search_close_btn)
    } catch (exception: Exception) {
        null
    }

    // Reflection runs only if the id lookup returned null or threw, and any error there yields
    // null.
    if (closeButton == null) {
        closeButton = try {
            val field = SearchView::class.java.getDeclaredField("mCloseButton")
            field.isAccessible = true
            field[this] as ImageView
        } catch (exception: Exception) {
            null
        }
    }

    return closeButton
}

/**
 * SearchView の Close ボタンを無効化する拡張関数
 */
fun SearchView.disableCloseButton() {
    // If neither lookup finds the button, nothing changes.
    getCloseButton()?.run {
        isEnabled = false
        setImageDrawable(null)
    }
}
