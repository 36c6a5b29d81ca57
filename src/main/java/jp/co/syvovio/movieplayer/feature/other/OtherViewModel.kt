/*
 * Backs the "other" screen by loading the site config from CatalogsRepository as soon as the
 * ViewModel is built, delivering it on the UI scheduler into siteConfig or wrapping a failure into
 * a one-shot error Event. The open methods look up a URL by type key in the loaded config's
 * otherUrls and publish it with that key as an Event, on openWebsiteUrl for the inquiry page and
 * on openLinkUrl otherwise. The license link skips the config and points at a bundled asset. The
 * load subscription is kept in disposables until onCleared.
 */
package jp.co.syvovio.movieplayer.feature.other

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import javax.inject.Named
import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.lib.livedata.Event
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.SiteConfig
import timber.log.Timber

/**
 * otherビューモデル
 *
 */
class OtherViewModel(
    private val appContext: Context,
    private val catalogsRepository: CatalogsRepository,
    private val schedulerProvider: SchedulerProvider,
    siteConfigSink: MutableLiveData<SiteConfig>,
    errorSink: MutableLiveData<Event<Throwable>>,
    private val disposables: CompositeDisposable
) : ViewModel() {

    /**
     * The injected constructor makes fresh LiveData sinks and a new CompositeDisposable, while the
     * primary constructor accepts them directly.
     */
    @Inject
    constructor(
        @Named("appContext") appContext: Context,
        catalogsRepository: CatalogsRepository,
        schedulerProvider: SchedulerProvider
    ) : this(
        appContext,
        catalogsRepository,
        schedulerProvider,
        MutableLiveData(),
        MutableLiveData(),
        CompositeDisposable()
    )

    override fun onCleared() {
        Timber.d("[onCleared]")
        // Clearing drops a still-pending getSiteConfig subscription, so its callbacks cannot write
        // to the LiveData after the ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }

    /*
     * site config
     */

    private val siteConfig_ = siteConfigSink

    private val error_ = errorSink

    val siteConfig: LiveData<SiteConfig> = siteConfig_
    val error: LiveData<Event<Throwable>> = error_

    /**
     * The fetch runs once per ViewModel instance, and nothing in this class retries it after an
     * error.
     */
    init {
        loadSiteConfig()
    }

    private fun loadSiteConfig() {
        Timber.d("[loadSiteConfig]")
        // An empty Optional leaves siteConfig unset and raises no error, so every config-based
        // open call then does nothing.
        catalogsRepository.getSiteConfig()
            .observeOn(schedulerProvider.ui)
            .subscribeBy(
                onSuccess = { optional -> optional.orElse(null)?.let { siteConfig_.value = it } },
                onError = {
                    Timber.w(it)
                    error_.value = Event(it)
                }
            )
            .addTo(disposables)
    }

    /**
     * Each Pair holds the URL and the type key. openLinkUrl allows a null key because the license
     * link has none.
     */
    private val openWebsiteUrl_ = MutableLiveData<Event<Pair<String, String>>>()
    private val openLinkUrl_ = MutableLiveData<Event<Pair<String, String?>>>()
    private val destination_ = MutableLiveData<Event<Int>>()

    val openWebsiteUrl: LiveData<Event<Pair<String, String>>> = openWebsiteUrl_
    val openLinkUrl: LiveData<Event<Pair<String, String?>>> = openLinkUrl_
    val destination: LiveData<Event<Int>> = destination_

    // 種別に対応するURLを外部ブラウザまたはアプリ内で開く
    private fun openUrl(type: String, isWebBrowser: Boolean = false) {
        Timber.d("[openUrl]")
        // Nothing is emitted if the config has not arrived, otherUrls is null, or no entry
        // matches. With duplicate types the first entry wins. For example, openLinkFaq passes
        // "qa", and an entry with that type and URL u emits Event(u to "qa") on openLinkUrl.
        siteConfig.value?.let { siteConfig ->
            siteConfig.otherUrls?.let { otherUrls ->
                otherUrls.firstOrNull { it.type == type }?.let { otherUrl ->
                    if (isWebBrowser) {
                        // Only openContactUsWebsite passes true, so only the "inquiry" entry goes
                        // to this stream.
                        openWebsiteUrl_.value = Event((Pair(otherUrl.url, type)))
                    } else {
                        openLinkUrl_.value = Event(Pair(otherUrl.url, type))
                    }
                }
            }
        }
    }

    fun openLinkUserGuide() {
        Timber.d("[openLinkUserGuide]")
        openUrl("guide")
    }

    fun openLinkFaq() {
        Timber.d("[openLinkFaq]")
        openUrl("qa")
    }

    fun openLinkTermsOfService() {
        Timber.d("[openLinkTermsOfService]")
        openUrl("terms")
    }

    fun openContactUsWebsite() {
        Timber.d("[openContactUsWebsite]")
        openUrl("inquiry", true)
    }

    fun openLinkPrivacyPolicy() {
        Timber.d("[openLinkPrivacyPolicy]")
        openUrl("privacy")
    }

    /**
     * Works even before the config loads, because the URL is the fixed asset constant.
     */
    fun openLinkLicense() {
        Timber.d("[openLinkLicense]")
        // 画面遷移到ライセンスリンク先
        openLinkUrl_.value = Event(Pair(LICENSE_URL, null))
    }

    fun openLinkExternalTransmission() {
        Timber.d("[openLinkExternalTransmission]")
        openUrl("externalTransmission")
    }

    companion object {
        private const val LICENSE_URL = "file:///android_asset/licenses.html"
    }
}
