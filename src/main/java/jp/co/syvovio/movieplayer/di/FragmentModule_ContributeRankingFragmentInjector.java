/*
 * Lets RankingFragment receive members injection: its subcomponent Factory is bound into the
 * class-keyed injector map, and the subcomponent adds RankingFragmentModule to the bindings it
 * inherits from the parent.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.catalog.ranking.RankingFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeRankingFragmentInjector.RankingFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeRankingFragmentInjector {
  /**
   * Private, with the class abstract, so the type can't be created; Dagger reads only its
   * annotations.
   */
  private FragmentModule_ContributeRankingFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(RankingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RankingFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {FragmentModule.RankingFragmentModule.class})
  public interface RankingFragmentSubcomponent extends AndroidInjector<RankingFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RankingFragment> {}
  }
}
