/*
 * Tests how OptInRepository turns the advertising-ID answer into opt-in events. The provider's
 * limit-ad-tracking flag is flipped between updates, and each update is expected to give NONE,
 * OPT_OUT or OPT_IN. A new repository is expected to compare against the state read back from
 * preferences. With no provider installed, the state is the GAID_NONE id with tracking limited.
 * Both tests run off the main thread.
 */
package jp.co.syvovio.movieplayer.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.syvovio.movieplayer.data.source.optin.service.OptInAndroidService
import jp.co.syvovio.movieplayer.data.source.optin.service.OptInPrefService
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.model.OptInEvent
import jp.co.syvovio.movieplayer.model.OptInEvent.EventType
import jp.co.syvovio.movieplayer.model.OptInState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptInRepositoryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each call builds new services, so two repositories share state only through preferences.
     */
    private fun newRepository() = OptInRepository(
        OptInAndroidService(app, sameThreadSchedulers),
        OptInPrefService(PreferencesHelper(app), Moshi.Builder().add(KotlinJsonAdapterFactory()).build()),
        sameThreadSchedulers
    )

    @Test
    fun optInStateFollowsLimitAdTracking() = offMainThread {
        val provider = AdIdProvider.install(app, "gaid-1", limitAdTracking = false)
        val repository = newRepository()

        // The first update gives NONE with the served id and tracking not limited.
        assertEquals(OptInEvent(EventType.NONE, OptInState("gaid-1", false)), repository.update().blockingGet())

        provider.limitAdTracking = true
        // Turning on limit-ad-tracking gives OPT_OUT with the limited flag set.
        assertEquals(OptInEvent(EventType.OPT_OUT, OptInState("gaid-1", true)), repository.update().blockingGet())

        provider.limitAdTracking = false
        // the stored state is read back by a new repository, which sees the change to opt-in
        assertEquals(EventType.OPT_IN, newRepository().update().blockingGet().type)
    }

    @Test
    fun noAdvertisingIdAnswerCountsAsOptedOut() = offMainThread {
        // This test installs no provider, so the client gets no answer.
        assertEquals(OptInState(OptInState.GAID_NONE, true), newRepository().update().blockingGet().optInState)
    }
}
