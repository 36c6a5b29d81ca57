/*
 * Persists a single OptInState as JSON in one preferences entry via OptInStateMapper; store
 * overwrites it, clear removes it, and load returns null when the entry is absent or unreadable.
 */
package jp.co.syvovio.movieplayer.data.source.optin.service

import com.squareup.moshi.Moshi
import jp.co.syvovio.movieplayer.data.source.optin.mapper.OptInStateMapper
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.model.OptInState
import timber.log.Timber

class OptInPrefService(
        private val preferences: PreferencesHelper,
        private val mapper: OptInStateMapper
) {
    /**
     * Convenience constructor that builds its own mapper from Moshi.
     */
    constructor(
            preferences: PreferencesHelper,
            moshi: Moshi
    ) : this(preferences, OptInStateMapper(moshi))

    fun load(): OptInState? {
        Timber.d("[load]")

        return preferences.optInState?.let(mapper::fromJsonToModel)
    }

    fun store(model: OptInState) {
        Timber.d("[store]")

        val json = mapper.fromModelToJson(model)
        preferences.optInState = json
    }

    fun clear() {
        Timber.d("[clear]")
        preferences.optInState = null
    }
}
