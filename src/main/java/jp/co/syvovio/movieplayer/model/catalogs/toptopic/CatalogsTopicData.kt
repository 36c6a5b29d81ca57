/*
 * Wraps the list of topic tabs, which is never null itself.
 */
package jp.co.syvovio.movieplayer.model.catalogs.toptopic

data class CatalogsTopicData(
    val catalogsTopicList: List<CatalogsTopicTab>
)
