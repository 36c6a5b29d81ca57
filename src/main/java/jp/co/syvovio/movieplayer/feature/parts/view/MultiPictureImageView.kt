/*
 * Shows one tile of a grid image loaded with Glide, choosing the tile from an offset and a
 * MultiPictureFormat that gives the tile size, the grid shape and the interval. update either
 * reuses the bitmap already loaded for the same URL or starts a new load. updateBitmap then crops
 * the tile for the current offset into the ImageView and skips the work when the tile index is
 * unchanged. attach and detach reset all stored state.
 */
package jp.co.syvovio.movieplayer.feature.parts.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import jp.co.syvovio.movieplayer.model.MultiPictureFormat
import timber.log.Timber

@Suppress("MemberVisibilityCanBePrivate")
open class MultiPictureImageView {

    private var _context: Context? = null
    private var _imageView: ImageView? = null
    internal var _currUrl: String? = null
    private var _currOffset: Long? = null
    private var _currMpf: MultiPictureFormat? = null
    internal var _currBitmap: Bitmap? = null
    internal var _currIndex: Int? = null

    fun attach(context: Context, imageView: ImageView) {
        Timber.d("[attach]")

        _context = context
        _imageView = imageView

        _currUrl = null
        _currOffset = null
        _currMpf = null
        _currBitmap = null
        _currIndex = null
    }

    fun detach() {
        Timber.d("[detach]")

        _context = null
        _imageView = null

        _currUrl = null
        _currOffset = null
        _currMpf = null
        _currBitmap = null
        _currIndex = null
    }

    fun update(url: String, offset: Long, mpf: MultiPictureFormat?) {
        Timber.d("[update]")

        val context = _context ?: return

        if (offset < 0) {
            Timber.w("invalid offset: $offset")
            return
        }

        when {
            // For the same URL with a bitmap ready, only the tile is recomputed; if that URL is
            // still loading, the bitmap is null and the else branch starts another load.
            url == _currUrl && _currBitmap != null -> {
                _currOffset = offset
                _currMpf = mpf
                updateBitmap()
            }
            else -> {
                _currUrl = url
                _currBitmap = null
                _currOffset = offset
                _currMpf = mpf

                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap,
                            transition: Transition<in Bitmap>?) {
                            // A result for a URL that has since been replaced is ignored;
                            // _currIndex is cleared so updateBitmap does not skip the first tile
                            // of the new image.
                            if (url == _currUrl) {
                                _currBitmap = resource
                                _currIndex = null
                                updateBitmap()
                            }
                        }
                        override fun onLoadCleared(placeholder: Drawable?) = Unit
                    })
            }
        }
    }

    internal fun updateBitmap() {
        Timber.d("[updateBitmap]")

        val imageView = _imageView ?: return
        val currOffset = _currOffset ?: return
        val currMpf = _currMpf ?: return
        // Returns quietly until the view, offset, format and bitmap are all present, for example
        // while a load is in flight or when mpf is null.
        val currBitmap = _currBitmap ?: return

        val index = getMpfIndex(currOffset, currMpf)
        if (index == _currIndex) {
            return
        }

        // Tiles are numbered row by row. Example: 5 columns, 160x90 tiles, an interval of 1000 and
        // an offset of 12500 give index 12, column 2 and row 2, so the crop starts at x 320, y
        // 180.
        val col = index % currMpf.columns
        val row = index / currMpf.columns

        if (row >= currMpf.rows) {
            Timber.w("invalid row: $row > ${currMpf.rows}")
            return
        }

        val src = Bitmap.createBitmap(
            currBitmap,
            col * currMpf.width,
            row * currMpf.height,
            currMpf.width,
            currMpf.height)

        imageView.setImageBitmap(src)
        _currIndex = index
    }

    /**
     * By default, each full interval of offset advances one tile; subclasses may override the
     * mapping.
     */
    protected open fun getMpfIndex(offset: Long, mpf: MultiPictureFormat): Int {
        return (offset / mpf.interval).toInt()
    }
}
