/*
 * Registers VideoPlayerFragment for injection: its subcomponent Factory is keyed by
 * VideoPlayerFragment.class in the injector map, and the subcomponent uses VideoFragmentModule,
 * whose provideVideo derives a VideoRef from the fragment.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.videoplayer.VideoPlayerFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeVideoPlayerFragmentInjector.VideoPlayerFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeVideoPlayerFragmentInjector {
  private FragmentModule_ContributeVideoPlayerFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(VideoPlayerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoPlayerFragmentSubcomponent.Factory builder);

  /**
   * The module name differs from the fragment's; VideoFragmentModule is the one whose VideoRef
   * binding the provide-video factory reads from.
   */
  @Subcomponent(modules = {FragmentModule.VideoFragmentModule.class})
  public interface VideoPlayerFragmentSubcomponent extends AndroidInjector<VideoPlayerFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<VideoPlayerFragment> {}
  }
}
