/*
 * Supplies a FirebaseMessagingRepository that depends on a Context and an AppsFlyerRepository.
 * get() resolves the Context first and the AppsFlyerRepository second. It then passes both through
 * provideFirebaseMessagingRepository to DataModule.INSTANCE, whose result must not be null.
 * Because the AppsFlyerRepository comes through a provider, obtaining it is deferred to each get()
 * call.
 */
package jp.co.syvovio.movieplayer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.AppsFlyerRepository;
import jp.co.syvovio.movieplayer.data.repository.FirebaseMessagingRepository;

public final class DataModule_ProvideFirebaseMessagingRepositoryFactory implements Factory<FirebaseMessagingRepository> {
  private final Provider<Context> appContextProvider;

  /**
   * Whether this repository shares one AppsFlyerRepository instance with other users depends on
   * how this provider is bound.
   */
  private final Provider<AppsFlyerRepository> appsFlyerRepositoryProvider;

  public DataModule_ProvideFirebaseMessagingRepositoryFactory(
      Provider<Context> appContextProvider,
      Provider<AppsFlyerRepository> appsFlyerRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.appsFlyerRepositoryProvider = appsFlyerRepositoryProvider;
  }

  @Override
  public FirebaseMessagingRepository get() {
    return provideFirebaseMessagingRepository(appContextProvider.get(), appsFlyerRepositoryProvider.get());
  }

  public static DataModule_ProvideFirebaseMessagingRepositoryFactory create(
      Provider<Context> appContextProvider,
      Provider<AppsFlyerRepository> appsFlyerRepositoryProvider) {
    return new DataModule_ProvideFirebaseMessagingRepositoryFactory(appContextProvider, appsFlyerRepositoryProvider);
  }

  public static FirebaseMessagingRepository provideFirebaseMessagingRepository(Context appContext,
      AppsFlyerRepository appsFlyerRepository) {
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideFirebaseMessagingRepository(appContext, appsFlyerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
