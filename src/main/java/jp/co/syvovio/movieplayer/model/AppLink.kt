/*
 * Holds a nullable content type, content id and position.
 */
package jp.co.syvovio.movieplayer.model

/**
 * コンテンツ情報のデータモデル。
 */
class AppLink(contentType: String?, contentId: String?, pos: Long?
) {
    val contentType: String? = contentType
    val contentId: String? = contentId
    val pos: Long? = pos
}
