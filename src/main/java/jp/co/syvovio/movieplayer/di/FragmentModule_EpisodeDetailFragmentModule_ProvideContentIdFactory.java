/*
 * Supplies the content id String inside EpisodeDetailFragment's subcomponent. get() pulls the
 * fragment from fragmentProvider and hands it to the static provideContentId. That method
 * delegates to the EpisodeDetailFragmentModule singleton and throws a NullPointerException with
 * the non-@Nullable message if the id comes back null.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailFragment;

public final class FragmentModule_EpisodeDetailFragmentModule_ProvideContentIdFactory implements Factory<String> {
  private final Provider<EpisodeDetailFragment> fragmentProvider;

  public FragmentModule_EpisodeDetailFragmentModule_ProvideContentIdFactory(
      Provider<EpisodeDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // Asks the provider on every call, so no id is cached here.
    return provideContentId(fragmentProvider.get());
  }

  public static FragmentModule_EpisodeDetailFragmentModule_ProvideContentIdFactory create(
      Provider<EpisodeDetailFragment> fragmentProvider) {
    return new FragmentModule_EpisodeDetailFragmentModule_ProvideContentIdFactory(fragmentProvider);
  }

  /**
   * Static so a caller already holding the fragment can skip the Provider; the null check makes a
   * missing id fail at injection time.
   */
  public static String provideContentId(EpisodeDetailFragment fragment) {
    return Preconditions.checkNotNull(FragmentModule.EpisodeDetailFragmentModule.INSTANCE.provideContentId(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
