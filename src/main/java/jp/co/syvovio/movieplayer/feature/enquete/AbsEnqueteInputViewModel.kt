/*
 * A base ViewModel for the survey form, which holds birth, gender and post code as two-way
 * LiveData, recomputes submitEnabled on every change and sends the values with EnqueteRepository
 * in submit. The error and progress sinks are injected, and the view reads them through read-only
 * properties. Reading progress for the first time starts loadInitData, which loads the site config
 * for the privacy-policy link and then the saved survey data to fill the fields. Per-field API
 * errors from submit go to the field error sinks and all other failures go to
 * onSubmitUnhandledError. Every subscription goes into disposables, which is cleared in onCleared.
 */
package jp.co.syvovio.movieplayer.feature.enquete

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java8.util.Optional
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.data.repository.EnqueteRepository
import jp.co.syvovio.movieplayer.data.source.enquete.service.EnqueteApiResponseStatusException
import jp.co.syvovio.movieplayer.lib.livedata.LiveDataMap
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.EnqueteData
import jp.co.syvovio.movieplayer.model.EnqueteInput
import timber.log.Timber

abstract class AbsEnqueteInputViewModel(
	protected val appContext: Context,
	protected val enqueteRepository: EnqueteRepository,
	protected val catalogsRepository: CatalogsRepository,
	protected val schedulerProvider: SchedulerProvider,
	protected val birthErrorSink: MutableLiveData<String>,
	protected val postCodeErrorSink: MutableLiveData<String>,
	protected val progressSink: MutableLiveData<Boolean>,
	protected val disposables: CompositeDisposable

) : ViewModel() {

	/**
	 * Set only by loadInitData, and it stays null until the site config arrives or when that load
	 * fails.
	 */
	private var _privacyPolicyLink: String? = null


	override fun onCleared() {
		Timber.d("[onCleared]")
		// Clearing disposes running requests so their callbacks stop writing to the sinks after
		// the ViewModel is gone.
		disposables.clear()
		super.onCleared()
	}

	protected abstract fun onSubmitSuccess()

	protected abstract fun onSubmitUnhandledError(t: Throwable)


	val birth = MutableLiveData("")

	val gender = MutableLiveData<EnqueteData.Gender?>()

	val postCode = MutableLiveData("")

	//
	// Input error.
	//

	protected open val inputErrorMessage = appContext.getString(R.string.enquete_input_error_message)

	val birthError: LiveData<String>
		get() = birthErrorSink

	val postCodeError: LiveData<String>
		get() = postCodeErrorSink

	val privacyPolicyLink: String?
		get() = _privacyPolicyLink


	/**
	 * Removes messages from an earlier failed submit, both when a new submit starts and each time
	 * submitEnabled is recomputed.
	 */
	private fun clearInputErrorMessage() {
		Timber.d("[clearInputErrorMessage]")
		birthErrorSink.value = null
		postCodeErrorSink.value = null
	}

	//
	// Submit.
	//

	val submitEnabled = LiveDataMap.map3Always(birth, gender, postCode) { birth, gender, postCode ->
		clearInputErrorMessage()
		// All three values must be non-null, and EnqueteInput.valid decides whether they form a
		// valid entry.
		birth != null && gender != null && postCode != null &&
				EnqueteInput(birth, gender, postCode).valid
	}

	//
	// Miscellaneous stuff.
	//

	val progress: LiveData<Boolean> by lazy {
		// Because of lazy, the load runs once, on the first read of progress, so the view must
		// read progress to get the fields filled, and later reads return the same sink.
		loadInitData()
		progressSink
	}

	protected open fun loadInitData() {
		Timber.d("[loadInitData]")
		progressSink.value = true
		// onErrorReturn sits after doOnSuccess, so a failed site-config load leaves the link null
		// and still goes on to fetch the survey data.
		catalogsRepository.getSiteConfig()
			.doOnSuccess { siteConfig ->
				_privacyPolicyLink = siteConfig.orElse(null)?.getPrivacyPolicyLink()
			}
			.onErrorReturn { Optional.empty() }
			.flatMap { enqueteRepository.getEnqueteData() }
			.observeOn(schedulerProvider.ui)
			.subscribeBy(
				onError = { e ->
					progressSink.value = false
					Timber.e(e)
				},
				onSuccess = { enqueteData ->
					progressSink.value = false
					birth.value = enqueteData.birth
					gender.value = enqueteData.gender
					postCode.value = enqueteData.postCode
				}
			)
			.addTo(disposables)
	}

	fun submit() {
		Timber.d("[submit]")
		clearInputErrorMessage()
		val enqueteInput = EnqueteInput(birth.value, gender.value, postCode.value)
		// Progress is switched on before the request and back off in both callbacks on the UI
		// scheduler.
		progressSink.value = true
		enqueteRepository
			.submitEnqueteData(enqueteInput)
			.doOnComplete {
			}
			.observeOn(schedulerProvider.ui)
			.subscribeBy(
				onError = { e ->
					progressSink.value = false
					if (!handleError(e)) onSubmitUnhandledError(e)
				},
				onComplete = {
					progressSink.value = false
					onSubmitSuccess()
				}
			)
			.addTo(disposables)
	}

	/**
	 * Returns true only when the failure became field error messages, and false sends it to
	 * onSubmitUnhandledError.
	 */
	protected open fun handleError(t: Throwable): Boolean {
		Timber.d("[handleError]")
		return when (t) {
			is EnqueteApiResponseStatusException ->
				handleInputError(t)
			else ->
				false
		}
	}

	/**
	 * Each error item's "name" is matched against two field keys and any other name is ignored, so
	 * an error list like [{name: postCode}] sets only postCodeError and returns true, while a list
	 * with only unknown names returns false.
	 */
	protected open fun handleInputError(e: EnqueteApiResponseStatusException): Boolean {
		Timber.d("[handleInputError] ${e.errors}")
		var handled = false
		e.errors?.let { errors ->
			for (item in errors) {
				if (item["name"] == "birthYyyymm01") {
					birthErrorSink.value = inputErrorMessage
					handled = true
				}
				if (item["name"] == "postCode") {
					postCodeErrorSink.value = inputErrorMessage
					handled = true
				}
			}
		}
		return handled
	}

}
