/*
 * Serializable notice with an optional update prompt and an optional maintenance notice; either
 * may be null, and each carries a view start/end time plus title and message maps.
 */
package jp.co.syvovio.movieplayer.model

import java.io.Serializable

/**
 * メンテナンス情報を表すデータ.
 */
data class MaintenanceData(
        val update: Update?,
        val maintenance: Maintenance?
) : Serializable {

    /**
     * Update prompt with a market URL and required device version.
     */
    data class Update(
            val marketUrl: String,
            val requiredDeviceVersion: Int,
            val viewStartTime: Long,
            val viewEndTime: Long,
            val title: Map<String, String>,
            val message: Map<String, String>
    ) : Serializable

    /**
     * Unlike Update, url may be null.
     */
    data class Maintenance(
            val viewStartTime: Long,
            val viewEndTime: Long,
            val url: String?,
            val title: Map<String, String>,
            val message: Map<String, String>
    ) : Serializable
}
