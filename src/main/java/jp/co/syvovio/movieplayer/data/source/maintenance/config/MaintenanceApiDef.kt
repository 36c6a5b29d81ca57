package jp.co.syvovio.movieplayer.data.source.maintenance.config

/**
 * 定数クラス（APIインターフェース)
 */
object MaintenanceApiDef {

    /** HTTP/REST-API のクライント用 Base URL */
    const val BASE_URL = "https://api.example"

    /** メンテナンス情報 取得用URL */
    const val MAINTENANCE_URL = "$BASE_URL/static/android.json"
}
