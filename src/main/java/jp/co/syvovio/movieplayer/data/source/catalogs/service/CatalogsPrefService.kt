/*
 * Keeps the catalogs config in memory and also stores it in preferences as JSON through a Moshi
 * adapter, so it can still be read back when no in-memory copy is set.
 */
package jp.co.syvovio.movieplayer.data.source.catalogs.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import jp.co.syvovio.movieplayer.data.source.catalogs.entity.config.CatalogsConfig
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper

import timber.log.Timber

class CatalogsPrefService(
        private val preferences: PreferencesHelper,
        moshi: Moshi) {

    private var _catalogsConfig: CatalogsConfig? = null
    private val catalogsConfigAdapter: JsonAdapter<CatalogsConfig> = moshi.adapter(CatalogsConfig::class.java)

    /**
     * Returns the in-memory value when it is set; otherwise it parses the stored JSON. If parsing
     * throws, it logs the data, clears the stored entry and returns null.
     */
    fun getCatalogsConfig(): CatalogsConfig? {
        var value = _catalogsConfig
        if (value == null) {
            val json = preferences.getCatalogsConfig()
            if (json != null) {
                try {
                    value = catalogsConfigAdapter.fromJson(json)
                } catch (e: Exception) {
                    Timber.w("invalid data: $json")
                    preferences.setCatalogsConfig(null)
                }
            }
        }
        return value
    }

    /**
     * Passing null clears both the in-memory copy and the stored JSON.
     */
    fun setCatalogsConfig(value: CatalogsConfig?) {
        val json = if (value != null) catalogsConfigAdapter.toJson(value) else null
        _catalogsConfig = value
        preferences.setCatalogsConfig(json)
    }
}
