package jp.co.syvovio.movieplayer.feature.config

/**
 * 広告の読み込み等、再生UI機能の設定を保持する。
 */
class PlaybackFeatureConfig(
    val vastLoadTimeoutMillis: Int,
    val mediaLoadTimeoutMillis: Int
)
