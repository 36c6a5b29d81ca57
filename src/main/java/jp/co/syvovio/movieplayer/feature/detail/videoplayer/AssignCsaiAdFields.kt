/*
 * Stores a string map as the CSAI ad fields of the held TmpLiveData and returns that same instance
 * so the steps can be chained.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

internal class AssignCsaiAdFields(private val data: ContentPlayerViewModel.TmpLiveData) :
    (Map<String, String>) -> ContentPlayerViewModel.TmpLiveData {
    override fun invoke(it: Map<String, String>): ContentPlayerViewModel.TmpLiveData {
        data.csaiAdFields = it
        return data
    }
}
