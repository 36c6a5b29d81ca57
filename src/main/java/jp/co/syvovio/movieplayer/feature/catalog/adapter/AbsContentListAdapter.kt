/*
 * Base for catalog list adapters that only adds a nullable CatalogCallback and an overridable
 * ContentFormatter, created from the context, on top of AbsListAdapter.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.parts.adapter.AbsListAdapter

abstract class AbsContentListAdapter<T, VH : RecyclerView.ViewHolder>(
    context: Context,
    protected val callback: CatalogCallback?
) :
    AbsListAdapter<T, VH>(context, true) {

    protected open val formatter: ContentFormatter = ContentFormatter(context)

}
