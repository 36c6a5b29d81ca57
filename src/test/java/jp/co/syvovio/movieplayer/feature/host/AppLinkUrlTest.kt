/*
 * Checks AppLinkUrl.parse, which returns a pair: whether the link belongs to the app, and the
 * parsed content. Episode ids sit directly in the path, programmes sit under /program/, and the p
 * query gives the start position.
 */
package jp.co.syvovio.movieplayer.feature.host

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLinkUrlTest {

    private fun parse(url: String) = AppLinkUrl.parse(Uri.parse(url))

    @Test
    fun episodeAndProgrammeLinks() {
        // p=12.7 becomes 12, so the position is floored to whole units.
        val (ok, episode) = parse("https://app.example/ep123?p=12.7")
        assertEquals(true, ok)
        assertEquals(listOf("episode", "ep123", 12L), listOf(episode!!.contentType, episode.contentId, episode.pos))

        // With no p at all, the position is -1.
        val (_, program) = parse("https://app.example/program/pg9")
        assertEquals(listOf("program", "pg9", -1L), listOf(program!!.contentType, program.contentId, program.pos))

        // a programme link without its id no longer crashes: it has no content id
        assertNull(parse("https://app.example/program").second!!.contentId)
    }

    @Test
    fun positionIsFlooredAndBadValuesGiveZero() {
        // A negative or non-numeric p gives 0, unlike a missing p, which gives -1.
        assertEquals(0L, parse("https://app.example/ep1?p=-3").second!!.pos)
        assertEquals(0L, parse("https://app.example/ep1?p=abc").second!!.pos)
        assertEquals(-1L, parse("https://app.example/ep1").second!!.pos)
    }

    @Test
    fun otherSchemeOrHostIsNotOurs() {
        // An http scheme or a different host clears the first flag; for a different host the
        // content is null too.
        assertFalse(parse("http://app.example/ep1").first)
        assertFalse(parse("https://other.example/ep1").first)
        assertNull(parse("https://other.example/ep1").second)
    }
}
