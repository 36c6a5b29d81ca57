package jp.co.syvovio.movieplayer.model

/**
 * VR 広告ログの設定: account id (a), tag type (t), app id, device OS (dcos) and site.
 */
data class VrAdSetting(
    val a: String?,
    val t: String?,
    val appid: String?,
    val dcos: String?,
    val site: String?
)
