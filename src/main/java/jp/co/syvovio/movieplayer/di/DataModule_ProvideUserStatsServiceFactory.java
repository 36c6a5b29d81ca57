package jp.co.syvovio.movieplayer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.source.userstats.service.UserStatsService;

/**
 * Builds a UserStatsService from the Context its provider supplies, through
 * DataModule.provideUserStatsService. The provider is asked again on each get, and the result goes
 * on to UserStatsRepositoryFactory.
 */
public final class DataModule_ProvideUserStatsServiceFactory implements Factory<UserStatsService> {
  private final Provider<Context> appContextProvider;

  public DataModule_ProvideUserStatsServiceFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UserStatsService get() {
    // Nothing is cached here, so each get reaches the module again.
    return provideUserStatsService(appContextProvider.get());
  }

  public static DataModule_ProvideUserStatsServiceFactory create(Provider<Context> appContextProvider) {
    return new DataModule_ProvideUserStatsServiceFactory(appContextProvider);
  }

  public static UserStatsService provideUserStatsService(Context appContext) {
    // A null service from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideUserStatsService(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
