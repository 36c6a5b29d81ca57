/*
 * Tests FavoriteRepository on the Robolectric app's storage: favourites are added with timestamps,
 * listed newest first, read by id and removed. The SchedulerProvider mixes a trampoline with the
 * real computation, io and single schedulers. Every call blocks, so the steps run in order.
 */
package jp.co.syvovio.movieplayer.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.reactivex.schedulers.Schedulers
import jp.co.syvovio.movieplayer.data.source.favorite.service.FavoriteService
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.Favorite
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteRepositoryTest {

    private val repository = FavoriteRepository(
        FavoriteService(ApplicationProvider.getApplicationContext()),
        SchedulerProvider(Schedulers.trampoline(), Schedulers.computation(), Schedulers.io(), Schedulers.single())
    )

    @Test
    fun addedFavouritesListNewestFirstAndCanBeRemoved() {
        // The timestamps 1,000 and 2,000 set the order: 2,000 is newer, so "new" lists before
        // "old".
        repository.updateFavorite(Favorite("old", 1_000L)).blockingGet()
        repository.updateFavorite(Favorite("new", 2_000L)).blockingGet()

        // Both stored entries come back within the requested range, newest first.
        assertEquals(listOf("new", "old"), repository.getFavoriteList(0, 20).blockingGet().map { it.id })
        assertEquals(2_000L, repository.getFavoriteById("new").blockingGet().timestamp)

        // Removes the entry with the same id and timestamp as the one added.
        repository.deleteFavorite(Favorite("new", 2_000L)).blockingAwait()

        assertEquals(listOf("old"), repository.getFavoriteList(0, 20).blockingGet().map { it.id })
        // a favourite that is not stored reads as the initial one
        assertEquals(Favorite.initial("new"), repository.getFavoriteById("new").blockingGet())
    }
}
