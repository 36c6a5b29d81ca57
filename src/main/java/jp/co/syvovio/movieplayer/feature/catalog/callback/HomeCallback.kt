/*
 * Catalog callback that can also open a web URL.
 */
package jp.co.syvovio.movieplayer.feature.catalog.callback

interface HomeCallback : CatalogCallback {

    fun onWebRequested(url: String, param: Any? = null)
}
