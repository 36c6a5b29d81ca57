/*
 * An abstract RecyclerView adapter that shows a list through an ExtLoopCtrl, which sets the row
 * count and maps each adapter position to a list index. onBindViewHolder turns the adapter
 * position into a real index and passes the item and both positions to the subclass's
 * _onBindViewHolder. It then wires a click handler to the view that clickableView returns. The
 * current item is kept as an adapter position, and every change goes through updateCurrentItem,
 * which refreshes the affected rows and notifies the move listener.
 */
package jp.co.syvovio.movieplayer.widgets.extloop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ExtLoopListAdapter<T, VH : RecyclerView.ViewHolder>(
        protected val context: Context,
        protected val loopCtrl: ExtLoopCtrl,
        list: List<T>) : RecyclerView.Adapter<VH>() {
    //-----------------------------
    // Definition
    //-----------------------------
    interface OnCurrentItemMoveListener {
        fun onCurrentItemMove(oldPosition: Int, newPosition: Int)
    }

    interface OnListItemClickListener<T> {
        fun onListItemClick(view: View?, position: Int, item: T)
    }

    //-----------------------------
    // Constant
    //-----------------------------
    companion object {
        /**
         * Marks that no item is current; updateCurrentItem skips the refresh for any negative
         * value.
         */
        const val NO_POSITION = -1
    }

    //-----------------------------
    // Variable
    //-----------------------------

    /////////////////////////////
    // Protected
    protected val list: List<T>
    protected val inflater: LayoutInflater

    //-----------------------------
    // Property
    //-----------------------------
    // Readable by subclasses as a property; the JVM name keeps clear of getCurrentItem().
    @get:JvmName("currentItemValue")
    protected var currentItem = NO_POSITION
        private set

    //-----------------------------
    // Public functions
    //-----------------------------
    var onCurrentItemMoveListener: OnCurrentItemMoveListener? = null
    var onListItemClickListener: OnListItemClickListener<T>? = null

    fun getCurrentItem(): Int = currentItem

    fun setCurrentItem(value: Int) {
        // The value that updateCurrentItem returns is what gets stored, so an override can adjust
        // or reject the requested position.
        currentItem = updateCurrentItem(currentItem, value)
    }

    /**
     * The count comes from loopCtrl, not from the list, so it can be far larger than list.size.
     */
    override fun getItemCount(): Int = loopCtrl.getCount()

    override fun onBindViewHolder(holder: VH, position: Int) {
        val virtPosition = position
        // For example, with InfiniteExtLoopCtrl over 3 items, adapter position 7 gives 7 % 3 = 1
        // and binds list[1].
        val realPosition = loopCtrl.toRealPosition(virtPosition)
        val item = list[realPosition]

        _onBindViewHolder(holder, item, virtPosition, realPosition)

        // The listener is set again on each bind, so a recycled holder reports its new position
        // and item.
        clickableView(holder)?.setOnClickListener {
            doOnListItemClick(it, virtPosition, item)
        }
    }

    //-----------------------------
    // Protected functions
    //-----------------------------
    abstract protected fun _onBindViewHolder(holder: VH, item: T, virtPosition: Int, realPosition: Int)

    protected open fun clickableView(holder: VH): View? = null

    /**
     * The old row is refreshed even when the value is unchanged, while the new row is refreshed
     * only when it differs, so an equal value refreshes once. Moving from -1 to 4 refreshes only
     * row 4. The move listener is called in every case.
     */
    protected open fun updateCurrentItem(oldValue: Int, newValue: Int): Int {
        if (oldValue >= 0) {
            notifyItemChanged(oldValue)
        }

        if (newValue >= 0 && newValue != oldValue) {
            notifyItemChanged(newValue)
        }

        doOnCurrentItemMove(oldValue, newValue)

        return newValue
    }

    protected open fun doOnListItemClick(view: View, position: Int, item: T) {
        onListItemClickListener?.onListItemClick(view, position, item)
    }

    protected open fun doOnCurrentItemMove(oldPosition: Int, newPosition: Int) {
        onCurrentItemMoveListener?.onCurrentItemMove(oldPosition, newPosition)
    }

    //-----------------------------
    // Initializer
    //-----------------------------
    init {
        this.list = list
        inflater = LayoutInflater.from(context)
    }
}
