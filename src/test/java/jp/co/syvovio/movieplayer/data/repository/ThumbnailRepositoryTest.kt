/*
 * Tests ThumbnailRepository's WebVTT parsing with a thumbnail index served by the shared backend.
 * The sprite tiles listed in the index are expected to merge into one cue covering their whole
 * time span, with the sprite URL under the server and the grid held in a MultiPictureFormat.
 */
package jp.co.syvovio.movieplayer.data.repository

import android.app.Application

import jp.co.syvovio.movieplayer.data.TestBackend
import jp.co.syvovio.movieplayer.data.source.thumbnail.service.ThumbnailDownloadService
import jp.co.syvovio.movieplayer.model.MultiPictureFormat

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThumbnailRepositoryTest {

    @Test
    fun spriteTilesOfTheWebvttBecomeOneGridCue() {
        val server = TestBackend.start()
        val repository = ThumbnailRepository(ThumbnailDownloadService(TestBackend.httpClient), TestBackend.schedulers)

        // blockingFirst takes the first emitted cue list, and single() requires exactly one cue in
        // it.
        val cue = repository.downloadWebvtt(server.baseUrl() + "/media/thumbnails/index.vtt").blockingFirst().single()

        // The sprite URL is expected in full, in the same directory as the index.
        assertEquals(server.baseUrl() + "/media/thumbnails/sprite.png", cue.url)
        // The one cue runs from the first tile's start to the last tile's end.
        assertEquals(0L to 6000L, cue.startPosition to cue.endPosition)
        assertEquals(MultiPictureFormat(3, 1, 32, 18, 2000L), cue.mpf)
    }
}
