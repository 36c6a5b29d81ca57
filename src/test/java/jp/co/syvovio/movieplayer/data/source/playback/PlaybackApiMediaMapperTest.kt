/*
 * Tests PlaybackApiService with its two mappers against the shared backend. A known ref id maps to
 * a playback source with its stream URL, subtitle languages, thumbnails and ad fields, and the
 * stream URL is then fetched to show it serves an HLS playlist. An unknown ref id fails, and
 * PlaybackApiErrorMapper turns the failure into a TFPlaybackApiError carrying the error code and
 * HTTP status.
 */
package jp.co.syvovio.movieplayer.data.source.playback

import android.app.Application

import jp.co.syvovio.movieplayer.data.TestBackend
import jp.co.syvovio.movieplayer.data.source.playback.mapper.PlaybackApiErrorMapper
import jp.co.syvovio.movieplayer.data.source.playback.mapper.PlaybackApiMediaMapper
import jp.co.syvovio.movieplayer.data.source.playback.service.PlaybackApiService
import jp.co.syvovio.movieplayer.di.ConfigModule
import jp.co.syvovio.movieplayer.model.error.TFPlaybackApiError

import okhttp3.Request

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaybackApiMediaMapperTest {

    /**
     * Started in a field initializer before the service's config is provided, so the config points
     * at the shared server.
     */
    private val server = TestBackend.start()
    private val service = PlaybackApiService(ConfigModule.providePlaybackApiConfig(), TestBackend.httpClient)

    @Test
    fun mediaGivesPlaybackSourceOfTheServedStream() {
        // The mapper is applied to the raw API response.
        val source = PlaybackApiMediaMapper(TestBackend.moshi).map(service.getMediaByRefId("ep-001-01").blockingGet())

        assertEquals("m-ep-001-01", source.id)
        assertEquals("ep-001-01", source.refId)
        // single() requires exactly one source in the playback source.
        val url = source.source.sources.single().videoUrl
        assertEquals(server.baseUrl() + "/media/hls/index.m3u8", url)
        assertEquals(listOf("ja"), source.subtitles.map { it.srcLang })
        assertEquals(listOf("thumb"), source.thumbnails.map { it.id })
        // The ad field is compared as a Long, so another number type would not be equal.
        assertEquals(30L, source.adFields["ad_slot"])

        // execute runs the request synchronously on the shared client.
        val playlist = TestBackend.httpClient.newCall(Request.Builder().url(url).build()).execute()
        // #EXTM3U is the tag an HLS playlist must begin with.
        assertTrue(playlist.body!!.string().startsWith("#EXTM3U"))
    }

    @Test
    fun unknownMediaGivesPlaybackApiError() {
        // onErrorResumeNext swaps the raw failure for the mapped one. test() collects it, single()
        // requires exactly one error, and the cast fails if the mapper gives another type.
        val error = service.getMediaByRefId("no-such-media")
            .onErrorResumeNext { e: Throwable -> io.reactivex.Single.error(PlaybackApiErrorMapper(TestBackend.moshi).map(e)) }
            .test()
            .errors()
            .single() as TFPlaybackApiError
        assertEquals("RESOURCE_NOT_FOUND", error.code)
        // The status is the HTTP status of the failed response.
        assertEquals(404, error.status)
    }
}
