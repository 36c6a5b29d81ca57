/*
 * Checks the JSON a BoolQuery writes. Under query.bool, each clause becomes an array named must or
 * should, and each term becomes an object keyed by its kind, term or wildcard, that maps its field
 * to its value.
 */
package jp.co.syvovio.movieplayer.lib.boolquery

import org.junit.Assert.assertEquals
import org.junit.Test

class BoolQueryTermsTest {

    @Test
    fun termsWriteTheirQueryText() {
        val query = BoolQuery(
            Query(listOf(
                MustClause(listOf(DefaultTerm("content_type.keyword", "tv_show"))),
                ShouldClause(listOf(WildcardTerm("title.value.keyword", "*news*")))
            ))
        )
        assertEquals(
            """{"query":{"bool":{"must":[{"term":{"content_type.keyword":"tv_show"}}],""" +
                """"should":[{"wildcard":{"title.value.keyword":"*news*"}}]}}}""",
            query.toJson().toString()
        )
    }
}
