/*
 * Keeps questionnaire answers (EnqueteData) in an in-memory cache backed by preferences, submits
 * new answers through the API service, and derives an age and a region from them. Every read goes
 * through setupEnqueteData, which fills the cache from preferences on first use, under the
 * instance lock. Writes update preferences and then the cache under the same lock.
 * setupEnqueteStatus and getEnqueteData turn any failure on that read path into a default value.
 * Submission sends the input together with the current opt-in state, and caches the data the
 * server returns.
 */
package jp.co.syvovio.movieplayer.data.repository

import io.reactivex.Completable
import io.reactivex.Single
import jp.co.syvovio.movieplayer.data.source.enquete.service.EnqueteApiService
import jp.co.syvovio.movieplayer.data.source.enquete.service.EnquetePrefService
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.EnqueteData
import jp.co.syvovio.movieplayer.model.EnqueteInput
import jp.co.syvovio.movieplayer.model.EnqueteStatus
import jp.co.syvovio.movieplayer.model.OptInEvent
import jp.co.syvovio.movieplayer.model.TvcuAttr
import timber.log.Timber
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.max

class EnqueteRepository(
    private val apiService: EnqueteApiService,
    private val prefService: EnquetePrefService,
    optInRepository: OptInRepository,
    schedulerProvider: SchedulerProvider
) : OptInSensitiveRepository("[QR]", optInRepository, schedulerProvider) {

    /**
     * Ten days in milliseconds: 10 × 24 × 60 × 60 × 1000 = 864,000,000.
     */
    private val requestInterval = REQUEST_DEFAULT_INTERVAL

    /**
     * Stays null until a load or store sets it, and is only read or written while holding the
     * instance lock.
     */
    private var _enqueteData: EnqueteData? = null

    private fun setupEnqueteData(): Single<EnqueteData> {
        Timber.d("[setupEnqueteData]")
        // The lookup runs at subscription time, not when this method is called. When nothing is
        // stored, the lambda yields null, which RxJava reports as an error, so callers reach their
        // onErrorReturn branch.
        return Single.defer {
            loadEnqueteData()?.let { Single.just(it) }
        }.subscribeOn(schedulerProvider.io)
    }

    fun loadEnqueteData(): EnqueteData? {
        Timber.d("[loadEnqueteData]")
        synchronized(this) {
            // Preferences are only read while the cache is null, so a missing value is looked up
            // again on every call, while a present one is read only once.
            if (_enqueteData == null) {
                _enqueteData = prefService.enqueteData
            }
            return _enqueteData
        }
    }

    private fun storeEnqueteData(
        data: EnqueteData,
        isTver: Boolean? = null,
        isTADA: Boolean? = null
    ) {
        Timber.d("[storeEnqueteData]")
        synchronized(this) {
            // Preferences are written before the cache, and the shared lock keeps loadEnqueteData
            // from reading between the two writes.
            prefService.enqueteData = data
            _enqueteData = data
        }
    }

    private fun fetchEnqueteData(): Single<EnqueteData> {
        Timber.d("[fetchEnqueteData]")
        return apiService.fetchEnquete()
            .doOnSuccess { data ->
                if (data.gender != null && data.postCode != null && data.birthYear != null) {
                    storeEnqueteData(data, isTver = true)
                }
            }
    }

    fun setupEnqueteStatus(): Single<EnqueteStatus> {

        Timber.d("[setupEnqueteStatus]")

        return setupEnqueteData()
            .map { data ->
                if (data.answered) EnqueteStatus.DONE else EnqueteStatus.NOT_AND_REQUEST
            }
            .onErrorReturn { throwable ->
                Timber.w(throwable)
                // Any error, including having no stored data, is treated as unanswered.
                EnqueteStatus.NOT_AND_REQUEST
            }
            .subscribeOn(schedulerProvider.io)
    }

    fun getEnqueteData(): Single<EnqueteData> {

        Timber.d("[getEnqueteData]")

        return setupEnqueteData()
            .onErrorReturn { throwable ->
                Timber.w(throwable)
                // Failures, including having no stored data, give an empty questionnaire instead
                // of an error.
                EnqueteData.empty()
            }
            .subscribeOn(schedulerProvider.io)
    }

    fun submitEnqueteData(input: EnqueteInput): Completable {
        Timber.d("[submitEnqueteData]")
        // The request runs on subscription, so optInState is read at that moment. The returned
        // data is cached, then reduced to completion; errors still reach the subscriber.
        return Single.defer { apiService.sendEnquete(input, optInState) }
            .doOnSuccess { data ->
                storeEnqueteData(data, isTADA = true)
            }
            .doOnError {
            }
            .flatMapCompletable { Completable.complete() }
            .subscribeOn(schedulerProvider.io)
    }

    fun submitLater() {
        Timber.d("[submitLater]")
        // Stores the current wall-clock time in milliseconds; nothing in this class reads it.
        prefService.lastTime = System.currentTimeMillis()
    }

    override fun handleOptInEvent(event: OptInEvent) {
        Timber.d("[handleOptInEvent]")

    }

    private fun mapTvcuAttr(enqueteData: EnqueteData?): TvcuAttr {
        Timber.d("[mapTvcuAttr]")
        // Null input gives attributes that are all null.
        enqueteData ?: return TvcuAttr(null, null, null, null, null, null, null)

        val gender = when (enqueteData.gender) {
            EnqueteData.Gender.MALE -> TvcuAttr.Gender.MALE
            EnqueteData.Gender.FEMALE -> TvcuAttr.Gender.FEMALE
            else -> null
        }

        // The age may be null, and the age group is derived from that same value.
        val yo = getYO(enqueteData.birth)

        return TvcuAttr(
            pcode = enqueteData.prefCode,
            ccode = enqueteData.cityCode,
            zcode = enqueteData.postCode,

            gender = gender,
            genderCode = enqueteData.gender?.code,
            age = yo,
            ageGrp = TvcuAttr.AgeGrp.of(yo)
        )
    }

    fun getYO(birth: String?): Int? {

        Timber.d("[getYO]")

        // At least six characters are needed to hold the year and month prefix.
        if (birth == null || birth.length < 6) {
            return null
        }

        // birth starts with "yyyyMM"
        val (year, month) = try {
            Pair(birth.substring(0, 4).toInt(10), birth.substring(4, 6).toInt(10))
        } catch (e: Exception) {
            // Non-numeric year or month text throws NumberFormatException from toInt and gives
            // null.
            return null
        }

        val now = Calendar.getInstance(TIMEZONE)
        val yearNow = now[Calendar.YEAR]
        // Calendar.MONTH counts from zero, so January becomes 1.
        val monthNow = now[Calendar.MONTH] + 1

        // The day is ignored. With birth month 8: in month 7 the age is yearNow - year - 1; from
        // month 8 on it is yearNow - year.
        val age = if (monthNow >= month) yearNow - year else yearNow - year - 1

        // A birth year in the future would give a negative age, so it is clamped to 0.
        return max(age, 0)
    }

    /**
     * The parameter is non-null, so the null branch of mapTvcuAttr is never reached from here.
     */
    fun getTvcuAttr(enqueteData: EnqueteData): TvcuAttr {
        Timber.d("[getTvcuAttr]")
        return mapTvcuAttr(enqueteData)
    }

    companion object {
        private const val REQUEST_DEFAULT_INTERVAL = 10 * 24 * 60 * 60 * 1000L
        /**
         * Age is worked out on the Tokyo calendar, whatever the device's time zone.
         */
        private val TIMEZONE = TimeZone.getTimeZone("Asia/Tokyo")
    }
}
