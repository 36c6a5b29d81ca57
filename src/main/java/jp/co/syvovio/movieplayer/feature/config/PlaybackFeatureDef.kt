package jp.co.syvovio.movieplayer.feature.config

/**
 * 広告の読み込み等、再生UI機能のデフォルト値の定義を保持する。
 */
object PlaybackFeatureDef {
    /** 広告読み込み最大待ち時間 */
    const val VAST_LOAD_TIMEOUT_MILLIS = 4_000

    /** メディア読み込みタイムアウト */
    const val MEDIA_LOAD_TIMEOUT_MILLI = 4_000
}
