/*
 * Creates the OptInPrefService from a PreferencesHelper and a Moshi instance by way of
 * DataModule.INSTANCE.provideOptInPrefService. Both come from stored providers and are looked up
 * again on every get().
 */
package jp.co.syvovio.movieplayer.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.source.optin.service.OptInPrefService;
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper;

public final class DataModule_ProvideOptInPrefServiceFactory implements Factory<OptInPrefService> {
  private final Provider<PreferencesHelper> preferencesProvider;

  private final Provider<Moshi> moshiProvider;

  public DataModule_ProvideOptInPrefServiceFactory(Provider<PreferencesHelper> preferencesProvider,
      Provider<Moshi> moshiProvider) {
    this.preferencesProvider = preferencesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public OptInPrefService get() {
    // Preferences are resolved before Moshi, following Java's left-to-right argument evaluation.
    return provideOptInPrefService(preferencesProvider.get(), moshiProvider.get());
  }

  public static DataModule_ProvideOptInPrefServiceFactory create(
      Provider<PreferencesHelper> preferencesProvider, Provider<Moshi> moshiProvider) {
    return new DataModule_ProvideOptInPrefServiceFactory(preferencesProvider, moshiProvider);
  }

  public static OptInPrefService provideOptInPrefService(PreferencesHelper preferences, Moshi moshi) {
    // A null result from the module throws NullPointerException carrying this message, so null
    // never reaches injection sites.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideOptInPrefService(preferences, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
