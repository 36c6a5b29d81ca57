package jp.co.syvovio.movieplayer.widgets.extloop

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages for a ViewPager2 over the virtual positions of loopCtrl; each page is built from the item at
 * the real position.
 */
abstract class ExtLoopFragmentStateAdapter<T>(
        private val fragment: Fragment,
        protected val loopCtrl: ExtLoopCtrl,
        list: List<T>) : FragmentStateAdapter(fragment) {

    protected val list: List<T> = list

    override fun getItemCount(): Int = loopCtrl.getCount()

    override fun createFragment(position: Int): Fragment {
        val realPosition = loopCtrl.toRealPosition(position)
        return _createFragment(list[realPosition], position, realPosition)
    }

    /**
     * The page fragment at the virtual position, or null when it is not created. FragmentStateAdapter
     * adds its fragments with the tag "f" + item id, and the item id is the position.
     */
    fun getFragment(virtPosition: Int): Fragment? =
            fragment.childFragmentManager.findFragmentByTag("f" + getItemId(virtPosition))

    protected abstract fun _createFragment(item: T, virtPosition: Int, realPosition: Int): Fragment
}
