/*
 * Wraps a single BoolQuery as a contents query request.
 */
package jp.co.syvovio.movieplayer.model.catalogs.request

import jp.co.syvovio.movieplayer.lib.boolquery.BoolQuery

class CatalogsQueryContentsRequest(
    val query: BoolQuery
)
