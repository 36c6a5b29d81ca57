/*
 * Checks the survey input screen's view model against a real preferences store and TestBackend's
 * server. setUp builds the opt-in, survey and catalog repositories, runs the opt-in update once,
 * and passes the repositories to the view model. Each test writes the three answer fields through
 * enter and then reads submitEnabled, the per-field errors and the destination. Results are
 * delivered on the Android main thread, so the main looper is idled after every submit before
 * anything is asserted.
 */
package jp.co.syvovio.movieplayer.feature.enquete

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.TestBackend
import jp.co.syvovio.movieplayer.data.repository.AdIdProvider
import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.data.repository.EnqueteRepository
import jp.co.syvovio.movieplayer.data.repository.OptInRepository
import jp.co.syvovio.movieplayer.data.repository.offMainThread
import jp.co.syvovio.movieplayer.data.repository.sameThreadSchedulers
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsApiService
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsPrefService
import jp.co.syvovio.movieplayer.data.source.enquete.service.EnqueteApiService
import jp.co.syvovio.movieplayer.data.source.enquete.service.EnquetePrefService
import jp.co.syvovio.movieplayer.data.source.optin.service.OptInAndroidService
import jp.co.syvovio.movieplayer.data.source.optin.service.OptInPrefService
import jp.co.syvovio.movieplayer.di.ConfigModule
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.EnqueteData.Gender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The plain Application replaces the app's own Application class, so its setup does not run and
 * every dependency below is built by hand.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnqueteInputViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var viewModel: EnqueteInputViewModel

    @Before
    fun setUp() {
        // The server starts before any service is built, because the catalogs service takes
        // TestBackend's HTTP client.
        TestBackend.start()
        val moshi = TestBackend.moshi
        val preferences = PreferencesHelper(app)
        val optInRepository = OptInRepository(
            OptInAndroidService(app, sameThreadSchedulers), OptInPrefService(preferences, moshi), sameThreadSchedulers
        )
        // Installs an advertising id with tracking allowed and blocks until the opt-in update
        // completes, before the survey repository that takes this opt-in repository is created.
        offMainThread {
            AdIdProvider.install(app, "gaid-1", limitAdTracking = false)
            optInRepository.update().blockingGet()
        }
        // The scheduler provider's first slot is the Android main thread and the others are
        // trampoline, which runs work inline on the calling thread; this is why each submit is
        // followed by a looper idle.
        viewModel = EnqueteInputViewModel(
            app,
            EnqueteRepository(EnqueteApiService(app), EnquetePrefService(preferences, moshi), optInRepository, sameThreadSchedulers),
            CatalogsRepository(
                CatalogsApiService(ConfigModule.provideCatalogsApiConfig(), TestBackend.httpClient, moshi),
                CatalogsPrefService(preferences, moshi), moshi, sameThreadSchedulers
            ),
            SchedulerProvider(AndroidSchedulers.mainThread(), Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline())
        )
        // Empty forever observers keep these two LiveData active, so any value they derive from
        // other sources is computed and can be read through .value.
        viewModel.submitEnabled.observeForever { }
        viewModel.progress.observeForever { }
        // Runs whatever the view model posted to the main looper while it was being built.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Every call sets all three fields, so no value from the previous case carries over into the
     * next.
     */
    private fun enter(birth: String, gender: Gender?, postCode: String) {
        viewModel.birth.value = birth
        viewModel.gender.value = gender
        viewModel.postCode.value = postCode
    }

    @Test
    fun submitIsEnabledOnlyForSixDigitBirthSevenDigitPostcodeAndAGender() {
        // The one accepted shape: six digits for birth, a gender, and seven digits for the
        // postcode.
        enter("199004", Gender.FEMALE, "1500001")
        assertEquals(true, viewModel.submitEnabled.value)

        // Each case breaks exactly one rule: five birth digits, a hyphen in birth, no gender, a
        // six-digit postcode, and a hyphenated postcode.
        for ((birth, gender, postCode) in listOf(
            Triple("19904", Gender.FEMALE, "1500001"),
            Triple("1990-4", Gender.FEMALE, "1500001"),
            Triple("199004", null, "1500001"),
            Triple("199004", Gender.MALE, "150001"),
            Triple("199004", Gender.MALE, "150-0001")
        )) {
            enter(birth, gender, postCode)
            // The message names the case, so a failure shows which input was wrongly accepted.
            assertEquals("$birth $gender $postCode", false, viewModel.submitEnabled.value)
        }
    }

    @Test
    fun rejectedFieldShowsItsErrorAndAnAcceptedAnswerLeadsToTheCompleteScreen() {
        // This birth value has six digits and can be submitted, but it is rejected after submit.
        enter("199013", Gender.MALE, "1500001")
        viewModel.submit()
        shadowOf(Looper.getMainLooper()).idle()

        // Only the birth field shows the error text, and no navigation is set.
        assertEquals(app.getString(R.string.enquete_input_error_message), viewModel.birthError.value)
        assertNull(viewModel.postCodeError.value)
        assertNull(viewModel.destination.value)

        enter("199004", Gender.MALE, "1500001")
        viewModel.submit()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(viewModel.birthError.value)
        // Reads the destination event's content through peekContent.
        assertEquals(R.id.action_enquete_input_to_complete, viewModel.destination.value?.peekContent())
    }
}
