package jp.co.syvovio.movieplayer.model

/**
 * コンテンツ詳細データモデルクラス。
 */
data class DetailData (
    val detailContentList: List<DetailEpisode>?
)
