/*
 * Tracks which of two list tabs is selected, starting at FAVORITE, and emits a one-shot Event to
 * scroll to the top when the tab already selected is chosen again.
 */
package jp.co.syvovio.movieplayer.feature.catalog.user.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import javax.inject.Inject

import jp.co.syvovio.movieplayer.lib.livedata.Event

/**
 * マイリスト（お気に入りと視聴履歴）の共通処理
 */
class MyListViewModel @Inject constructor() : ViewModel() {

    /**
     * 表示中の子タブを持つ
     */
    private val _type = MutableLiveData(MyListType.FAVORITE)
    val type: MutableLiveData<MyListType>
        get() = _type

    /**
     * 表示中のタブを再度押したときのスクロール通知イベント
     */
    private val _scrollToTopEvent = MutableLiveData<Event<MyListType>>(null)
    val scrollToTopEvent: MutableLiveData<Event<MyListType>>
        get() = _scrollToTopEvent

    /**
     * The check runs before the assignment. Choosing FAVORITE while it is shown posts the scroll
     * event, then sets the same value again, which still notifies observers of type.
     */
    fun toFavorite() {
        if (_type.value == MyListType.FAVORITE) {
            scrollToTopEvent.value = Event(MyListType.FAVORITE)
        }
        _type.value = MyListType.FAVORITE
    }

    fun toUserHistory() {
        if (_type.value == MyListType.USER_HISTORY) {
            scrollToTopEvent.value = Event(MyListType.USER_HISTORY)
        }
        _type.value = MyListType.USER_HISTORY
    }

    enum class MyListType {
        FAVORITE,
        USER_HISTORY
    }
}
