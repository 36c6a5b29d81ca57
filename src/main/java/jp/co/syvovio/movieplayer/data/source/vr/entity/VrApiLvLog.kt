/*
 * Holds one live beacon as a flat map of v-values. The Builder checks and formats each value, and
 * export returns that map.
 */
package jp.co.syvovio.movieplayer.data.source.vr.entity

import timber.log.Timber

/**
 * 視聴ログ（ライブ）: its values go to the measurement SDK as v-values.
 */
data class VrApiLvLog(
    override var type: VrApiPbLog.Type,
    override var eventName: String?,
    var vrVValues: VrVValues?
) : VrApiAbsLog(), VrApiLog {

    companion object {
        /**
         * Used as the eventName of every built log.
         */
        const val URL = "live"
    }

    enum class Event(val value: String) {
        START("start"), LOOP("loop")
    }

    /**
     * Empty when no v-values are set.
     */
    override fun export(): Map<String, String> = vrVValues?.values.orEmpty()

    /**
     * dvr is sent as "1" (DVR playback) or "0" (live edge); speed as "1" at exactly 1.0f.
     */
    class Builder(
        var dvr: Boolean? = null,
        var refr: String? = null,
        var appl: String? = null,
        var idfv: String? = null,
        var dnt: String? = null,
        var customUserId: String? = null,
        var pos: String? = null,
        var vt: String? = null,
        var speed: Float? = null,
        var da: String? = null
    ) : VrApiAbsLog.Builder<VrApiLvLog>("VrApiLvLog") {

        // Values are checked in this order, so the first missing one names the failure, such as
        // "VrApiLvLog: refr is required".
        override fun build(): VrApiLvLog {
            Timber.d("[build] dvr=$dvr refr=$refr appl=$appl idfv=$idfv dnt=$dnt customUserId=$customUserId pos=$pos vt=$vt speed=$speed da=$da")
            val values = mutableMapOf<String, String>().apply {
                put("dvr", requiredAny("dvr", dvr) { if (it) "1" else "0" })
                put("refr", required("refr", refr))
                put("appl", required("appl", appl))
                put("idfv", required("idfv", idfv))
                put("dnt", required("dnt", dnt))
                // Sent under the key custom_user_id.
                put("custom_user_id", required("customUserId", customUserId))
                put("pos", required("pos", pos))
                put("vt", required("vt", vt))
                // Other speeds keep Float text, so 2.0f is sent as "2.0" and 1.5f as "1.5".
                put("speed", requiredAny("speed", speed) { if (it == 1.0f) "1" else it.toString() })
                put("da", required("da", da))
            }
            return VrApiLvLog(VrApiPbLog.Type.LV, URL, VrVValues(values))
        }
    }
}
