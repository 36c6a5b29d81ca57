/*
 * Supplies CatalogsTopicTab.Search to the graph by reading the CatalogSearchQueryFragment from its
 * provider and passing it to the nested module's provideTab. A null result from provideTab is
 * rejected.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogSearchQueryFragment;
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab;

public final class FragmentModule_CatalogSearchQueryFragmentModule_ProvideTabFactory implements Factory<CatalogsTopicTab.Search> {
  /**
   * This provider is read on every get() call, so the fragment is fetched when the tab is
   * requested, not when the factory is built.
   */
  private final Provider<CatalogSearchQueryFragment> fragmentProvider;

  public FragmentModule_CatalogSearchQueryFragmentModule_ProvideTabFactory(
      Provider<CatalogSearchQueryFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CatalogsTopicTab.Search get() {
    return provideTab(fragmentProvider.get());
  }

  public static FragmentModule_CatalogSearchQueryFragmentModule_ProvideTabFactory create(
      Provider<CatalogSearchQueryFragment> fragmentProvider) {
    return new FragmentModule_CatalogSearchQueryFragmentModule_ProvideTabFactory(fragmentProvider);
  }

  public static CatalogsTopicTab.Search provideTab(CatalogSearchQueryFragment fragment) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // consumers never receive a null tab.
    return Preconditions.checkNotNull(FragmentModule.CatalogSearchQueryFragmentModule.INSTANCE.provideTab(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
