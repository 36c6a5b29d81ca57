package jp.melrovio.streaksplayer.player

import android.app.Application
import android.os.Looper
import android.view.SurfaceView
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.StreaksPlaybackException
import com.sun.net.httpserver.HttpServer
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.model.DashSkipOption
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.monitor.DefaultInfoAdapter
import jp.melrovio.streaksplayer.util.STRSourceUtil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration

/** The stand-in controller, built and fed as ContentPlayerFragment does, playing HLS through ExoPlayer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class STRPlayBackControllerTest {
    private lateinit var server: HttpServer
    private lateinit var baseUrl: String
    private val events = mutableListOf<LifecycleEvent>()
    private var error: StreaksPlaybackException? = null
    private var controller: STRPlayBackController? = null

    @Before
    fun setUp() {
        val media = listOf(File("../stubs/server/media/hls"), File("stubs/server/media/hls")).first { it.isDirectory }
        val loopback = InetAddress.getLoopbackAddress()
        server = HttpServer.create(InetSocketAddress(loopback, 0), 0).apply {
            createContext("/hls/") { exchange ->
                val file = File(media, exchange.requestURI.path.removePrefix("/hls/"))
                if (file.isFile) {
                    val bytes = file.readBytes()
                    exchange.sendResponseHeaders(200, bytes.size.toLong())
                    exchange.responseBody.use { it.write(bytes) }
                } else {
                    exchange.sendResponseHeaders(404, -1)
                }
                exchange.close()
            }
            start()
        }
        baseUrl = "http://${loopback.hostAddress}:${server.address.port}"
    }

    @After
    fun tearDown() {
        controller?.release()
        server.stop(0)
    }

    private fun start(path: String): STRPlayBackController {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val adapter = object : DefaultInfoAdapter(context) {
            override fun getContentId(): String = "content-1"
        }.also { it.setPlayerView(SurfaceView(context)) }
        val controller = STRPlayBackController.Builder(context).setUseMonitor(true, adapter).build()
        this.controller = controller
        controller.createPlayer(PlayerParams().also {
            it.surfaceView(SurfaceView(context))
            it.maxBitrate(Int.MAX_VALUE)
            it.minVideoBitrate(0)
            it.adLibraryType(3)
        })
        controller.addPlayerListener(object : STRPlayerListener {
            override fun onReceiveLifecycleEvent(lifecycleEvent: LifecycleEvent) {
                events += lifecycleEvent
            }

            override fun onPlayerError(error: StreaksPlaybackException) {
                this@STRPlayBackControllerTest.error = error
            }
        })
        val sources = STRSourceUtil.parse(
            JSONObject("""{"sources":[{"src":"$baseUrl$path","type":"application/x-mpegURL"}]}""")
        )
        val media = STRMedia.Builder().id("m1").projectId("p1").sources(ArrayList(sources)).build()
        controller.setMedia(media.buildUpon().adFields(mapOf("k" to "v")).build())
        controller.currentPlaybackParams.let {
            it.startPositionMs(0)
            it.isReplaceUrlIfLoadFailed(true)
            it.dashSkipOption(DashSkipOption().apply { isSkipWhenLastFail = true; skipErrorCode = intArrayOf(403) })
        }
        controller.setAdParams(AdParams().ssaiAdBaseUrl("$baseUrl/ssai"))
        controller.prepare()
        return controller
    }

    /** Advances the Robolectric clock in small steps, letting ExoPlayer's loader threads run. */
    private fun runFor(ms: Long, until: () -> Boolean = { false }) {
        val looper = shadowOf(Looper.getMainLooper())
        var elapsed = 0L
        while (elapsed < ms && !until()) {
            looper.idleFor(Duration.ofMillis(10))
            Thread.sleep(1)
            elapsed += 10
        }
    }

    @Test
    fun playsHlsStream_sendsEventsInOrder_advancesSeeksAndChangesRate() {
        val controller = start("/hls/index.m3u8")

        runFor(20_000) { LifecycleEvent.PLAY in events }
        assertEquals(listOf(LifecycleEvent.BUFFERING, LifecycleEvent.READY, LifecycleEvent.PLAY),
            events.filter { it in setOf(LifecycleEvent.BUFFERING, LifecycleEvent.READY, LifecycleEvent.PLAY) }.distinct())
        assertEquals(6000L, controller.msDuration)
        assertTrue(controller.isPlaying)

        val before = controller.currentMsPosition
        runFor(1000)
        val after = controller.currentMsPosition
        assertTrue("position $before -> $after", after - before in 800..1200)

        controller.rate = 2f
        runFor(1000)
        assertEquals(2f, controller.rate)
        assertTrue(LifecycleEvent.PLAYBACK_PARAMETER_CHANGE in events)
        assertTrue("doubled speed: $after -> ${controller.currentMsPosition}", controller.currentMsPosition - after >= 1600)

        controller.seekTo(4500)
        runFor(100)
        assertTrue("seek landed at ${controller.currentMsPosition}", controller.currentMsPosition in 4500..4800)

        runFor(20_000) { LifecycleEvent.END in events }
        val tail = events.filter { it in setOf(LifecycleEvent.CONTENT_COMPLETE, LifecycleEvent.ALL_COMPLETE, LifecycleEvent.END) }
        assertEquals(listOf(LifecycleEvent.CONTENT_COMPLETE, LifecycleEvent.ALL_COMPLETE, LifecycleEvent.END), tail)
        assertTrue(events.indexOf(LifecycleEvent.READY) < events.indexOf(LifecycleEvent.END))

        controller.release()
        assertEquals(LifecycleEvent.TERMINATE, events.last())
    }

    @Test
    fun missingStream_sendsSourceError() {
        start("/hls/missing.m3u8")

        runFor(30_000) { LifecycleEvent.SOURCE_ERROR in events }
        assertTrue(events.toString(), LifecycleEvent.SOURCE_ERROR in events)
        assertNotNull(error)
        assertTrue(LifecycleEvent.READY !in events)
    }
}
