/*
 * Supplies an EnquetePrefService from a PreferencesHelper and a Moshi instance. get() resolves
 * both providers each time it runs and hands the values to the static provideEnquetePrefService,
 * which calls DataModule.INSTANCE and rejects null.
 */
package jp.co.syvovio.movieplayer.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.source.enquete.service.EnquetePrefService;
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper;

public final class DataModule_ProvideEnquetePrefServiceFactory implements Factory<EnquetePrefService> {
  private final Provider<PreferencesHelper> preferencesProvider;

  private final Provider<Moshi> moshiProvider;

  public DataModule_ProvideEnquetePrefServiceFactory(
      Provider<PreferencesHelper> preferencesProvider, Provider<Moshi> moshiProvider) {
    this.preferencesProvider = preferencesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public EnquetePrefService get() {
    return provideEnquetePrefService(preferencesProvider.get(), moshiProvider.get());
  }

  public static DataModule_ProvideEnquetePrefServiceFactory create(
      Provider<PreferencesHelper> preferencesProvider, Provider<Moshi> moshiProvider) {
    // Always builds a new factory; there is no shared instance as with the zero-argument
    // interceptor factory, because each one holds its own providers.
    return new DataModule_ProvideEnquetePrefServiceFactory(preferencesProvider, moshiProvider);
  }

  public static EnquetePrefService provideEnquetePrefService(PreferencesHelper preferences,
      Moshi moshi) {
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideEnquetePrefService(preferences, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
