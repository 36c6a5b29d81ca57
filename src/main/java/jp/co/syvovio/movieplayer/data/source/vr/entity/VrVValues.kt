package jp.co.syvovio.movieplayer.data.source.vr.entity

/**
 * The v-values of a live beacon, handed to the measurement SDK as one map.
 */
data class VrVValues(
    val values: Map<String, String>
) {
    fun toVValues(): HashMap<String, String> = HashMap(values)
}
