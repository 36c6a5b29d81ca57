/*
 * Shows a catalog page for a search tab. `newInstance` stores the tab in the arguments bundle
 * through the generated navigation args class, and `args` reads it back from there. The view model
 * comes from the injected factory and is exposed through the base page type.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPageFragment
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPageViewModel
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab
import timber.log.Timber

class CatalogSearchQueryFragment : CatalogPageFragment() {

    companion object {
        fun newInstance(tab: CatalogsTopicTab.Search): CatalogSearchQueryFragment =
            CatalogSearchQueryFragment().apply {
                Timber.d("[newInstance]")
                val args = CatalogSearchQueryFragmentArgs
                    .Builder(tab)
                    .build()
                // The tab travels in `arguments` rather than in a field, so it is still there when
                // the system recreates the fragment.
                arguments = args.toBundle()
            }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val args: CatalogSearchQueryFragmentArgs by navArgs()

    /**
     * `viewModels` creates the view model lazily on first access, so `viewModelFactory` must be
     * injected before `viewModel` is read.
     */
    private val _viewModel: CatalogSearchQueryViewModel by viewModels { viewModelFactory }
    override val viewModel: CatalogPageViewModel
        get() = _viewModel

}
