/*
 * Registers injection for EpisodeDetailFragment. A factory for its subcomponent is placed in the
 * class-keyed injector map, and the subcomponent installs
 * FragmentModule.EpisodeDetailFragmentModule.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeEpisodeDetailFragmentInjector.EpisodeDetailFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeEpisodeDetailFragmentInjector {
  private FragmentModule_ContributeEpisodeDetailFragmentInjector() {
  }

  /**
   * When an EpisodeDetailFragment is injected, its class selects this factory, which creates the
   * subcomponent and then injects the fragment's members.
   */
  @Binds
  @IntoMap
  @ClassKey(EpisodeDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EpisodeDetailFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          FragmentModule.EpisodeDetailFragmentModule.class
      }
  )
  public interface EpisodeDetailFragmentSubcomponent extends AndroidInjector<EpisodeDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EpisodeDetailFragment> {
    }
  }
}
