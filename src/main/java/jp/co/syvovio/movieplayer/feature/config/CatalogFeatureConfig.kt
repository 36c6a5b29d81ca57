package jp.co.syvovio.movieplayer.feature.config

/**
 * カタログUI機能の設定を保持する。
 */
class CatalogFeatureConfig(
    // Pager の画面外ページ保持数
    val pagerOffscreenPageLimit: Int
)
