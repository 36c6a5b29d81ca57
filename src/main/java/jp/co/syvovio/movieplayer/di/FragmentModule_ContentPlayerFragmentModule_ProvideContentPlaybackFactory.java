/*
 * Supplies ContentPlayback to the graph by taking the ContentPlayerFragment from its provider and
 * asking the nested ContentPlayerFragmentModule singleton for the playback object. A null result
 * fails at once.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerFragment;
import jp.co.syvovio.movieplayer.model.ContentPlayback;

public final class FragmentModule_ContentPlayerFragmentModule_ProvideContentPlaybackFactory implements Factory<ContentPlayback> {
  private final Provider<ContentPlayerFragment> fragmentProvider;

  public FragmentModule_ContentPlayerFragmentModule_ProvideContentPlaybackFactory(
      Provider<ContentPlayerFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ContentPlayback get() {
    return provideContentPlayback(fragmentProvider.get());
  }

  public static FragmentModule_ContentPlayerFragmentModule_ProvideContentPlaybackFactory create(
      Provider<ContentPlayerFragment> fragmentProvider) {
    // Like the constructor, create only stores the provider; the fragment is not requested until
    // get() runs.
    return new FragmentModule_ContentPlayerFragmentModule_ProvideContentPlaybackFactory(fragmentProvider);
  }

  public static ContentPlayback provideContentPlayback(ContentPlayerFragment fragment) {
    // A null from the module raises NullPointerException with this message here, rather than
    // surfacing later in the code that consumes the playback.
    return Preconditions.checkNotNull(FragmentModule.ContentPlayerFragmentModule.INSTANCE.provideContentPlayback(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
