/*
 * Callbacks that open detail, program or playlist screens by id, with optional extra data.
 */
package jp.co.syvovio.movieplayer.feature.catalog.callback

interface CatalogCallback {

    fun onDetailRequested(contentId: String, param: Any? = null)

    fun onProgramRequested(contentId: String, param: Any? = null)

    fun onPlaylistRequested(playlistId: String, param: Any? = null)
}
