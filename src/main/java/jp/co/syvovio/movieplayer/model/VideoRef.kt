package jp.co.syvovio.movieplayer.model

import java.io.Serializable

/**
 * 動画コンテンツ識別子データ
 */
data class VideoRef(
    /** 動画コンテンツ識別子 */
    val refId: String
) : Serializable
