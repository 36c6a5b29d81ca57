/*
 * Supplies the VideoRef inside VideoPlayerFragment's subcomponent. get() fetches the fragment from
 * fragmentProvider and passes it to the static provideVideo, which asks the VideoFragmentModule
 * singleton.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.feature.videoplayer.VideoPlayerFragment;
import jp.co.syvovio.movieplayer.model.VideoRef;

public final class FragmentModule_VideoFragmentModule_ProvideVideoFactory implements Factory<VideoRef> {
  private final Provider<VideoPlayerFragment> fragmentProvider;

  public FragmentModule_VideoFragmentModule_ProvideVideoFactory(
      Provider<VideoPlayerFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public VideoRef get() {
    // No caching: each call rebuilds the VideoRef through the module.
    return provideVideo(fragmentProvider.get());
  }

  public static FragmentModule_VideoFragmentModule_ProvideVideoFactory create(
      Provider<VideoPlayerFragment> fragmentProvider) {
    return new FragmentModule_VideoFragmentModule_ProvideVideoFactory(fragmentProvider);
  }

  public static VideoRef provideVideo(VideoPlayerFragment fragment) {
    // A null VideoRef throws a NullPointerException with the non-@Nullable message, so injected
    // fields never receive null from this binding.
    return Preconditions.checkNotNull(FragmentModule.VideoFragmentModule.INSTANCE.provideVideo(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
