/*
 * Helpers that fill a TextView, or hide a chosen layout view when there is nothing to show. Every
 * variant reduces to the same show-or-hide branch and returns the visibility it applied.
 */
package jp.co.syvovio.movieplayer.feature.parts.view

import android.view.View
import android.widget.TextView

object TextViewUtils {
    /**
     * Non-empty text makes the layout view VISIBLE; otherwise the text is cleared and the layout
     * gets invisibility. For example, "" with INVISIBLE leaves empty text and an INVISIBLE layout,
     * and returns INVISIBLE.
     */
    fun setTextOr(
        textView: TextView,
        layoutView: View,
        text: String?,
        invisibility: Int,
        chain: ((Int) -> Unit)? = null
    ): Int {
        var visibility = invisibility
        if (!text.isNullOrEmpty()) {
            textView.text = text
            layoutView.visibility = View.VISIBLE
            visibility = View.VISIBLE
        } else {
            textView.text = null
            layoutView.visibility = visibility
        }
        // chain receives the same visibility that is returned, so a caller can mirror it on
        // related views.
        chain?.invoke(visibility)
        return visibility
    }

    fun setTextOrGone(
        textView: TextView,
        layoutView: View,
        text: String?,
        chain: ((Int) -> Unit)? = null
    ): Int {
        return setTextOr(textView, layoutView, text, View.GONE, chain)
    }

    fun setTextOrGone(
        textView: TextView,
        text: String?,
        chain: ((Int) -> Unit)? = null
    ): Int {
        return setTextOrGone(textView, textView, text, chain)
    }

    fun setTextOrInvisible(
        textView: TextView,
        layoutView: View,
        text: String?,
        chain: ((Int) -> Unit)? = null
    ): Int {
        return setTextOr(textView, layoutView, text, View.INVISIBLE, chain)
    }

    fun setTextOrInvisible(
        textView: TextView,
        text: String?,
        chain: ((Int) -> Unit)? = null
    ): Int {
        return setTextOrInvisible(textView, textView, text, chain)
    }

    fun <T> setTextByCondition(
        textView: TextView,
        layoutView: View,
        item: T,
        invisibility: Int,
        getText: (T) -> String?,
        isVisible: (String?) -> Boolean = { !it.isNullOrEmpty() },
        chain: ((Int) -> Unit)? = null
    ): Int {
        val text = getText(item)
        var visibility = invisibility
        // isVisible replaces the empty check. For example, { it != null } shows an empty string
        // and makes the layout VISIBLE.
        if (isVisible(text)) {
            textView.text = text
            layoutView.visibility = View.VISIBLE
            visibility = View.VISIBLE
        } else {
            textView.text = null
            layoutView.visibility = visibility
        }
        chain?.invoke(visibility)
        return visibility
    }
}
