/*
 * Builds AppsFlyerViewModel instances from an application Context and an AppsFlyerRepository, both
 * taken from providers. The provider-backed get and the static newInstance share one constructor
 * call, so changing the view model's constructor means changing newInstance.
 */
package jp.co.syvovio.movieplayer.feature.appsflyer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.AppsFlyerRepository;

public final class AppsFlyerViewModel_Factory implements Factory<AppsFlyerViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<AppsFlyerRepository> afRepositoryProvider;

  public AppsFlyerViewModel_Factory(
      Provider<Context> appContextProvider,
      Provider<AppsFlyerRepository> afRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.afRepositoryProvider = afRepositoryProvider;
  }

  /**
   * Asks each provider again on every call, so each get returns a new view model and never caches
   * one.
   */
  @Override
  public AppsFlyerViewModel get() {
    return newInstance(appContextProvider.get(), afRepositoryProvider.get());
  }

  public static AppsFlyerViewModel_Factory create(
      Provider<Context> appContextProvider,
      Provider<AppsFlyerRepository> afRepositoryProvider) {
    return new AppsFlyerViewModel_Factory(appContextProvider, afRepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without any providers.
   */
  public static AppsFlyerViewModel newInstance(Context appContext,
      AppsFlyerRepository afRepository) {
    return new AppsFlyerViewModel(appContext, afRepository);
  }
}
