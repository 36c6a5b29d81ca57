/*
 * Supplies a FavoriteService built from a Context: get() resolves the stored Context provider and
 * forwards it through provideFavoriteService to DataModule.INSTANCE.
 */
package jp.co.syvovio.movieplayer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.source.favorite.service.FavoriteService;

public final class DataModule_ProvideFavoriteServiceFactory implements Factory<FavoriteService> {
  private final Provider<Context> appContextProvider;

  public DataModule_ProvideFavoriteServiceFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FavoriteService get() {
    // A fresh Context lookup and module call happen on every get().
    return provideFavoriteService(appContextProvider.get());
  }

  public static DataModule_ProvideFavoriteServiceFactory create(
      Provider<Context> appContextProvider) {
    return new DataModule_ProvideFavoriteServiceFactory(appContextProvider);
  }

  public static FavoriteService provideFavoriteService(Context appContext) {
    // A null from the module is not passed on; checkNotNull throws a NullPointerException with
    // this message instead.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideFavoriteService(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
