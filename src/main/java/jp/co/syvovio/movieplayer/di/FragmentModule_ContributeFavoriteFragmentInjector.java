/*
 * Registers injection for FavoriteFragment. The subcomponent factory is bound under
 * FavoriteFragment's class key, and each subcomponent installs
 * FragmentModule.FavoriteFragmentModule.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.catalog.user.history.FavoriteFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeFavoriteFragmentInjector.FavoriteFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeFavoriteFragmentInjector {
  private FragmentModule_ContributeFavoriteFragmentInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(FavoriteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FavoriteFragmentSubcomponent.Factory builder);

  /**
   * The bindings of FavoriteFragmentModule resolve here, with access to the fragment passed to the
   * Factory and to the enclosing graph.
   */
  @Subcomponent(
      modules = {
          FragmentModule.FavoriteFragmentModule.class
      }
  )
  public interface FavoriteFragmentSubcomponent extends AndroidInjector<FavoriteFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavoriteFragment> {
    }
  }
}
