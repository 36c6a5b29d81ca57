/*
 * Wraps a topic tab as a pager page whose title is the tab's label.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home

import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPage
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab

class HomePage(val tab: CatalogsTopicTab) : CatalogPage {
    override val title = tab.label
}
