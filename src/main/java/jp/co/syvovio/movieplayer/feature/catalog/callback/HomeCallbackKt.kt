/*
 * Forwards web requests to HomeCallback receivers; other CatalogCallback implementations silently
 * ignore them.
 */
@file:JvmName("HomeCallbackKt")

package jp.co.syvovio.movieplayer.feature.catalog.callback

fun CatalogCallback.onWebRequested(url: String, param: Any? = null) {
    val callback: HomeCallback? = if (this is HomeCallback) this else null
    callback?.onWebRequested(url, param)
}
