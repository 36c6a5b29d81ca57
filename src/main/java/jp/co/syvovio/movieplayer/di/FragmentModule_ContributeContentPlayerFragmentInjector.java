/*
 * Registers injection for ContentPlayerFragment through a class-keyed subcomponent factory. The
 * subcomponent installs FragmentModule.ContentPlayerFragmentModule, whose provideContentPlayback
 * derives a ContentPlayback from the fragment being injected.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeContentPlayerFragmentInjector.ContentPlayerFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeContentPlayerFragmentInjector {
  private FragmentModule_ContributeContentPlayerFragmentInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(ContentPlayerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContentPlayerFragmentSubcomponent.Factory builder);

  /**
   * The fragment is bound inside this subcomponent, so the module can take it as a parameter, as
   * the ContentPlayback factory does.
   */
  @Subcomponent(
      modules = {
          FragmentModule.ContentPlayerFragmentModule.class
      }
  )
  public interface ContentPlayerFragmentSubcomponent extends AndroidInjector<ContentPlayerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContentPlayerFragment> {
    }
  }
}
