/*
 * Builds Gson instances that map camelCase field names to lower_case_with_underscores JSON keys,
 * and keeps one shared instance, created lazily, that writes nulls.
 */
package jp.co.syvovio.movieplayer.util

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object JsonHelper {

    @JvmStatic
    val gson: Gson by lazy {
        newGson()
    }

    @JvmStatic
    fun newGson(serializeNulls: Boolean = true): Gson {
        val builder = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        // Without this call, Gson leaves null fields out of its output.
        if (serializeNulls) {
            builder.serializeNulls()
        }
        return builder.create()
    }

}
