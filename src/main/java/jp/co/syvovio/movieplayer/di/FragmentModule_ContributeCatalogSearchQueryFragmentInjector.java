/*
 * Registers injection for CatalogSearchQueryFragment by contributing its subcomponent factory to
 * the class-keyed injector map. Each injection creates a subcomponent holding
 * FragmentModule.CatalogSearchQueryFragmentModule, the module whose provideTab backs
 * CatalogsTopicTab.Search.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogSearchQueryFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeCatalogSearchQueryFragmentInjector.CatalogSearchQueryFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeCatalogSearchQueryFragmentInjector {
  /**
   * The class has only an abstract binding that is read through its annotations, and the private
   * constructor blocks instantiation.
   */
  private FragmentModule_ContributeCatalogSearchQueryFragmentInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(CatalogSearchQueryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CatalogSearchQueryFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          FragmentModule.CatalogSearchQueryFragmentModule.class
      }
  )
  public interface CatalogSearchQueryFragmentSubcomponent extends AndroidInjector<CatalogSearchQueryFragment> {
    // The Factory takes the fragment instance and returns the subcomponent that injects it.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CatalogSearchQueryFragment> {
    }
  }
}
