/*
 * Writes the result page number as a bare JSON number under the "page" member.
 */
package jp.co.syvovio.movieplayer.lib.boolquery

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

/**
 * 検索結果の取得ページを指定する.
 */
class Page(
    val page: Int
) : BoolElement {
    override fun key(): String = "page"

    override fun value(): JsonElement = JsonPrimitive(page)
}
