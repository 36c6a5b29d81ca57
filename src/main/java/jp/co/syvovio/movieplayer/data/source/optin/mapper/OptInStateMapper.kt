/*
 * Converts OptInState to and from JSON with one Moshi adapter created per mapper, reading
 * leniently so bad input gives null instead of an error.
 */
package jp.co.syvovio.movieplayer.data.source.optin.mapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import jp.co.syvovio.movieplayer.model.OptInState
import timber.log.Timber

class OptInStateMapper(moshi: Moshi) {
    private val tag = "OptInStateMapper"
    private val adapter: JsonAdapter<OptInState> = moshi.adapter(OptInState::class.java)

    fun fromModelToJson(model: OptInState): String {
        Timber.d("[fromModelToJson]")
        return adapter.toJson(model)
    }

    fun fromJsonToModel(json: String?): OptInState? {
        Timber.d("[fromJsonToModel]")
        // Null input yields null without parsing; any throwable from parsing is logged with the
        // raw text and also returns null.
        return json?.let {
            try {
                adapter.fromJson(it)
            }
            catch (t: Throwable) {
                Timber.w("$tag: parse failed: $it")
                null
            }
        }
    }
}
