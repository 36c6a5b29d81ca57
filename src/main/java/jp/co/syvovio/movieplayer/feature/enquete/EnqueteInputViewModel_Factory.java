/*
 * Supplies EnqueteInputViewModel instances for Dagger. The constructor stores four providers, and
 * each get call resolves all four and hands the values to newInstance, which calls the view model
 * constructor. create builds the factory from providers, while newInstance takes values that are
 * already resolved.
 */
package jp.co.syvovio.movieplayer.feature.enquete;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository;
import jp.co.syvovio.movieplayer.data.repository.EnqueteRepository;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class EnqueteInputViewModel_Factory implements Factory<EnqueteInputViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<EnqueteRepository> enqueteRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public EnqueteInputViewModel_Factory(Provider<Context> appContextProvider,
      Provider<EnqueteRepository> enqueteRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.appContextProvider = appContextProvider;
    this.enqueteRepositoryProvider = enqueteRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EnqueteInputViewModel get() {
    // The argument order matches the view model constructor: context, enquete repository, catalogs
    // repository, scheduler provider.
    return newInstance(appContextProvider.get(), enqueteRepositoryProvider.get(), catalogsRepositoryProvider.get(), schedulerProvider.get());
  }

  public static EnqueteInputViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<EnqueteRepository> enqueteRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new EnqueteInputViewModel_Factory(appContextProvider, enqueteRepositoryProvider, catalogsRepositoryProvider, schedulerProvider);
  }

  public static EnqueteInputViewModel newInstance(Context appContext,
      EnqueteRepository enqueteRepository, CatalogsRepository catalogsRepository,
      SchedulerProvider schedulerProvider) {
    return new EnqueteInputViewModel(appContext, enqueteRepository, catalogsRepository, schedulerProvider);
  }
}
