/*
 * Builds a SearchService from the Context its provider supplies, through
 * DataModule.provideSearchService. The provider is the one handed to create or to the constructor,
 * and it is asked again on every get.
 */
package jp.co.syvovio.movieplayer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.source.userquery.service.SearchService;

public final class DataModule_ProvideSearchServiceFactory implements Factory<SearchService> {
  private final Provider<Context> appContextProvider;

  public DataModule_ProvideSearchServiceFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SearchService get() {
    // The context is fetched on each call, and nothing is cached in the factory.
    return provideSearchService(appContextProvider.get());
  }

  public static DataModule_ProvideSearchServiceFactory create(Provider<Context> appContextProvider) {
    return new DataModule_ProvideSearchServiceFactory(appContextProvider);
  }

  public static SearchService provideSearchService(Context appContext) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideSearchService(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
