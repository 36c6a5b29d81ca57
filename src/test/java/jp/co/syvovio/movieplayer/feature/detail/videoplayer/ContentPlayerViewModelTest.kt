/*
 * Drives ContentPlayerViewModel over the repositories of a PlayerTestBackend. A first load offers
 * a stored resume position, and a reload yields the playback source. The test then wires a real
 * STRPlayBackController as the fragment does, feeding its events, duration and position back to
 * the ViewModel. Other tests check when a pause stores or deletes the resume position, where
 * playback starts after resume or restart, and that a failed playback API call gives
 * TFPlaybackApiError. tearDown releases any player a test built.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import android.app.Application
import android.view.SurfaceView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.disposables.CompositeDisposable
import jp.co.syvovio.movieplayer.data.util.GlideDisposable
import jp.co.syvovio.movieplayer.feature.detail.PlayerTestBackend
import jp.co.syvovio.movieplayer.lib.livedata.Event
import jp.co.syvovio.movieplayer.model.ContentPlayback
import jp.co.syvovio.movieplayer.model.UserPlaybackResume
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeType
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.model.error.TFPlaybackApiError
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.player.PlayerParams
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.player.STRPlayerListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The content player's ViewModel over the real repositories, the stand-in server and the player stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentPlayerViewModelTest {
    private val backend = PlayerTestBackend()
    /**
     * Set only by the test that builds a player, so tearDown can release it.
     */
    private var controller: STRPlayBackController? = null

    @After
    fun tearDown() {
        controller?.release()
    }

    /**
     * Each ViewModel plays contentId as an EPISODE and gets its own new LiveData,
     * CompositeDisposable and GlideDisposable.
     */
    private fun newViewModel(contentId: String) = ContentPlayerViewModel(
        false, backend.app,
        ContentPlayback(contentId, EpisodeType.EPISODE, "title", null, null, null),
        backend.playback, backend.thumbnails, backend.userStats, backend.ad, backend.catalogs, backend.schedulers,
        MutableLiveData(), CompositeDisposable(), GlideDisposable(backend.app)
    )

    /** Loads and returns the next data event (the fragment's first load: no app-link position). */
    private fun load(vm: ContentPlayerViewModel, reload: Boolean = false, resume: Boolean = false): ContentPlayerData {
        // The event already present is remembered because observeForever calls the observer at
        // once with the current value. The identity check below then skips that event and accepts
        // only a different Event object.
        val before = vm.data.value
        var data: ContentPlayerData? = null
        val observer = Observer<Event<ContentPlayerData>> { if (it !== before) data = it.peekContent() }
        vm.data.observeForever(observer)
        vm.loadData(reload = reload, resume = resume, pos = -1L)
        backend.awaitUntil { data != null || vm.error.value != null }
        // Removed before returning, so no call leaves an observer behind on vm.data.
        vm.data.removeObserver(observer)
        return requireNotNull(data) { "error: ${vm.error.value?.peekContent()}" }
    }

    private fun storedResume(refId: String): UserPlaybackResume =
        backend.userStats.getUserPlaybackResume(refId).blockingGet()

    @Test
    fun loadsMediaAndPlaysItFromTheStoredPositionToTheEnd_thenTheResumePositionIsGone() {
        // The arguments are id, duration 6000, position 3000 and a time, so a resume point is
        // stored halfway through.
        backend.userStats.updateUserPlaybackResume(UserPlaybackResume("ep-001-01", 6000L, 3000L, 1L)).blockingAwait()
        val vm = newViewModel("ep-001-01")
        // With a stored position, the first load offers Resume instead of playback.
        assertEquals(ContentPlayerData.Resume, load(vm))
        // A reload with resume false keeps the stored position; a reload with resume true starts
        // from 0, as storedResumePosition_isOfferedThenIsWherePlaybackStarts shows.
        val data = load(vm, reload = true, resume = false) as ContentPlayerData.Playback
        assertEquals("ep-001-01", data.playbackSource.refId)
        assertEquals(1, data.playbackSource.subtitles.size)

        // The fragment's wiring: player events, duration and position go to the ViewModel.
        val controller = STRPlayBackController.Builder(backend.app).build().also { controller = it }
        controller.createPlayer(PlayerParams().also { it.surfaceView(SurfaceView(backend.app)) })
        val events = mutableListOf<LifecycleEvent>()
        var firstPlayPosition: Long? = null
        controller.addPlayerListener(object : STRPlayerListener {
            override fun onReceiveLifecycleEvent(lifecycleEvent: LifecycleEvent) {
                events += lifecycleEvent
                if (lifecycleEvent == LifecycleEvent.PLAY && firstPlayPosition == null) firstPlayPosition = controller.currentMsPosition
                // A duration of 0 or less is stored as null rather than as a length.
                vm.playbackDuration.value = controller.msDuration.takeIf { it > 0 }
                vm.playbackPosition.value = controller.currentMsPosition
                vm.setPlayerStateValue(lifecycleEvent)
            }
        })
        controller.setMedia(data.playbackSource.source)
        // The start position comes from the ViewModel, which holds the stored 3000 ms after the
        // reload; the assertion below allows up to 500 ms past it.
        controller.currentPlaybackParams.startPositionMs(vm.playbackPosition.value ?: 0L)
        controller.prepare()

        // ALL_COMPLETE arrives only as the looper clock advances, which awaitUntil does 10 ms at a
        // time.
        backend.awaitUntil { LifecycleEvent.ALL_COMPLETE in events }
        assertTrue("started at $firstPlayPosition", firstPlayPosition!! in 3000L..3500L)
        assertEquals(6000L, vm.playbackDuration.value)
        // Reaching the end removes the stored position, so the position is polled until it is
        // null.
        backend.awaitUntil { storedResume("ep-001-01").position == null }
    }

    @Test
    fun resumePosition_isStoredOnPause_andDeletedWhen10sOr1PercentRemain() {
        val vm = newViewModel("ep-003-01")
        load(vm)
        // Sets duration and position as the player would, then sends PLAY followed by PAUSE; the
        // pause is what stores or deletes the position.
        fun pauseAt(position: Long, duration: Long, expectStored: Long?) {
            vm.playbackDuration.value = duration
            vm.playbackPosition.value = position
            vm.setPlayerStateValue(LifecycleEvent.PLAY)
            vm.setPlayerStateValue(LifecycleEvent.PAUSE)
            backend.awaitUntil { storedResume("ep-003-01").position == expectStored }
        }
        // 300000 of 600000 leaves 300 s, so the position is kept.
        pauseAt(300_000L, 600_000L, expectStored = 300_000L)
        // 590000 of 600000 leaves 10000 ms, exactly the 10 s limit, so the position is deleted.
        pauseAt(590_000L, 600_000L, expectStored = null)            // 10 s left
        // 3500000 of 3600000 leaves 100 s, more than both 10 s and 1 % (36 s), so the position is
        // stored.
        pauseAt(3_500_000L, 3_600_000L, expectStored = 3_500_000L)
        // 3564000 of 3600000 leaves 36000 ms. That is exactly 1 % of the duration and more than 10
        // s, so the 1 % rule alone deletes it.
        pauseAt(3_564_000L, 3_600_000L, expectStored = null)        // 36 s left = 1 %
    }

    @Test
    fun storedResumePosition_isOfferedThenIsWherePlaybackStarts() {
        backend.userStats.updateUserPlaybackResume(UserPlaybackResume("ep-002-01", 6000L, 3000L, 1L)).blockingAwait()
        val vm = newViewModel("ep-002-01")

        assertEquals(ContentPlayerData.Resume, load(vm))
        val resumed = load(vm, reload = true, resume = false) as ContentPlayerData.Playback
        assertEquals(3000L, resumed.userPlaybackResume?.position)
        // playbackPosition is taken from the stored resume, and that is where the player is told
        // to start.
        assertEquals(3000L, vm.playbackPosition.value)

        // "Restart" starts again from 0.
        val restarted = load(vm, reload = true, resume = true) as ContentPlayerData.Playback
        assertNull(restarted.userPlaybackResume?.position)
        assertEquals(0L, vm.playbackPosition.value)
    }

    @Test
    fun playbackApiError_givesThePlaybackError() {
        // No media exists under this id, so the playback API call fails.
        val vm = newViewModel("no-such-media")
        var error: TFError? = null
        vm.error.observeForever { e: Event<TFError>? -> error = e?.peekContent() }
        // Called directly rather than through load(), whose requireNotNull would throw once only
        // an error arrives.
        vm.loadData(reload = false, resume = false, pos = -1L)
        backend.awaitUntil { error != null }
        assertTrue(error.toString(), error is TFPlaybackApiError)
    }
}
