package jp.co.syvovio.movieplayer.data.source.maintenance.config

/**
 * メンテナンスAPIのコンフィグ.
 *
 * @property baseUrl HTTP/REST-API のクライント用 Base URL
 * @property maintenanceUrl メンテナンス情報取得　URL
 */
class MaintenanceApiConfig(
    val baseUrl : String,
    val maintenanceUrl : String
)
