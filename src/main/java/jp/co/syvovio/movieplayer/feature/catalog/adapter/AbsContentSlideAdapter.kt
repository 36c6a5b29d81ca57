/*
 * Base for catalog slide rows, built on AbsSlideAdapter. It keeps a nullable CatalogCallback and
 * GaCallback for subclasses, plus a per-adapter ContentFormatter that subclasses may override.
 * getSlideConfig reads the row's start, middle and end spacing from dimension resources.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.catalog.callback.GaCallback
import jp.co.syvovio.movieplayer.feature.parts.adapter.AbsSlideAdapter
import timber.log.Timber

abstract class AbsContentSlideAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    context: Context,
    protected val callback: CatalogCallback?,
    protected val gaCallback: GaCallback?
) :
    AbsSlideAdapter<T, VH>(context, true) {

    protected open val formatter: ContentFormatter = ContentFormatter(context)

    override fun getSlideConfig(context: Context): AbsSlideAdapter.SlideConfig {
        Timber.d("[getSlideConfig]")
        val r = context.resources
        // The end spacing reuses catalog_grid_h_end rather than a slide dimension, so editing that
        // resource changes both grid and slide layouts.
        return AbsSlideAdapter.SlideConfig(
            r.getDimensionPixelSize(R.dimen.catalog_slide_h_start),
            r.getDimensionPixelSize(R.dimen.catalog_slide_h_middle),
            r.getDimensionPixelSize(R.dimen.catalog_grid_h_end)
        )
    }
}
