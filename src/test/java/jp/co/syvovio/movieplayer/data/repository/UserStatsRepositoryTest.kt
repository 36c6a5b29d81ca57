/*
 * Tests UserStatsRepository. A playback resume is stored, read back by id and listed, then
 * deleted, after which reading the same id gives a resume with no position. Storage is on the
 * Robolectric app, and every call blocks, so the steps run in order.
 */
package jp.co.syvovio.movieplayer.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.reactivex.schedulers.Schedulers
import jp.co.syvovio.movieplayer.data.source.userstats.service.UserStatsService
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.UserPlaybackResume
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserStatsRepositoryTest {

    private val repository = UserStatsRepository(
        UserStatsService(ApplicationProvider.getApplicationContext()),
        SchedulerProvider(Schedulers.trampoline(), Schedulers.computation(), Schedulers.io(), Schedulers.single())
    )

    @Test
    fun resumePositionIsStoredReadAndDeleted() {
        // The timestamp is 0; the stored duration and position are checked after the round trip.
        val resume = UserPlaybackResume("ep1", duration = 600_000L, position = 125_000L, timestamp = 0L)
        repository.updateUserPlaybackResume(resume).blockingAwait()

        val stored = repository.getUserPlaybackResume("ep1").blockingGet()
        // Comparing as lists checks both values in one assertion.
        assertEquals(listOf(600_000L, 125_000L), listOf(stored.duration, stored.position))
        // The list with arguments 0 and 10 holds the one stored resume.
        assertEquals(listOf("ep1"), repository.getUserPlaybackResumeList(0, 10).blockingGet().map { it.refId })

        // Deletes the resume as read back from storage.
        repository.deleteUserPlaybackResume(stored).blockingAwait()

        // nothing stored: a fresh resume with no position
        assertNull(repository.getUserPlaybackResume("ep1").blockingGet().position)
    }
}
