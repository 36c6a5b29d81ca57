/*
 * Builds a ThumbnailRepository from a ThumbnailDownloadService and a SchedulerProvider, both
 * resolved on each get and passed to DataModule.provideThumbnailRepository. The service is the one
 * that ThumbnailDownloadServiceFactory builds from an OkHttpClient.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.ThumbnailRepository;
import jp.co.syvovio.movieplayer.data.source.thumbnail.service.ThumbnailDownloadService;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class DataModule_ProvideThumbnailRepositoryFactory implements Factory<ThumbnailRepository> {
  /**
   * Supplies the download service that the repository is built around.
   */
  private final Provider<ThumbnailDownloadService> serviceProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public DataModule_ProvideThumbnailRepositoryFactory(Provider<ThumbnailDownloadService> serviceProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public ThumbnailRepository get() {
    // Service first and scheduler second, matching the order of the module method's parameters.
    return provideThumbnailRepository(serviceProvider.get(), schedulerProviderProvider.get());
  }

  public static DataModule_ProvideThumbnailRepositoryFactory create(Provider<ThumbnailDownloadService> serviceProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new DataModule_ProvideThumbnailRepositoryFactory(serviceProvider, schedulerProviderProvider);
  }

  public static ThumbnailRepository provideThumbnailRepository(ThumbnailDownloadService service, SchedulerProvider schedulerProvider) {
    // A null repository from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideThumbnailRepository(service, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
