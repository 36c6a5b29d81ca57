/*
 * Tests the search history. Each search reads the keyword's entry, touches it and saves it, and
 * getSearchList is expected to return the most searched keywords. The list comes back as LiveData,
 * so the test observes it and idles the main looper until a value arrives or five seconds pass.
 */
package jp.co.syvovio.movieplayer.data.repository

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import io.reactivex.schedulers.Schedulers
import jp.co.syvovio.movieplayer.data.source.userquery.service.SearchService
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.Search
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchRepositoryTest {

    private val repository = SearchRepository(
        SearchService(ApplicationProvider.getApplicationContext()),
        SchedulerProvider(Schedulers.trampoline(), Schedulers.computation(), Schedulers.io(), Schedulers.single())
    )

    /** As the search screen records a keyword: read its entry, touch it, save it. */
    private fun search(keyword: String) {
        // flatMap saves the entry only after touch has run on it. The counts the test expects
        // follow the number of searches per keyword.
        repository.getSearch(keyword)
            .flatMap { it.touch(); repository.updateSearch(it) }
            .blockingGet()
    }

    @Test
    fun historyKeepsTheMostSearchedKeywords() {
        // This gives drama 3, news 2 and anime 1, so a list of 2 leaves out anime.
        listOf("drama", "news", "drama", "anime", "news", "drama").forEach(::search)

        var top: List<Search>? = null
        // observeForever needs no lifecycle owner, so the value arrives without an activity.
        repository.getSearchList(2).observeForever { top = it }
        val deadline = System.currentTimeMillis() + 5_000
        // Each pass runs the posted main-looper work, then sleeps 10 ms so work on the io and
        // computation threads can finish. The loop stops at the first value or after 5,000 ms.
        while (top == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // If no value arrived before the deadline, top!! throws here.
        assertEquals(listOf("drama" to 3, "news" to 2), top!!.map { it.keyword to it.count })
    }
}
