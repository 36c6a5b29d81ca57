/*
 * Supplies a FirebaseAnalyticsRepository whose only input is a Context; get() resolves the
 * provider and hands the Context through provideFirebaseAnalyticsRepository to
 * DataModule.INSTANCE.
 */
package jp.co.syvovio.movieplayer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository;

public final class DataModule_ProvideFirebaseAnalyticsRepositoryFactory implements Factory<FirebaseAnalyticsRepository> {
  private final Provider<Context> appContextProvider;

  public DataModule_ProvideFirebaseAnalyticsRepositoryFactory(
      Provider<Context> appContextProvider) {
    // Only the provider is stored; the Context is not requested until get() runs.
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FirebaseAnalyticsRepository get() {
    return provideFirebaseAnalyticsRepository(appContextProvider.get());
  }

  public static DataModule_ProvideFirebaseAnalyticsRepositoryFactory create(
      Provider<Context> appContextProvider) {
    return new DataModule_ProvideFirebaseAnalyticsRepositoryFactory(appContextProvider);
  }

  public static FirebaseAnalyticsRepository provideFirebaseAnalyticsRepository(Context appContext) {
    // A null return from the module triggers a NullPointerException carrying this message.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideFirebaseAnalyticsRepository(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
