/*
 * Builds AppLinkViewModel objects for Dagger's object graph. get() asks the stored provider for a
 * CatalogsRepository at call time and passes it to newInstance(), so each call yields a new view
 * model. create() only wraps a provider, while newInstance() skips providers for callers that
 * already hold a repository.
 */
package jp.co.syvovio.movieplayer.feature.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppLinkViewModel_Factory implements Factory<AppLinkViewModel> {
  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  public AppLinkViewModel_Factory(Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  @Override
  public AppLinkViewModel get() {
    return newInstance(catalogsRepositoryProvider.get());
  }

  public static AppLinkViewModel_Factory create(
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    return new AppLinkViewModel_Factory(catalogsRepositoryProvider);
  }

  public static AppLinkViewModel newInstance(CatalogsRepository catalogsRepository) {
    return new AppLinkViewModel(catalogsRepository);
  }
}
