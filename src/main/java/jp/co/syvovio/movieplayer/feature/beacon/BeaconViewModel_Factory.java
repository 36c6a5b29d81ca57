/*
 * Builds BeaconViewModel instances from an application Context and a VrRepository supplied by
 * providers. The instance method get forwards to the static newInstance, which holds the only
 * constructor call. A change to the constructor's parameters has to be made there and in the
 * provider fields.
 */
package jp.co.syvovio.movieplayer.feature.beacon;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.VrRepository;

public final class BeaconViewModel_Factory implements Factory<BeaconViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<VrRepository> vrRepositoryProvider;

  public BeaconViewModel_Factory(
      Provider<Context> appContextProvider,
      Provider<VrRepository> vrRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.vrRepositoryProvider = vrRepositoryProvider;
  }

  /**
   * Each call asks both providers again and builds a new view model; none is kept.
   */
  @Override
  public BeaconViewModel get() {
    return newInstance(appContextProvider.get(), vrRepositoryProvider.get());
  }

  public static BeaconViewModel_Factory create(
      Provider<Context> appContextProvider,
      Provider<VrRepository> vrRepositoryProvider) {
    return new BeaconViewModel_Factory(appContextProvider, vrRepositoryProvider);
  }

  public static BeaconViewModel newInstance(Context appContext, VrRepository vrRepository) {
    return new BeaconViewModel(appContext, vrRepository);
  }
}
