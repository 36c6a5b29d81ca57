/*
 * Supplies the playlist tab for injection by taking a fragment from the provider and passing it to
 * the module's provideTab. A null result fails with a NullPointerException carrying the given
 * message.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogPlaylistFragment;
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab;

/**
 * Supplies CatalogsTopicTab.Playlist. The fragment is fetched from the provider on every get(),
 * and no result is kept between calls.
 */
public final class FragmentModule_CatalogPlaylistFragmentModule_ProvideTabFactory implements Factory<CatalogsTopicTab.Playlist> {
  private final Provider<CatalogPlaylistFragment> fragmentProvider;

  public FragmentModule_CatalogPlaylistFragmentModule_ProvideTabFactory(
      Provider<CatalogPlaylistFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CatalogsTopicTab.Playlist get() {
    return provideTab(fragmentProvider.get());
  }

  /**
   * Static creation method, equal in effect to the constructor.
   */
  public static FragmentModule_CatalogPlaylistFragmentModule_ProvideTabFactory create(
      Provider<CatalogPlaylistFragment> fragmentProvider) {
    return new FragmentModule_CatalogPlaylistFragmentModule_ProvideTabFactory(fragmentProvider);
  }

  /**
   * Callable without a factory instance; the null check applies here too, so both get() and direct
   * callers fail on null.
   */
  public static CatalogsTopicTab.Playlist provideTab(CatalogPlaylistFragment fragment) {
    return Preconditions.checkNotNull(FragmentModule.CatalogPlaylistFragmentModule.INSTANCE.provideTab(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
