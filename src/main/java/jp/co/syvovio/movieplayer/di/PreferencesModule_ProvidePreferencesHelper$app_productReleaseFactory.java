/*
 * Supplies a PreferencesHelper made by PreferencesModule from the application Context. get() reads
 * the Context provider on each call and passes it to the static method, which calls the module and
 * keeps no result.
 */
package jp.co.syvovio.movieplayer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper;

public final class PreferencesModule_ProvidePreferencesHelper$app_productReleaseFactory implements Factory<PreferencesHelper> {
  private final Provider<Context> appContextProvider;

  public PreferencesModule_ProvidePreferencesHelper$app_productReleaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PreferencesHelper get() {
    return providePreferencesHelper$app_productRelease(appContextProvider.get());
  }

  public static PreferencesModule_ProvidePreferencesHelper$app_productReleaseFactory create(Provider<Context> appContextProvider) {
    return new PreferencesModule_ProvidePreferencesHelper$app_productReleaseFactory(appContextProvider);
  }

  public static PreferencesHelper providePreferencesHelper$app_productRelease(Context appContext) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // callers never get a null helper.
    return Preconditions.checkNotNull(PreferencesModule.INSTANCE.providePreferencesHelper$app_productRelease(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
