/*
 * Supplies the content id String inside ProgramFragment's subcomponent: get() fetches the fragment
 * from fragmentProvider and passes it to the static provideContentId, which calls the
 * ProgramFragmentModule singleton.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.feature.program.ProgramFragment;

public final class FragmentModule_ProgramFragmentModule_ProvideContentIdFactory implements Factory<String> {
  private final Provider<ProgramFragment> fragmentProvider;

  public FragmentModule_ProgramFragmentModule_ProvideContentIdFactory(
      Provider<ProgramFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideContentId(fragmentProvider.get());
  }

  public static FragmentModule_ProgramFragmentModule_ProvideContentIdFactory create(
      Provider<ProgramFragment> fragmentProvider) {
    return new FragmentModule_ProgramFragmentModule_ProvideContentIdFactory(fragmentProvider);
  }

  public static String provideContentId(ProgramFragment fragment) {
    // A null id from the module throws a NullPointerException here, since the binding is not
    // marked @Nullable.
    return Preconditions.checkNotNull(FragmentModule.ProgramFragmentModule.INSTANCE.provideContentId(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
