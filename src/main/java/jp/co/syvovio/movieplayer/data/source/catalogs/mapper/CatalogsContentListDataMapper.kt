/*
 * Maps a ContentResponse page to EpisodeListData by running each result through the injected
 * CatalogsContentDataMapper. Null entries and contents that the per-item mapper rejects are
 * dropped. A missing results list yields an empty list.
 */
package jp.co.syvovio.movieplayer.data.source.catalogs.mapper

import jp.co.syvovio.movieplayer.data.source.catalogs.entity.content.ContentResponse
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeListData

import timber.log.Timber

/**
 * コンテンツ一覧データMapper
 *
 * @property contentDataMapper コンテンツデータMapper
 */
internal class CatalogsContentListDataMapper constructor(
    private val contentDataMapper: CatalogsContentDataMapper,
) : (ContentResponse) -> EpisodeListData {

    override fun invoke(
        response: ContentResponse,
    ): EpisodeListData {
        Timber.d("[invoke]")

        // Because rejected items are removed, contents can hold fewer items than the response's
        // count reports.
        val episodes = response.results?.let {
            it.mapNotNull { content ->
                content?.let { contentDataMapper(it) }
            }
        } ?: emptyList()

        // Paging fields come straight from the response and are not recomputed from the filtered
        // episodes.
        return EpisodeListData(
            contents = episodes,
            page = response.page,
            limit = response.limit,
            allItemCount = response.all_items_count,
            lastPage = response.last_page,
            count = response.count,
        )
    }
}
