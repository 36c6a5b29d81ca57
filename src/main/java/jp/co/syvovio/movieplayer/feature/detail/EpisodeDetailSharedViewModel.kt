/*
 * Holds state that the episode detail screens share: the current episode, playback duration and
 * position, and visibility flags, each as MutableLiveData, plus LiveData derived from them for an
 * outer seek bar. One-shot actions such as fullscreen, settings and speed requests, seek-bar
 * touches and playback end are wrapped in Event and posted to private streams that are exposed
 * read-only. Every request method assigns .value, so LiveData requires it to be called on the main
 * thread.
 */
package jp.co.syvovio.movieplayer.feature.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import javax.inject.Inject

import jp.co.syvovio.movieplayer.lib.livedata.Event
import jp.co.syvovio.movieplayer.lib.livedata.LiveDataMap
import jp.co.syvovio.movieplayer.model.RefererData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData

class EpisodeDetailSharedViewModel @Inject constructor() : ViewModel() {
    val content = MutableLiveData<EpisodeData>()
    val refererData = MutableLiveData<RefererData>()
    val hasSubtitles = MutableLiveData<Boolean>()
    val playbackDuration = MutableLiveData<Long>()
    val playbackPosition = MutableLiveData<Long>()

    /**
     * Starts false, so the outer progress follows playbackPosition until a seek sets this to true.
     */
    val seekExec = MutableLiveData(false)
    /**
     * Narrows the Long duration to Int because this value is used as the seek bar maximum.
     */
    val outerSeekBarMax: LiveData<Int> = playbackDuration.map { it.toInt() }
    // Progress follows the playback position only while no seek is running
    val outerSeekBarProgress: LiveData<Int> = LiveDataMap.map2Conditional(
        playbackPosition,
        seekExec,
        { position: Long?, exec: Boolean? -> position != null && exec != true },
        { position: Long?, _: Boolean? -> requireNotNull(position).toInt() }
    )

    val episodeVisible = MutableLiveData(false)
    val episodeThumbnailVisible = MutableLiveData(false)
    val playerControllerVisible = MutableLiveData(false)
    val isFullscreen = MutableLiveData(false)
    /**
     * Hidden unless every condition holds. A null flag counts as not shown, and a null fullscreen
     * flag counts as windowed. For example, at position 0 before playback advances, the bar stays
     * hidden even with the controller visible.
     */
    val outerSeekBarVisible: LiveData<Boolean> = LiveDataMap.map5Always(
        episodeVisible,
        playerControllerVisible,
        isFullscreen,
        playbackDuration,
        playbackPosition
    ) { episode: Boolean?, controller: Boolean?, fullscreen: Boolean?, duration: Long?, position: Long? ->
        episode == true && controller == true && fullscreen != true &&
            duration != null && duration > 0L && position != null && position > 0L
    }

    private val _playbackFinishedEvent = MutableLiveData<Event<Boolean>>()
    val playbackFinishedEvent: LiveData<Event<Boolean>>
        get() = _playbackFinishedEvent
    private val _fullscreenEvent = MutableLiveData<Event<Boolean>>()
    val fullscreenEvent: LiveData<Event<Boolean>>
        get() = _fullscreenEvent
    private val _playbackSettingsRequestEvent = MutableLiveData<Event<Unit>>()
    val playbackSettingsRequestEvent: LiveData<Event<Unit>>
        get() = _playbackSettingsRequestEvent
    private val _playbackSpeedRequestEvent = MutableLiveData<Event<Float>>()
    val playbackSpeedRequestEvent: LiveData<Event<Float>>
        get() = _playbackSpeedRequestEvent
    private val _playbackSettingsStatusEvent = MutableLiveData<Event<Boolean>>()
    val playbackSettingsStatusEvent: LiveData<Event<Boolean>>
        get() = _playbackSettingsStatusEvent
    private val _progressChangedEvent = MutableLiveData<Event<Long>>()
    val progressChangedEvent: LiveData<Event<Long>>
        get() = _progressChangedEvent
    private val _startTrackingTouchEvent = MutableLiveData<Event<Long>>()
    val startTrackingTouchEvent: LiveData<Event<Long>>
        get() = _startTrackingTouchEvent
    private val _stopTrackingTouchEvent = MutableLiveData<Event<Long>>()
    val stopTrackingTouchEvent: LiveData<Event<Long>>
        get() = _stopTrackingTouchEvent

    /**
     * true marks a normal finish. setPlaybackError sends false on the same stream, so one observer
     * can tell the two cases apart.
     */
    fun setPlaybackFinished(finishType: Boolean = true) {
        _playbackFinishedEvent.value = Event(finishType)
    }

    fun setPlaybackError() {
        _playbackFinishedEvent.value = Event(false)
    }

    fun toggleFullscreen() {
        // Requests the opposite of the current state, with null treated as windowed, so the event
        // carries true. It does not change isFullscreen itself.
        val toggled = isFullscreen.value != true
        _fullscreenEvent.value = Event(toggled)
    }

    fun requestPlaybackSettings() {
        _playbackSettingsRequestEvent.value = Event(Unit)
    }

    fun requestSpeedSettings(speed: Float) {
        _playbackSpeedRequestEvent.value = Event(speed)
    }

    fun playbackSettingsStatus(collapsed: Boolean) {
        _playbackSettingsStatusEvent.value = Event(collapsed)
    }

    /**
     * Seek-bar progress arrives as Int and is widened to Long to match playbackPosition.
     */
    fun progressChanged(progress: Int) {
        _progressChangedEvent.value = Event(progress.toLong())
    }

    fun startTrackingTouch(progress: Int) {
        _startTrackingTouchEvent.value = Event(progress.toLong())
    }

    fun stopTrackingTouch(progress: Int) {
        _stopTrackingTouchEvent.value = Event(progress.toLong())
    }
}
