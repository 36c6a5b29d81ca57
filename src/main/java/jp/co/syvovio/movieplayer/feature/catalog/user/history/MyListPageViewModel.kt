/*
 * Declares the state each list page's view model gives the fragment: a no-contents flag that
 * starts false, error and progress LiveData, and paged loading through a Single.
 */
package jp.co.syvovio.movieplayer.feature.catalog.user.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.Single

import jp.co.syvovio.movieplayer.model.error.TFError

abstract class MyListPageViewModel<T> : ViewModel() {

    val noContents = MutableLiveData(false)

    abstract val error: MutableLiveData<TFError>

    abstract val progress: MutableLiveData<Boolean>

    /**
     * [position]から[count]件を読み込む
     */
    abstract fun load(position: Int, count: Int): Single<List<T>>
}
