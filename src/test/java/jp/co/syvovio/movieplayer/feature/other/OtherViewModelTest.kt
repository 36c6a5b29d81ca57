/*
 * Checks that OtherViewModel builds its link URLs from what the test server serves. The ViewModel
 * gets a CatalogsRepository whose API service calls the test backend over its HTTP client and
 * whose preference service uses the app's own preferences, so each expected URL is the server's
 * base URL plus a page path. The ViewModel is built and the main looper drained before any open
 * call is made. Privacy and terms come out on openLinkUrl and the contact page on openWebsiteUrl,
 * each as a pair of the URL and a short key such as "privacy".
 */
package jp.co.syvovio.movieplayer.feature.other

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.co.syvovio.movieplayer.data.TestBackend
import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsApiService
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsPrefService
import jp.co.syvovio.movieplayer.di.ConfigModule
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtherViewModelTest {

    @Test
    fun menuLinksComeFromTheSiteConfig() {
        val server = TestBackend.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val moshi = TestBackend.moshi
        val viewModel = OtherViewModel(
            app,
            CatalogsRepository(
                CatalogsApiService(ConfigModule.provideCatalogsApiConfig(), TestBackend.httpClient, moshi),
                CatalogsPrefService(PreferencesHelper(app), moshi), moshi, TestBackend.schedulers
            ),
            SchedulerProvider(AndroidSchedulers.mainThread(), Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline())
        )
        // Work handed to AndroidSchedulers.mainThread() is only posted to the paused main looper,
        // while the trampoline schedulers run theirs on this thread; idling the looper lets that
        // posted work finish before any link is opened.
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.openLinkPrivacyPolicy()
        assertEquals(server.baseUrl() + "/media/pages/privacy.html" to "privacy", viewModel.openLinkUrl.value?.contentIfNotHandled)
        viewModel.openLinkTermsOfService()
        assertEquals(server.baseUrl() + "/media/pages/terms.html" to "terms", viewModel.openLinkUrl.value?.contentIfNotHandled)

        // The contact page goes to the browser.
        viewModel.openContactUsWebsite()
        assertEquals(server.baseUrl() + "/media/pages/inquiry.html" to "inquiry", viewModel.openWebsiteUrl.value?.contentIfNotHandled)
    }
}
