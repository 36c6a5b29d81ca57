/*
 * Supplies CatalogsTopicTab.Showcase by fetching the CatalogShowcaseFragment from its provider and
 * handing it to the nested module's provideTab, whose result must not be null.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogShowcaseFragment;
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab;

public final class FragmentModule_CatalogShowcaseFragmentModule_ProvideTabFactory implements Factory<CatalogsTopicTab.Showcase> {
  private final Provider<CatalogShowcaseFragment> fragmentProvider;

  public FragmentModule_CatalogShowcaseFragmentModule_ProvideTabFactory(
      Provider<CatalogShowcaseFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CatalogsTopicTab.Showcase get() {
    // Each call asks the provider for the fragment again; whether that yields the same instance
    // depends on how the fragment is bound.
    return provideTab(fragmentProvider.get());
  }

  public static FragmentModule_CatalogShowcaseFragmentModule_ProvideTabFactory create(
      Provider<CatalogShowcaseFragment> fragmentProvider) {
    return new FragmentModule_CatalogShowcaseFragmentModule_ProvideTabFactory(fragmentProvider);
  }

  /**
   * get() delegates to this static method, and callers already holding a fragment can call it
   * without building a factory.
   */
  public static CatalogsTopicTab.Showcase provideTab(CatalogShowcaseFragment fragment) {
    return Preconditions.checkNotNull(FragmentModule.CatalogShowcaseFragmentModule.INSTANCE.provideTab(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
