/*
 * Keeps the views between attach and detach, and the list between submitList calls. Whichever of
 * attach or submitList comes second runs setup, which builds a new ExtLoopCtrl and both adapters
 * and moves both views to the initial position. Tabs and pager stay in step both ways: a selected
 * page updates the tab adapter through pageChangeCallback, and a tab click moves the pager. Every
 * position handed to the views is virtual, and the ctrl maps it to a list index.
 */
package jp.co.syvovio.movieplayer.widgets.extloop

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

/**
 * Joins a tab row and a ViewPager2 over one list. With loop true both run over an
 * InfiniteExtLoopCtrl, otherwise over the list as it is. smoothScroll is used when a tab or a
 * position moves the pager.
 */
abstract class ExtLoop<T>(
        private val loop: Boolean,
        private val smoothScroll: Boolean,
        private val offscreenPageLimit: Int
) {
    private var fragment: Fragment? = null
    private var tabView: ExtLoopTabLayout? = null
    private var viewPager: ViewPager2? = null

    private var list: List<T> = emptyList()
    private var initialPosition = 0
    /**
     * Null until setup runs with a non-empty list, and again after an empty one. detach keeps it.
     */
    private var loopCtrl: ExtLoopCtrl? = null
    private var tabAdapter: ExtLoopListAdapter<T, *>? = null
    protected var _pagerAdapter: ExtLoopFragmentStateAdapter<T>? = null

    abstract fun createTabAdapter(context: Context, loopCtrl: ExtLoopCtrl, list: List<T>): ExtLoopListAdapter<T, *>
    abstract fun createFragmentStateAdapter(fragment: Fragment, loopCtrl: ExtLoopCtrl, list: List<T>): ExtLoopFragmentStateAdapter<T>

    /**
     * Called when the current tab changes or, with equal positions, when the current tab is tapped
     * again. Positions are virtual.
     */
    open fun onTabMove(oldPosition: Int, newPosition: Int) {}

    /**
     * The check skips the update when the tab already shows that position.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val adapter = tabAdapter ?: return
            if (adapter.getCurrentItem() != position) {
                adapter.setCurrentItem(position)
                tabView?.smoothScrollToPosition(position)
                tabView?.invalidate()
            }
        }
    }

    fun attach(fragment: Fragment, tabView: ExtLoopTabLayout, viewPager: ViewPager2) {
        this.fragment = fragment
        this.tabView = tabView
        this.viewPager = viewPager
        // The tab view needs a layout manager before setup or pageChangeCallback can scroll it to
        // a position.
        tabView.layoutManager = LinearLayoutManager(tabView.context, LinearLayoutManager.HORIZONTAL, false)
        // A value of 0 or less leaves the pager's default in place.
        if (offscreenPageLimit > 0) {
            viewPager.offscreenPageLimit = offscreenPageLimit
        }
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // If the list arrived before the views, setup runs now; otherwise submitList runs it
        // later.
        if (list.isNotEmpty()) {
            setup()
        }
    }

    /**
     * Afterwards the views hold no adapters and get no callback. list, initialPosition and
     * loopCtrl are kept, so a later attach rebuilds the adapters from them.
     */
    fun detach() {
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager?.adapter = null
        tabView?.adapter = null
        tabAdapter = null
        _pagerAdapter = null
        fragment = null
        tabView = null
        viewPager = null
    }

    fun submitList(list: List<T>, initialPosition: Int) {
        // A copy, so later changes to the caller's list do not reach the adapters.
        this.list = ArrayList(list)
        this.initialPosition = initialPosition
        if (viewPager != null) {
            setup()
        }
    }

    private fun setup() {
        val fragment = fragment ?: return
        val tabView = tabView ?: return
        val viewPager = viewPager ?: return
        // Clearing loopCtrl makes both getRealPosition forms return -1.
        if (list.isEmpty()) {
            tabView.adapter = null
            viewPager.adapter = null
            loopCtrl = null
            tabAdapter = null
            _pagerAdapter = null
            return
        }
        // Every setup replaces the ctrl and both adapters, so each submitList while attached
        // starts the pager over.
        val ctrl = if (loop) InfiniteExtLoopCtrl(list.size) else ListExtLoopCtrl(list.size)
        loopCtrl = ctrl
        val tab = createTabAdapter(tabView.context, ctrl, list)
        tab.onCurrentItemMoveListener = object : ExtLoopListAdapter.OnCurrentItemMoveListener {
            override fun onCurrentItemMove(oldPosition: Int, newPosition: Int) {
                onTabMove(oldPosition, newPosition)
            }
        }
        tab.onListItemClickListener = object : ExtLoopListAdapter.OnListItemClickListener<T> {
            override fun onListItemClick(view: View?, position: Int, item: T) {
                // Tapping the page already shown only sets the tab adapter's current item again.
                // Any other tab moves the pager, and pageChangeCallback then updates the tab.
                if (position == this@ExtLoop.viewPager?.currentItem) {
                    tab.setCurrentItem(position)
                } else {
                    this@ExtLoop.viewPager?.setCurrentItem(position, smoothScroll)
                }
            }
        }
        tabAdapter = tab
        val pager = createFragmentStateAdapter(fragment, ctrl, list)
        _pagerAdapter = pager
        tabView.adapter = tab
        viewPager.adapter = pager

        // The index is clamped into the list before mapping. For example, 7 with 5 items becomes
        // 4, and -1 becomes 0.
        val virtPosition = ctrl.toVirtPosition(initialPosition.coerceIn(0, list.size - 1))
        // Set without animation, and the tab row jumps rather than scrolls, so the first view
        // opens directly on the chosen page.
        viewPager.setCurrentItem(virtPosition, false)
        tab.setCurrentItem(virtPosition)
        tabView.scrollToPosition(virtPosition)
    }

    /**
     * Returns -1 when nothing is set up or no pager is attached.
     */
    fun getRealPosition(): Int {
        val ctrl = loopCtrl ?: return -1
        val pager = viewPager ?: return -1
        return ctrl.toRealPosition(pager.currentItem)
    }

    /**
     * Still answers after detach, since loopCtrl is kept.
     */
    fun getRealPosition(virtPosition: Int): Int = loopCtrl?.toRealPosition(virtPosition) ?: -1

    /**
     * Ignored before setup.
     */
    fun setRealPosition(realPosition: Int) {
        val ctrl = loopCtrl ?: return
        viewPager?.setCurrentItem(ctrl.toVirtPosition(realPosition), smoothScroll)
    }

    /**
     * Reads the stored copy; an index outside 0 until size throws.
     */
    fun getTabItem(realPosition: Int): T = list[realPosition]

    /**
     * Null when detached; otherwise the pager adapter's getFragment for the current virtual page.
     */
    fun getCurrentFragment(): Fragment? {
        val pager = viewPager ?: return null
        return _pagerAdapter?.getFragment(pager.currentItem)
    }

    /**
     * A list shown as it is: virtual and real positions are the same.
     */
    private class ListExtLoopCtrl(private val realCount: Int) : ExtLoopCtrl {
        override fun getRealCount(): Int = realCount
        override fun getCount(): Int = realCount
        override fun getCenter(): Int = 0
        override fun toRealPosition(virtPosition: Int): Int = virtPosition
        override fun toVirtPosition(realPosition: Int): Int = realPosition
    }
}
