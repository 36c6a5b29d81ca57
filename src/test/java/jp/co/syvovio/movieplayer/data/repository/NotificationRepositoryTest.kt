/*
 * Tests NotificationRepository. The first update finds new news, and reading them lists them with
 * only the newest marked fresh. A second update then finds nothing new. The API service reads from
 * the shared backend, and the read state is kept in the Robolectric app's preferences.
 */
package jp.co.syvovio.movieplayer.data.repository

import android.app.Application
import android.content.Context

import androidx.test.core.app.ApplicationProvider

import jp.co.syvovio.movieplayer.data.TestBackend
import jp.co.syvovio.movieplayer.data.source.information.service.NotificationApiService
import jp.co.syvovio.movieplayer.data.source.information.service.NotificationPrefService
import jp.co.syvovio.movieplayer.di.ConfigModule
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationRepositoryTest {

    @Test
    fun newsAreUnreadUntilRead() {
        // Started before the API config is provided, so the backend setting points at the shared
        // server.
        TestBackend.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repository = NotificationRepository(
            NotificationApiService(ConfigModule.provideNotificationApiConfig(), TestBackend.httpClient, TestBackend.moshi),
            NotificationPrefService(PreferencesHelper(context)),
            TestBackend.schedulers
        )

        // true means the update found news not seen before.
        assertEquals(true, repository.updateNews().blockingGet())

        // The other type is not asked for; only the published news is fresh.
        val news = repository.readNews().blockingGet()
        // The ids are expected in the order the repository returns them.
        assertEquals(listOf("n-003", "n-002", "n-001"), news.map { it.id })
        assertEquals(listOf(true, false, false), news.map { it.fresh })

        // Once the news have been read, the next update reports nothing new.
        assertEquals(false, repository.updateNews().blockingGet())
    }
}
