/*
 * Keeps the last EnqueteData as Moshi JSON in PreferencesHelper, along with a last-time value.
 * Corrupt stored JSON is dropped on read.
 */
package jp.co.syvovio.movieplayer.data.source.enquete.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.model.EnqueteData

import timber.log.Timber

class EnquetePrefService(private val preferences: PreferencesHelper, moshi: Moshi) {

    private val dataAdapter: JsonAdapter<EnqueteData> = moshi.adapter(EnqueteData::class.java)

    var enqueteData: EnqueteData?
        get() {
            val json = preferences.getEnqueteData()
            return if (json != null) {
                // Unparseable JSON is logged, cleared from preferences and returned as null, so
                // later reads do not hit the same error.
                try {
                    dataAdapter.fromJson(json)
                } catch (e: Exception) {
                    // invalid json...
                    Timber.w("invalid data: $json")
                    preferences.setEnqueteData(null)
                    null
                }
            } else null
        }
        set(value) = preferences.setEnqueteData(if (value != null) dataAdapter.toJson(value) else null)

    /**
     * Passes straight through to preferences with no conversion.
     */
    var lastTime: Long
        get() = preferences.getEnqueteLastTime()
        set(value) = preferences.setEnqueteLastTime(value)
}
