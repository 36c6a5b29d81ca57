/*
 * Delivers a pending app link from the catalogs repository to the UI as a one-shot event. The
 * first read of appLink runs checkAppLink through the lazy delegate. That step takes the link,
 * clears it in the repository and publishes it on appLinkSink.
 */
package jp.co.syvovio.movieplayer.feature.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import javax.inject.Inject

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.lib.livedata.Event
import jp.co.syvovio.movieplayer.model.AppLink

import timber.log.Timber

/**
 * Application UI の共有 ViewModel クラス。
 */
class AppLinkViewModel(
    private val catalogsRepository: CatalogsRepository,
    private val appLinkSink: MutableLiveData<Event<AppLink>>
) : ViewModel() {

    @Inject
    constructor(
        catalogsRepository: CatalogsRepository
    ) : this(
        catalogsRepository,
        MutableLiveData()
    )

    /**
     * AppLink のイベント。初回参照時にリポジトリの AppLink を確認する。
     */
    val appLink: LiveData<Event<AppLink>> by lazy {
        checkAppLink()
        appLinkSink
    }

    /**
     * AppLinkが存在すればイベント通知を行う.
     */
    private fun checkAppLink() {
        Timber.d("[checkAppLink]")

        catalogsRepository.getAppLink()?.let {
            // リポジトリのAppLinkを消して、一度だけイベント通知をする。
            catalogsRepository.clearAppLink()

            // setValue runs synchronously and only on the main thread, so the first read of
            // appLink must happen there.
            appLinkSink.value = Event(it)
        }
    }
}
