/*
 * Loads the home screen's topic tabs and publishes them as a list of pager pages, one HomePage per
 * tab. The repository stream is observed on the UI scheduler. Each emission replaces the whole
 * list, and failures become a TFError in errorSink. The class also reads the tutorial flag from
 * preferences, and onCleared ends all subscriptions.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPage
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPagerViewModel
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.model.error.TFErrorHandler

import timber.log.Timber

class HomeViewModel(
    private val catalogsRepository: CatalogsRepository,
    private val schedulerProvider: SchedulerProvider,
    private val preferences: PreferencesHelper,
    private val dataSink: MutableLiveData<List<CatalogPage>>,
    private val errorSink: MutableLiveData<TFError>,
    private val disposables: CompositeDisposable
) : CatalogPagerViewModel() {

    @Inject
    constructor(
        catalogsRepository: CatalogsRepository,
        schedulerProvider: SchedulerProvider,
        preferences: PreferencesHelper
    ) : this(
        catalogsRepository,
        schedulerProvider,
        preferences,
        MutableLiveData(),
        MutableLiveData(),
        CompositeDisposable()
    )

    /**
     * The first read triggers a non-reload load once, and later reads reuse the same LiveData.
     */
    val data: LiveData<List<CatalogPage>> by lazy {
        loadData(false)
        dataSink
    }

    /**
     * Read from preferences on every access, not cached here.
     */
    val showedTutorial: Boolean
        get() = preferences.showedTutorial

    override val error: MutableLiveData<TFError>
        get() = errorSink

    override fun loadData(reload: Boolean) {
        Timber.d("[loadData]")
        // reload is passed through to the repository. Each call adds a new subscription, and
        // earlier ones stay active until onCleared clears the container.
        catalogsRepository.getCatalogsTopicData(reload)
            .observeOn(schedulerProvider.ui)
            .subscribeBy(
                onNext = { dataSink.value = it.catalogsTopicList.map { HomePage(it) } },
                onError = {
                    Timber.e(it)
                    errorSink.value = TFErrorHandler.handle(it)
                },
                onComplete = {}
            ).addTo(disposables)
    }

    /**
     * Clearing stops any running topic stream so it no longer posts to the sinks.
     */
    override fun onCleared() {
        Timber.d("[onCleared]")
        disposables.clear()
        super.onCleared()
    }
}
