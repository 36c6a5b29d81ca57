/*
 * Raises a ViewPager2's drag threshold by reaching its inner RecyclerView through reflection and
 * multiplying that view's touch slop.
 */
package jp.co.syvovio.movieplayer.feature.parts.view

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.reduceDragSensitivity(value: Int = 8) {
    val recyclerView = ViewPager2::class.java.getDeclaredField("mRecyclerView").let {
        it.isAccessible = true
        it[this] as RecyclerView
    }

    RecyclerView::class.java.getDeclaredField("mTouchSlop").let {
        it.isAccessible = true
        val slop = it[recyclerView] as Int
        // For example, a slop of 10 with the default value 8 becomes 80.
        it[recyclerView] = slop * value
    }
}
