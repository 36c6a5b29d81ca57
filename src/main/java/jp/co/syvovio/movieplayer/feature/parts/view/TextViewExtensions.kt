/*
 * Sets the text, or marks the view GONE when text is null or empty.
 */
package jp.co.syvovio.movieplayer.feature.parts.view

import android.widget.TextView

fun TextView.setTextOrGone(text: String?) {
    TextViewUtils.setTextOrGone(this, this, text)
}
