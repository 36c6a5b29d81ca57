/*
 * Supplies an EnqueteApiService whose only input is a Context: get() resolves the stored Context
 * provider and forwards it through the static provideEnqueteApiService to DataModule.INSTANCE.
 */
package jp.co.syvovio.movieplayer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.source.enquete.service.EnqueteApiService;

public final class DataModule_ProvideEnqueteApiServiceFactory implements Factory<EnqueteApiService> {
  private final Provider<Context> appContextProvider;

  public DataModule_ProvideEnqueteApiServiceFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public EnqueteApiService get() {
    return provideEnqueteApiService(appContextProvider.get());
  }

  public static DataModule_ProvideEnqueteApiServiceFactory create(
      Provider<Context> appContextProvider) {
    return new DataModule_ProvideEnqueteApiServiceFactory(appContextProvider);
  }

  public static EnqueteApiService provideEnqueteApiService(Context appContext) {
    // A null result from the module fails fast here with a NullPointerException carrying this
    // message rather than propagating into injected classes.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideEnqueteApiService(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
