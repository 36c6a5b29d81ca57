/*
 * Computes the span and spacing offsets of each item in a RecyclerView grid. update walks the
 * items in order and packs them into rows with GridRowQueue. Each row it flushes becomes GridState
 * entries appended to gridStates, so an entry's index matches the adapter position. spanSizeLookup
 * and gridSpaceDecoration read gridStates by that position, so update must run with the adapter's
 * current item count before layout. Subclasses supply the span count, the margins and each item's
 * span and edge flags.
 */
package jp.co.syvovio.movieplayer.feature.parts.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.syvovio.movieplayer.util.MyScreen

abstract class GridControl<T>(protected val context: Context) {

    protected val myScreen = MyScreen.decide(context)
    /**
     * Lazy, so the abstract getter runs on first read, after the subclass's own properties are
     * initialized rather than inside this constructor.
     */
    val spanCount by lazy { getSpanCount(context, myScreen) }
    protected abstract fun getSpanCount(context: Context, myScreen: MyScreen): Int
    protected val gridConfig by lazy { getGridConfig(context) }
    protected abstract fun getGridConfig(context: Context): GridConfig
    protected abstract fun getItemConfig(item: T, position: Int): ItemConfig

    class GridConfig(
        val v_top: Int,
        val v_middle: Int,
        val v_bottom: Int,
        val h_start: Int,
        val h_middle: Int,
        val h_end: Int
    )
    /**
     * A false flag zeroes a margin only on an outer edge: first row, last row, or first or last
     * position in its row.
     */
    class ItemConfig(
        val span: Int,
        val top: Boolean = true,
        val bottom: Boolean = true,
        val start: Boolean = true,
        val end: Boolean = true
    )

    protected inner class GridState(
        val item: T,
        val row: Int,
        val col: Int,
        val span: Int,
        val pos: Int, // position in same row
        val size: Int, // item count in same row
        val top: Int,
        val bottom: Int,
        val start: Int,
        val end: Int
    ) {
        override fun toString(): String {
            return "$row $col $span : $start $end"
        }
    }

    /**
     * size counts the items pushed plus the unused columns, so a short final row is spaced as if
     * padded with span-1 cells. row survives reset and counts flushes.
     */
    private inner class GridRowQueue(
        private val spanCount: Int,
        private val gridConfig: GridConfig
    ) {

        private var row = 0
        private var col = 0
        private var pos = 0
        private var size = spanCount
        private val queue = ArrayList<GridItem>()

        init {
            reset()
        }

        private fun reset() {
            col = 0
            pos = 0
            size = spanCount
            queue.clear()
        }

        fun push(item: T, config: ItemConfig): Boolean {
            val span = config.span
            return if (col + span <= spanCount) {
                queue += GridItem(
                    item = item,
                    config = config,
                    col = col,
                    pos = pos
                )
                col += span
                pos++
                size -= span - 1
                true
            } else{
                false
            }
        }

        fun flush(isBottom: Boolean): List<GridState> {
            // update only flushes after at least one successful push.
            if (queue.isEmpty()) throw IllegalStateException()

            // resolve start, middle, end
            val size = this.size
            val vTop = gridConfig.v_top.toFloat()
            val vMiddle = gridConfig.v_middle.toFloat()
            val vBottom = gridConfig.v_bottom.toFloat()
            val hStart = gridConfig.h_start.toFloat()
            val hMiddle = gridConfig.h_middle.toFloat()
            val hEnd = gridConfig.h_end.toFloat()
            val lastPos = size - 1
            val sizeF = size.toFloat()
            // firstStep is each cell's equal share of all horizontal spacing. For example, 3 cells
            // with hStart=hEnd=16 and hMiddle=8 give 48/3=16, starts 16,8,0 and ends 0,8,16, so
            // each gap between neighbours is 8.
            val firstStep = (lastPos * hMiddle + hStart + hEnd) / sizeF
            val isFirstRow = row == 0
            val result = queue.map { item ->
                GridState(
                    item = item.item,
                    row = row,
                    col = item.col,
                    span = item.config.span,
                    pos = item.pos,
                    size = this.size,
                    top = when {
                        // Inner rows each give half of vMiddle, so two adjacent rows together
                        // leave vMiddle between them.
                        isFirstRow -> if (item.config.top) vTop else 0F
                        else -> vMiddle / 2F
                    }.toInt(),
                    bottom = when {
                        isBottom -> if (item.config.bottom) vBottom else 0F
                        else -> vMiddle / 2F
                    }.toInt(),
                    start = when {
                        // Adding 0.5 before toInt rounds non-negative offsets to the nearest
                        // pixel. With a single cell, pos 0 matches the first branch here and
                        // lastPos the first branch of end.
                        item.pos == 0 -> if (item.config.start) hStart else 0F
                        // This is hMiddle minus the previous cell's end, so every neighbouring gap
                        // sums to hMiddle.
                        item.pos == 1 -> hMiddle - (firstStep - hStart)
                        item.pos == lastPos -> firstStep - hEnd
                        else -> hStart + item.pos * (hMiddle - firstStep)
                    }.let { it+0.5F }.toInt(),
                    end = when {
                        item.pos == lastPos -> if (item.config.end) hEnd else 0F
                        item.pos == size - 2 -> hMiddle - (firstStep - hEnd)
                        item.pos == 0 -> firstStep - hStart
                        else -> firstStep - hStart - item.pos * (hMiddle - firstStep)
                    }.let { it+0.5F }.toInt()
                )
            }

            row++
            reset()
            return result
        }
    }

    private inner class GridItem(
        val item: T,
        val config: ItemConfig,
        val col: Int,
        val pos: Int // position in same row
    )

    protected val gridStates = arrayListOf<GridState>()

    open val spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int) = gridStates[position].span
    }

    open val gridSpaceDecoration = object: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State) {

            val pos = parent.getChildAdapterPosition(view)
            // A view with no adapter position leaves outRect unchanged.
            if (pos == RecyclerView.NO_POSITION) return
            val data = gridStates[pos]

            outRect.top = data.top
            outRect.bottom = data.bottom
            // Start and end map straight to left and right, whatever the layout direction.
            outRect.left = data.start
            outRect.right = data.end
        }
    }

    /**
     * Previous results are cleared first, so an empty list leaves gridStates empty.
     */
    fun update(size: Int, getItemAtPosition: (Int)->T){

        gridStates.clear()
        if (size == 0) return

        val queue = GridRowQueue(spanCount, gridConfig)
        for (i in 0 until size){

            val item = getItemAtPosition(i)
            val config = getItemConfig(item, i)

            if (!queue.push(item = item, config = config)){

                gridStates += queue.flush(isBottom = false)

                // A refusal on a freshly emptied row means the span exceeds spanCount.
                if (!queue.push(item = item, config = config)){
                    throw Error()
                }
            }
        }

        // The last row, full or partial, always gets the bottom margins.
        gridStates += queue.flush(isBottom = true)
    }
}
