package jp.co.syvovio.movieplayer.lib.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.ToJson

/**
 * Marks a Boolean that the JSON carries as a number: 0 is false, any other number true.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class IntToBoolean {

    class Adapter private constructor() {

        @FromJson
        @IntToBoolean
        fun fromJson(value: Int): Boolean = value != 0

        @ToJson
        fun toJson(@IntToBoolean value: Boolean): Int = if (value) 1 else 0

        companion object {
            fun newInstance(): Adapter = Adapter()
        }
    }
}
