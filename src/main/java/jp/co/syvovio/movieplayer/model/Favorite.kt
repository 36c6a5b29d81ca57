/*
 * A serializable favorite keyed by id; its timestamp starts at 0 and touch() sets it to the
 * current time.
 */
package jp.co.syvovio.movieplayer.model

import java.io.Serializable

data class Favorite(
    val id: String,
    var timestamp: Long
) : Serializable {
    companion object {
        fun initial(id: String) = Favorite(id, 0L)
    }

    fun touch() {
        this.timestamp = System.currentTimeMillis()
    }
}
