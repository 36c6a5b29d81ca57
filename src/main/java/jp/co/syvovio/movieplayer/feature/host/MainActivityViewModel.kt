/*
 * Holds activity-wide work for the host screen. It observes the activity lifecycle to refresh
 * opt-in state on each resume, binds the VR repository to the activity and unbinds it, and records
 * the first boot time once. It also forwards app links and local data reads to the repositories.
 * Subscriptions made on resume are collected in one CompositeDisposable, which is cleared only
 * when the view model is cleared.
 */
package jp.co.syvovio.movieplayer.feature.host

import android.app.Activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.data.repository.EnqueteRepository
import jp.co.syvovio.movieplayer.data.repository.OptInRepository
import jp.co.syvovio.movieplayer.data.repository.VrRepository
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.AppLink

import timber.log.Timber

class MainActivityViewModel(
    private val catalogsRepository: CatalogsRepository,
    private val optInRepository: OptInRepository,
    private val vrRepository: VrRepository,
    private val enqueteRepository: EnqueteRepository,
    private val schedulerProvider: SchedulerProvider,
    private val preferences: PreferencesHelper,
    private val disposables: CompositeDisposable
) : ViewModel(), LifecycleObserver {

    /**
     * Used for injection; it creates the disposable container, while the primary constructor lets
     * one be passed in.
     */
    @Inject
    constructor(
        catalogsRepository: CatalogsRepository,
        optInRepository: OptInRepository,
        vrRepository: VrRepository,
        enqueteRepository: EnqueteRepository,
        schedulerProvider: SchedulerProvider,
        preferences: PreferencesHelper
    ) : this(
        catalogsRepository, optInRepository, vrRepository, enqueteRepository, schedulerProvider, preferences, CompositeDisposable()
    )

    override fun onCleared() {
        Timber.d("[onCleared]")
        disposables.clear()
        super.onCleared()
    }

    /**
     * Runs through MainActivity's lifecycle registration; each resume adds a new subscription, and
     * errors are only logged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Timber.d("[onResume]")
        optInRepository.update()
            .observeOn(schedulerProvider.io)
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onSuccess = {}
            ).addTo(disposables)
    }

    /**
     * Called from every new activity instance. saveFirstBoot still writes only once.
     */
    fun attach(activity: Activity) {
        Timber.d("[attach]")
        vrRepository.attach(activity)
        saveFirstBoot()
    }

    /**
     * Mirrors attach and is called from the activity's onDestroy.
     */
    fun detach() {
        Timber.d("[detach]")
        vrRepository.detach()
    }

    fun setAppLink(appLink: AppLink) {
        Timber.d("[setAppLink]")
        catalogsRepository.setAppLink(appLink)
    }

    fun getLocalEnqueteData() = enqueteRepository.loadEnqueteData()

    fun getLocalCatalogsConfig() = catalogsRepository.getLocalCatalogsConfig()

    /**
     * A stored value of zero or less counts as unset, so the first call writes the current time
     * and later calls keep it.
     */
    private fun saveFirstBoot() {
        if (preferences.firstBootMs <= 0) {
            preferences.firstBootMs = System.currentTimeMillis()
        }
    }
}
