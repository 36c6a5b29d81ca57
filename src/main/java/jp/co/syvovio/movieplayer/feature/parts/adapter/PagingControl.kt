/*
 * Holds only fixed settings and callbacks for paged loading. onLoad takes a page number and a page
 * size and returns a Single of that page's items.
 */
package jp.co.syvovio.movieplayer.feature.parts.adapter

import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import java.util.Comparator
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider

class PagingControl<T, K>(
    val clazz: Class<T>,
    val pageSize: Int,
    val key: (T)->K,
    val comparator: Comparator<T>?,
    val onLoad: (page: Int, pageSize: Int)->Single<List<T>>,
    val onEmpty: (Boolean)->Unit,
    val onError: (Throwable)->Unit,
    val progress: MutableLiveData<Boolean>,
    val schedulerProvider: SchedulerProvider
)
