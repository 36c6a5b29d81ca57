/*
 * Holds the shared state of a catalog page: the error, the initial and reload progress flags, and
 * the episode list, with a derived "no contents" flag. Subclasses supply the LiveData and
 * loadData. The reload method passes each request through a throttle whose action always reloads
 * page 1.
 */
package jp.co.syvovio.movieplayer.feature.catalog.pager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.concurrent.TimeUnit

import jp.co.syvovio.movieplayer.lib.livedata.LiveDataMap
import jp.co.syvovio.movieplayer.lib.throttle.ConditionalActionThrottle
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.error.TFError

import timber.log.Timber

/**
 * カタログページ ViewModel
 */
abstract class CatalogPageViewModel : ViewModel() {

    /**
     * エラー
     */
    abstract val error: MutableLiveData<TFError>

    /**
     * 初回ロード状態
     */
    abstract val progressI: LiveData<Boolean>

    /**
     * 再ロード状態
     */
    abstract val progressR: LiveData<Boolean>

    /**
     * データ
     */
    abstract val data: LiveData<List<EpisodeData>>

    /**
     * 内容が存在しない
     */
    val noContents: LiveData<Boolean> by lazy {
        // This is true only for a present but empty list. A null value (not loaded yet) gives
        // false, so the empty state is not shown before the first load.
        LiveDataMap.map1Always(data) { it != null && it.isEmpty() }
    }

    /**
     * 再ロードスロットル
     */
    private val reloadThrottle = ConditionalActionThrottle<Boolean>(
        10, TimeUnit.SECONDS,
        { forced -> forced },
        { loadData(true) }
    )

    /**
     * データロード
     */
    protected abstract fun loadData(reload: Boolean, page: Int = 1)

    /**
     * 再ロード
     */
    fun reload(forced: Boolean) {
        Timber.d("[reload]")

        // The throttle is configured with 10 seconds. Its condition returns forced unchanged, and
        // its action calls loadData(true) with the default page 1.
        reloadThrottle.emit(forced)
    }
}
