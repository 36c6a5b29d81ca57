/*
 * Supplies an AppsFlyerRepository to the injection graph: get() pulls a Context from the stored
 * provider and hands it to the static provideAppsFlyerRepository, which delegates to
 * DataModule.INSTANCE.
 */
package jp.co.syvovio.movieplayer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.AppsFlyerRepository;

public final class DataModule_ProvideAppsFlyerRepositoryFactory implements Factory<AppsFlyerRepository> {
  private final Provider<Context> appContextProvider;

  public DataModule_ProvideAppsFlyerRepositoryFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppsFlyerRepository get() {
    return provideAppsFlyerRepository(appContextProvider.get());
  }

  public static DataModule_ProvideAppsFlyerRepositoryFactory create(
      Provider<Context> appContextProvider) {
    return new DataModule_ProvideAppsFlyerRepositoryFactory(appContextProvider);
  }

  public static AppsFlyerRepository provideAppsFlyerRepository(Context appContext) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideAppsFlyerRepository(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
