/*
 * Tests EnqueteRepository with an opt-in repository that has already read an advertising ID from
 * AdIdProvider. Every step runs inside offMainThread, because the ad-ID client refuses the main
 * thread. All schedulers are trampolines, so each blocking call finishes in place. One test
 * submits answers and reads them back through a second repository over the same preferences. The
 * other expects rejected answers to come back as an exception that names the fields, with the
 * status left unchanged.
 */
package jp.co.syvovio.movieplayer.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.syvovio.movieplayer.data.source.enquete.service.EnqueteApiResponseStatusException
import jp.co.syvovio.movieplayer.data.source.enquete.service.EnqueteApiService
import jp.co.syvovio.movieplayer.data.source.enquete.service.EnquetePrefService
import jp.co.syvovio.movieplayer.data.source.optin.service.OptInAndroidService
import jp.co.syvovio.movieplayer.data.source.optin.service.OptInPrefService
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.model.EnqueteData
import jp.co.syvovio.movieplayer.model.EnqueteInput
import jp.co.syvovio.movieplayer.model.EnqueteStatus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnqueteRepositoryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * KotlinJsonAdapterFactory lets Moshi read and write Kotlin classes by reflection; both
     * preferences services share this instance.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private lateinit var optInRepository: OptInRepository

    /**
     * The provider is installed and the opt-in update awaited before any test, so the opt-in state
     * is in place when an EnqueteRepository is built on it.
     */
    @Before
    fun setUp() = offMainThread {
        AdIdProvider.install(app, "gaid-1", limitAdTracking = false)
        optInRepository = OptInRepository(
            OptInAndroidService(app, sameThreadSchedulers),
            OptInPrefService(PreferencesHelper(app), moshi),
            sameThreadSchedulers
        )
        optInRepository.update().blockingGet()
    }

    /**
     * Each call builds new services over the same app preferences, so a second instance sees only
     * what was persisted.
     */
    private fun newRepository() = EnqueteRepository(
        EnqueteApiService(app), EnquetePrefService(PreferencesHelper(app), moshi), optInRepository, sameThreadSchedulers
    )

    @Test
    fun submittedSurveyIsStoredAsAnswered() = offMainThread {
        val repository = newRepository()
        // With no answers yet, the status is NOT_AND_REQUEST.
        assertEquals(EnqueteStatus.NOT_AND_REQUEST, repository.setupEnqueteStatus().blockingGet())

        repository.submitEnqueteData(EnqueteInput("199004", EnqueteData.Gender.FEMALE, "1500001")).blockingAwait()

        // A new repository is used so the check covers the persisted answer, not state held in
        // memory.
        val reread = newRepository()
        assertEquals(EnqueteStatus.DONE, reread.setupEnqueteStatus().blockingGet())
        assertEquals("199004", reread.getEnqueteData().blockingGet().birth)
    }

    @Test
    fun rejectedAnswersComeBackWithTheFieldNames() = offMainThread {
        val repository = newRepository()

        // In RxJava 2, blockingGet on a Completable returns the error instead of throwing it. The
        // cast fails if no error or another type comes back.
        val error = repository.submitEnqueteData(EnqueteInput("199013", EnqueteData.Gender.MALE, "150"))
            .blockingGet() as EnqueteApiResponseStatusException

        // Each error is a map, and its "name" entry names the rejected field.
        assertEquals(listOf("birthYyyymm01", "postCode"), error.errors.map { it["name"] })
        // A rejected submission leaves the status where it was.
        assertEquals(EnqueteStatus.NOT_AND_REQUEST, repository.setupEnqueteStatus().blockingGet())
    }
}
