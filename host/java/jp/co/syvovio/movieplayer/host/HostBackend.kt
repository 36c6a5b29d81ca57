package jp.co.syvovio.movieplayer.host

import java.io.Closeable
import jp.co.syvovio.movieplayer.di.ConfigModule
import jp.co.syvovio.movieplayer.stubserver.BackendStubServer

/**
 * The backends' stand-in server for a host run, on a free port of 127.0.0.1, with the app's backend
 * setting pointed at it. Closing it stops the server.
 */
object HostBackend {

    fun start(): Closeable {
        val server = BackendStubServer.start(0)
        System.setProperty(ConfigModule.BACKEND_PROPERTY, server.baseUrl())
        return Closeable { server.stop() }
    }
}
