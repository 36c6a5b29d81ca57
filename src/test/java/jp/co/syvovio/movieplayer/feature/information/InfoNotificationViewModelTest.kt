/*
 * Builds the notice list's view model on a real repository, API service and preference store, with
 * an OkHttp client whose interceptor can be switched to answer 503. The first load must list only
 * the published notice, marked fresh. After the server is switched off and the list reloaded, the
 * view model must show the list it read before, now not fresh, and publish no error. Idling the
 * main looper after each step delivers the results before they are read.
 */
package jp.co.syvovio.movieplayer.feature.information

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.co.syvovio.movieplayer.data.TestBackend
import jp.co.syvovio.movieplayer.data.repository.NotificationRepository
import jp.co.syvovio.movieplayer.data.source.information.service.NotificationApiService
import jp.co.syvovio.movieplayer.data.source.information.service.NotificationPrefService
import jp.co.syvovio.movieplayer.di.ConfigModule
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfoNotificationViewModelTest {

    @Test
    fun newsAreMarkedUnreadAndTheStoredListStaysWhenTheServerFails() {
        // The backend is started before a client is derived from its httpClient.
        TestBackend.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A local captured by the interceptor lambda: flipping it later changes the answer for
        // requests not yet made.
        var serverDown = false
        // Answers 503 for every request while the server is "down".
        val client = TestBackend.httpClient.newBuilder().addInterceptor { chain ->
            if (serverDown) {
                // A built response ends the chain, so the request never reaches the test server;
                // the body is set to an empty one so the response still has a body to read.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(503)
                    .message("Service Unavailable").body("".toResponseBody()).build()
            } else {
                chain.proceed(chain.request())
            }
        }.build()
        // The view model gets the main-thread scheduler plus three trampoline schedulers, so the
        // rest of its work runs inline on the calling thread.
        val viewModel = InfoNotificationViewModel(
            NotificationRepository(
                NotificationApiService(ConfigModule.provideNotificationApiConfig(), client, TestBackend.moshi),
                NotificationPrefService(PreferencesHelper(app)),
                TestBackend.schedulers
            ),
            SchedulerProvider(AndroidSchedulers.mainThread(), Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline())
        )

        // An empty forever-observer makes the LiveData active with no lifecycle owner; any work it
        // starts on becoming active needs this.
        viewModel.getData().observeForever { }
        // Runs the main-thread tasks posted so far, which is where results reach the LiveData.
        shadowOf(Looper.getMainLooper()).idle()
        // Only the published news is listed; it is new to this user.
        assertEquals(listOf("n-003" to true), viewModel.getData().value!!.map { it.id to it.fresh })

        serverDown = true
        // The reload runs while every request gets 503.
        viewModel.reload(true)
        shadowOf(Looper.getMainLooper()).idle()
        // The list read before is shown again, now read.
        assertEquals(listOf("n-003" to false), viewModel.getData().value!!.map { it.id to it.fresh })
        // The failure is absorbed: the error LiveData stays null while the stored list is shown.
        assertNull(viewModel.getError().value)
    }
}
