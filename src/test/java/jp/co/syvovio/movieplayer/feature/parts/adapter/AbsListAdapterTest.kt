/*
 * Checks insertList on the search screen's KeywordListAdapter. With one keyword row already
 * submitted, adding two more must reach observers as a single insertion after the existing row,
 * with no change event, and leave three items.
 */
package jp.co.syvovio.movieplayer.feature.parts.adapter

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import jp.co.syvovio.movieplayer.feature.catalog.user.query.SearchFragment
import jp.co.syvovio.movieplayer.model.Search
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The list adapters' paging rule: a further page is added after the rows there are. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AbsListAdapterTest {

    @Test
    fun insertListReportsTheAddedRowsAsInsertedAfterTheOthers() {
        val adapter = SearchFragment.KeywordListAdapter(ApplicationProvider.getApplicationContext())
        adapter.submitList(listOf(Search.initial("カレー")))
        val events = mutableListOf<String>()
        // Registered after the first submitList so that only the events from insertList are
        // recorded.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "inserted $positionStart+$itemCount" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { events += "changed $positionStart+$itemCount" }
        })

        adapter.insertList(list = listOf(Search.initial("ドラマ"), Search.initial("ニュース")))

        // One existing row puts the insertion at position 1, and two new rows make the count 2,
        // hence "inserted 1+2" and 1 + 2 = 3 items.
        assertEquals(listOf("inserted 1+2"), events)
        assertEquals(3, adapter.itemCount)
    }
}
