/*
 * Creates OtherViewModel instances from three providers. get() asks each provider for a value at
 * call time and passes the values in constructor order to newInstance; create only stores the
 * providers for later use. newInstance can also be called directly with ready-made arguments,
 * bypassing the providers.
 */
package jp.co.syvovio.movieplayer.feature.other;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class OtherViewModel_Factory implements Factory<OtherViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public OtherViewModel_Factory(Provider<Context> appContextProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.appContextProvider = appContextProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public OtherViewModel get() {
    // The providers are read on every get(), so each call builds a new view model from whatever
    // the providers return at that moment.
    return newInstance(appContextProvider.get(), catalogsRepositoryProvider.get(), schedulerProvider.get());
  }

  public static OtherViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new OtherViewModel_Factory(appContextProvider, catalogsRepositoryProvider, schedulerProvider);
  }

  public static OtherViewModel newInstance(Context appContext,
      CatalogsRepository catalogsRepository, SchedulerProvider schedulerProvider) {
    return new OtherViewModel(appContext, catalogsRepository, schedulerProvider);
  }
}
