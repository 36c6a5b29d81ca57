/*
 * Any query piece that renders itself as one JSON object.
 */
package jp.co.syvovio.movieplayer.lib.boolquery

import com.google.gson.JsonObject

/*  メモ
    queryは必須. それ以外はオプション
*/

interface Term {
    fun toJson(): JsonObject
}
