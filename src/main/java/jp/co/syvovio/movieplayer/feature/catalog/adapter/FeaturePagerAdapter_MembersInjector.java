package jp.co.syvovio.movieplayer.feature.catalog.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository;

/**
 * Gives a FeaturePagerAdapter its FirebaseAnalyticsRepository through the adapter's setter, not by
 * a field write. The setter must therefore stay reachable from this package.
 */
public final class FeaturePagerAdapter_MembersInjector implements MembersInjector<FeaturePagerAdapter> {
  private final Provider<FirebaseAnalyticsRepository> faRepositoryProvider;

  public FeaturePagerAdapter_MembersInjector(
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider) {
    this.faRepositoryProvider = faRepositoryProvider;
  }

  public static MembersInjector<FeaturePagerAdapter> create(
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider) {
    return new FeaturePagerAdapter_MembersInjector(faRepositoryProvider);
  }

  @Override
  public void injectMembers(FeaturePagerAdapter instance) {
    // Pulls a repository from the provider on each call and hands it to the setter.
    instance.setFaRepository(faRepositoryProvider.get());
  }

  /**
   * Takes Object and casts inside, so passing anything other than a FeaturePagerAdapter throws
   * ClassCastException.
   */
  public static void injectSetFaRepository(Object instance,
      FirebaseAnalyticsRepository faRepository) {
    ((FeaturePagerAdapter) instance).setFaRepository(faRepository);}
}
