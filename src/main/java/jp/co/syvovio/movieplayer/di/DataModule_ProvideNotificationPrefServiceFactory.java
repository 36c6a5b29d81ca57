/*
 * Creates the NotificationPrefService from a PreferencesHelper by calling
 * DataModule.INSTANCE.provideNotificationPrefService. The helper is fetched from its provider on
 * each get().
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.source.information.service.NotificationPrefService;
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper;

public final class DataModule_ProvideNotificationPrefServiceFactory implements Factory<NotificationPrefService> {
  private final Provider<PreferencesHelper> preferenceProvider;

  public DataModule_ProvideNotificationPrefServiceFactory(
      Provider<PreferencesHelper> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public NotificationPrefService get() {
    // The provider is asked on every call, so the factory adds no caching of its own.
    return provideNotificationPrefService(preferenceProvider.get());
  }

  public static DataModule_ProvideNotificationPrefServiceFactory create(
      Provider<PreferencesHelper> preferenceProvider) {
    return new DataModule_ProvideNotificationPrefServiceFactory(preferenceProvider);
  }

  public static NotificationPrefService provideNotificationPrefService(
      PreferencesHelper preference) {
    // A null service from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideNotificationPrefService(preference), "Cannot return null from a non-@Nullable @Provides method");
  }
}
