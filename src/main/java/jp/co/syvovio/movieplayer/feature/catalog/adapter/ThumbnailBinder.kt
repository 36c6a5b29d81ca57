/*
 * Loads catalog images into ImageViews with Glide, optionally adding a width query so the image is
 * requested at a fixed or window-derived width. A null view or a blank URL loads nothing and
 * leaves the view's current image.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import timber.log.Timber

object ThumbnailBinder {
    private const val UNIT = 320

    enum class Size(val width: Int) {
        /**
         * MASTHEAD's width of 0 selects the window-derived width in bind.
         */
        NORMAL(UNIT), MASTHEAD(0)
    }

    private fun getWindowWidth(context: Context) = context.resources.displayMetrics.widthPixels
    /**
     * Rounds the screen width up to a multiple of UNIT: 1080 gives (1080 + 319) / 320 = 4, so
     * 1280, while exactly 1280 stays 1280.
     */
    private fun getBitmapWidthToWindow(context: Context) = ((getWindowWidth(context) + UNIT - 1) / UNIT) * UNIT
    private fun postfixUrl(url: String, width: Int) = "$url?w=$width&p=t"
    fun bind(imageView: ImageView?, url: String?, size: Size?) {
        Timber.d("[bind]")
        imageView?.let {
            // A null size also skips loading.
            if (!url.isNullOrBlank() && size != null) {
                val context = it.context
                Glide.with(context).load(
                    when {
                        size.width < 0 -> url
                        size.width == 0 -> postfixUrl(url, getBitmapWidthToWindow(context))
                        else -> postfixUrl(url, size.width)
                    }
                ).into(it)
            }
        }
    }
    fun bind(imageView: ImageView?, url: String?) {
        Timber.d("[bind]")
        imageView?.let {
            if (!url.isNullOrBlank()) {
                Glide.with(it.context).load(url).into(it)
            }
        }
    }
}
