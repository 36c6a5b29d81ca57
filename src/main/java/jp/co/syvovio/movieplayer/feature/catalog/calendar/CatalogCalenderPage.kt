/*
 * Calendar catalog page holding an integer id and the CatalogPage title.
 */
package jp.co.syvovio.movieplayer.feature.catalog.calendar

import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPage

data class CatalogCalenderPage(
    val id: Int,
    override val title: String,
) : CatalogPage
