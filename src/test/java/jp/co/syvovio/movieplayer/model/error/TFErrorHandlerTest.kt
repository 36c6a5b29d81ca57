/*
 * Checks how TFErrorHandler.handle maps throwables onto the app's error types. A socket timeout,
 * an unknown host and a refused connection each get their own network error. A Retrofit
 * HttpException becomes TFHttpError with its status code, an app error comes back as the same
 * object, and any other throwable is wrapped in TFUnknownError as e.
 */
package jp.co.syvovio.movieplayer.model.error

import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class TFErrorHandlerTest {

    @Test
    fun networkFailuresMapToTheirErrors() {
        assertTrue(TFErrorHandler.handle(SocketTimeoutException()) is TFNetworkTimeoutError)
        assertTrue(TFErrorHandler.handle(UnknownHostException()) is TFNetworkNoConnectionError)
        assertTrue(TFErrorHandler.handle(ConnectException()) is TFNetworkConnectError)
    }

    @Test
    fun httpErrorKeepsItsCode() {
        // Response.error accepts only codes of 400 and above and needs a body; an empty body is
        // enough, since only the 503 status is checked.
        val e = HttpException(Response.error<Any>(503, "".toResponseBody()))
        val error = TFErrorHandler.handle(e) as TFHttpError
        assertEquals(503, error._code)
    }

    @Test
    fun appErrorsPassThroughAndOthersAreUnknown() {
        val notExist = TFContentNotExistError()
        assertSame(notExist, TFErrorHandler.handle(notExist))
        val cause = IllegalStateException("boom")
        assertSame(cause, (TFErrorHandler.handle(cause) as TFUnknownError).e)
    }
}
