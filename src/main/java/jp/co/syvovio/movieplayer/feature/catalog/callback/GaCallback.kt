/*
 * Callback for sending a tracking event about an episode at a list position.
 */
package jp.co.syvovio.movieplayer.feature.catalog.callback

import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData

interface GaCallback {
    fun onSendEventTracking(item: EpisodeData?, position: Int, screenName: String, eventAction: String)
}
