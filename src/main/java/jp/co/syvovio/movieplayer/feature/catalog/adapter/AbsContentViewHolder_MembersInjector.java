/*
 * Fills the two analytics-repository fields of an AbsContentViewHolder for any binding type VB.
 * injectMembers assigns both fields straight from their providers. The static helpers set one
 * field each for callers that already hold a value.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter;

import androidx.databinding.ViewDataBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.FaRepository;
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository;

/**
 * Suppressed because the generic create and injection methods work on the parameterised view
 * holder type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbsContentViewHolder_MembersInjector<VB extends ViewDataBinding> implements MembersInjector<AbsContentViewHolder<VB>> {
  // Holds a FirebaseAnalyticsRepository. The similarly named faRepoProvider below is a separate
  // FaRepository, so the two must not be swapped.
  private final Provider<FirebaseAnalyticsRepository> faRepositoryProvider;

  private final Provider<FaRepository> faRepoProvider;

  public AbsContentViewHolder_MembersInjector(
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
      Provider<FaRepository> faRepoProvider) {
    this.faRepositoryProvider = faRepositoryProvider;
    this.faRepoProvider = faRepoProvider;
  }

  public static <VB extends ViewDataBinding> MembersInjector<AbsContentViewHolder<VB>> create(
      Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
      Provider<FaRepository> faRepoProvider) {
    return new AbsContentViewHolder_MembersInjector<VB>(faRepositoryProvider, faRepoProvider);}

  @Override
  public void injectMembers(AbsContentViewHolder<VB> instance) {
    // Plain field writes, so both fields must stay visible to this class in the same package, not
    // private.
    instance.faRepository = faRepositoryProvider.get();
    instance.faRepo = faRepoProvider.get();
  }

  // Sets only faRepository and leaves faRepo as it was.
  public static <VB extends ViewDataBinding> void injectFaRepository(AbsContentViewHolder<VB> instance,
      FirebaseAnalyticsRepository faRepository) {
    instance.faRepository = faRepository;}

  public static <VB extends ViewDataBinding> void injectFaRepo(AbsContentViewHolder<VB> instance,
      FaRepository faRepo) {
    instance.faRepo = faRepo;}
}
