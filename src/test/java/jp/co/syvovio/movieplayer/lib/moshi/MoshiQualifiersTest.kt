/*
 * Checks two Moshi qualifiers. @IntToBoolean reads a JSON number as a Boolean, 1 as true and 0 as
 * false. @SingleToArray reads a lone string as a one-item list and keeps an array as it is.
 */
package jp.co.syvovio.movieplayer.lib.moshi

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Test

class MoshiQualifiersTest {

    /**
     * flag defaults to false, so only the 1 case proves the number was read; the 0 case would
     * match the default either way.
     */
    class Item(@IntToBoolean val flag: Boolean = false, @SingleToArray val tags: List<String>?)

    // built as DataModule.provideMoshi builds it
    private val adapter = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(SingleToArray.Adapter.FACTORY)
        .add(IntToBoolean.Adapter.newInstance())
        .build()
        .adapter(Item::class.java)

    @Test
    fun numberIsReadAsBooleanAndSingleValueAsList() {
        val single = adapter.fromJson("""{"flag":1,"tags":"a"}""")!!
        assertEquals(true to listOf("a"), single.flag to single.tags)
        val array = adapter.fromJson("""{"flag":0,"tags":["a","b"]}""")!!
        assertEquals(false to listOf("a", "b"), array.flag to array.tags)
    }
}
