/*
 * Supplies a CatalogsPrefService built from a PreferencesHelper and a Moshi instance. get()
 * resolves both stored providers on every call and passes them to the static
 * provideCatalogsPrefService, which delegates to DataModule.INSTANCE; create() wraps the providers
 * in a new factory.
 */
package jp.co.syvovio.movieplayer.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsPrefService;
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper;

public final class DataModule_ProvideCatalogsPrefServiceFactory implements Factory<CatalogsPrefService> {
  private final Provider<PreferencesHelper> preferencesProvider;

  private final Provider<Moshi> moshiProvider;

  public DataModule_ProvideCatalogsPrefServiceFactory(
      Provider<PreferencesHelper> preferencesProvider, Provider<Moshi> moshiProvider) {
    this.preferencesProvider = preferencesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public CatalogsPrefService get() {
    return provideCatalogsPrefService(preferencesProvider.get(), moshiProvider.get());
  }

  public static DataModule_ProvideCatalogsPrefServiceFactory create(
      Provider<PreferencesHelper> preferencesProvider, Provider<Moshi> moshiProvider) {
    return new DataModule_ProvideCatalogsPrefServiceFactory(preferencesProvider, moshiProvider);
  }

  public static CatalogsPrefService provideCatalogsPrefService(PreferencesHelper preferences,
      Moshi moshi) {
    // checkNotNull turns a null from the module into a NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideCatalogsPrefService(preferences, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
