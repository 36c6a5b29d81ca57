/*
 * Shared base for catalog grid adapters that gives AbsGridAdapter the column count for the current
 * screen and the item spacing from dimension resources. Subclasses bind items and may replace the
 * ContentFormatter, which is built per adapter from the given context. The CatalogCallback is kept
 * for subclasses and may be null.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.parts.adapter.AbsGridAdapter
import jp.co.syvovio.movieplayer.feature.parts.adapter.GridControl
import jp.co.syvovio.movieplayer.util.MyScreen
import timber.log.Timber

abstract class AbsContentGridAdapter<T, VH : RecyclerView.ViewHolder>(
    context: Context,
    protected val callback: CatalogCallback?
) :
    AbsGridAdapter<T, VH>(context, true) {

    protected open val formatter: ContentFormatter = ContentFormatter(context)

    override fun getSpanCount(context: Context, myScreen: MyScreen): Int {
        Timber.d("[getSpanCount]")
        // Portrait gives 2 columns on phones and 3 on both tablet sizes, while landscape gives 3
        // on phones and 4 on both tablet sizes. These when expressions have no else, so adding an
        // Orientation or Size value means adding a branch here before the code compiles.
        return when (myScreen.orientation) {
            MyScreen.Orientation.PORTRAIT -> {
                when (myScreen.size) {
                    MyScreen.Size.PHONE -> 2
                    MyScreen.Size.TABLET -> 3
                    MyScreen.Size.LARGE_TABLET -> 3
                }
            }
            MyScreen.Orientation.LANDSCAPE -> {
                when (myScreen.size) {
                    MyScreen.Size.PHONE -> 3
                    MyScreen.Size.TABLET -> 4
                    MyScreen.Size.LARGE_TABLET -> 4
                }
            }
        }
    }

    override fun getGridConfig(context: Context): GridControl.GridConfig {
        Timber.d("[getGridConfig]")
        val r = context.resources
        // Vertical spacing comes first (top, middle, bottom), then horizontal (start, middle,
        // end), so this order must match GridConfig's constructor.
        return GridControl.GridConfig(
            r.getDimensionPixelSize(R.dimen.catalog_grid_v_top),
            r.getDimensionPixelSize(R.dimen.catalog_grid_v_middle),
            r.getDimensionPixelSize(R.dimen.catalog_grid_v_bottom),
            r.getDimensionPixelSize(R.dimen.catalog_grid_h_start),
            r.getDimensionPixelSize(R.dimen.catalog_grid_h_middle),
            r.getDimensionPixelSize(R.dimen.catalog_grid_h_end)
        )
    }
}
