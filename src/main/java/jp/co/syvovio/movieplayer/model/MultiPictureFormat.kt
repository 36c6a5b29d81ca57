package jp.co.syvovio.movieplayer.model

/**
 * マルチピクチャー設定をカプセル化した不変クラス.
 */
data class MultiPictureFormat (
        val columns: Int,
        val rows: Int,
        val width: Int,
        val height: Int,
        val interval: Long
)
