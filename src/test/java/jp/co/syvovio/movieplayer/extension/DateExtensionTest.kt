/*
 * Checks the String.parseDate extension: text matching the pattern gives a Date at the right
 * instant, and text that does not match gives null.
 */
package jp.co.syvovio.movieplayer.extension

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DateExtensionTest {

    @Test
    fun parseDateReadsThePatternOrGivesNull() {
        // 2024-03-15T10:00:00+09:00 is 01:00 UTC
        assertEquals(1710464400000L, "2024-03-15T10:00:00+09:00".parseDate("yyyy-MM-dd'T'HH:mm:ssXXX")?.time)
        assertNull("not a date".parseDate("yyyyMMdd"))
    }
}
