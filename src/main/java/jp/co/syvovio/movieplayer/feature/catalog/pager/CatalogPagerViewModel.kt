/*
 * Base view model for catalog pages that subclasses complete with their own loading and error
 * LiveData. reload sends its flag into a throttle with a ten-second window, whose action is
 * loadData(true).
 */
package jp.co.syvovio.movieplayer.feature.catalog.pager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.concurrent.TimeUnit
import jp.co.syvovio.movieplayer.lib.throttle.ConditionalActionThrottle
import jp.co.syvovio.movieplayer.model.error.TFError
import timber.log.Timber

@Suppress("NewApi")
abstract class CatalogPagerViewModel : ViewModel() {

    private val reloadThrottle = ConditionalActionThrottle<Boolean>(10L, TimeUnit.SECONDS, { it }, { loadData(true) })

    /**
     * データを更新する
     */
    fun reload(forced: Boolean) {
        Timber.d("[reload]")
        reloadThrottle.emit(forced)
    }

    protected abstract fun loadData(reload: Boolean)
    abstract val error: MutableLiveData<TFError>
}
