/*
 * Builds an AdRepository for Dagger from six dependencies: the AdApiService, a SchedulerProvider,
 * and the OptIn, Enquete, Vr and Fa repositories. Each dependency sits behind its own Provider,
 * and get() reads all six at call time before passing them to
 * DataModule.INSTANCE.provideAdRepository. The static create() mirrors the constructor, and the
 * static provideAdRepository holds the null check that both routes share.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.AdRepository;
import jp.co.syvovio.movieplayer.data.repository.EnqueteRepository;
import jp.co.syvovio.movieplayer.data.repository.FaRepository;
import jp.co.syvovio.movieplayer.data.repository.OptInRepository;
import jp.co.syvovio.movieplayer.data.repository.VrRepository;
import jp.co.syvovio.movieplayer.data.source.ad.service.AdApiService;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class DataModule_ProvideAdRepositoryFactory implements Factory<AdRepository> {
  private final Provider<AdApiService> apiServiceProvider;

  /**
   * This field is a Provider of SchedulerProvider despite its name, and get() unwraps it into the
   * SchedulerProvider that the module expects.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<OptInRepository> optInRepositoryProvider;

  private final Provider<EnqueteRepository> enqueteRepositoryProvider;

  private final Provider<VrRepository> vrRepositoryProvider;

  private final Provider<FaRepository> faRepositoryProvider;

  /**
   * Parameter order must match create() and the module method. All six provider types differ, so
   * passing them in the wrong order fails to compile.
   */
  public DataModule_ProvideAdRepositoryFactory(Provider<AdApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OptInRepository> optInRepositoryProvider,
      Provider<EnqueteRepository> enqueteRepositoryProvider,
      Provider<VrRepository> vrRepositoryProvider, Provider<FaRepository> faRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.optInRepositoryProvider = optInRepositoryProvider;
    this.enqueteRepositoryProvider = enqueteRepositoryProvider;
    this.vrRepositoryProvider = vrRepositoryProvider;
    this.faRepositoryProvider = faRepositoryProvider;
  }

  @Override
  public AdRepository get() {
    // The six providers are read left to right, in the same order as provideAdRepository's
    // parameters. If any provider throws, no repository is built.
    return provideAdRepository(apiServiceProvider.get(), schedulerProvider.get(), optInRepositoryProvider.get(), enqueteRepositoryProvider.get(), vrRepositoryProvider.get(), faRepositoryProvider.get());
  }

  public static DataModule_ProvideAdRepositoryFactory create(
      Provider<AdApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OptInRepository> optInRepositoryProvider,
      Provider<EnqueteRepository> enqueteRepositoryProvider,
      Provider<VrRepository> vrRepositoryProvider, Provider<FaRepository> faRepositoryProvider) {
    return new DataModule_ProvideAdRepositoryFactory(apiServiceProvider, schedulerProvider, optInRepositoryProvider, enqueteRepositoryProvider, vrRepositoryProvider, faRepositoryProvider);
  }

  public static AdRepository provideAdRepository(AdApiService apiService,
      SchedulerProvider schedulerProvider, OptInRepository optInRepository,
      EnqueteRepository enqueteRepository, VrRepository vrRepository,
      FaRepository faRepository) {
    // If the module returns null, a NullPointerException with the given message is thrown instead
    // of handing null to the consumer.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideAdRepository(apiService, schedulerProvider, optInRepository, enqueteRepository, vrRepository, faRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
