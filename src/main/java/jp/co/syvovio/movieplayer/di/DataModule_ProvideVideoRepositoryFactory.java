/*
 * Supplies a VideoRepository by reading a Moshi, a VideoApiService and a SchedulerProvider from
 * their providers and passing them to DataModule.provideVideoRepository. Nothing is stored between
 * get() calls, so each call asks all three providers again and returns whatever the module builds.
 * The static provideVideoRepository can also be called with ready-made arguments, skipping the
 * providers.
 */
package jp.co.syvovio.movieplayer.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.VideoRepository;
import jp.co.syvovio.movieplayer.data.source.video.service.VideoApiService;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class DataModule_ProvideVideoRepositoryFactory implements Factory<VideoRepository> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<VideoApiService> apiServiceProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public DataModule_ProvideVideoRepositoryFactory(Provider<Moshi> moshiProvider, Provider<VideoApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.moshiProvider = moshiProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public VideoRepository get() {
    // Providers are read in parameter order, Moshi first and the scheduler provider last.
    return provideVideoRepository(moshiProvider.get(), apiServiceProvider.get(), schedulerProviderProvider.get());
  }

  public static DataModule_ProvideVideoRepositoryFactory create(Provider<Moshi> moshiProvider, Provider<VideoApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new DataModule_ProvideVideoRepositoryFactory(moshiProvider, apiServiceProvider, schedulerProviderProvider);
  }

  public static VideoRepository provideVideoRepository(Moshi moshi, VideoApiService apiService, SchedulerProvider schedulerProvider) {
    // A null from the module method makes checkNotNull throw NullPointerException with this
    // message instead of passing null on.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideVideoRepository(moshi, apiService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
