/*
 * Registers injection for CatalogShowcaseFragment. Its subcomponent factory goes into the
 * class-keyed injector map, and the subcomponent it creates installs
 * FragmentModule.CatalogShowcaseFragmentModule, whose provideTab yields CatalogsTopicTab.Showcase
 * for the fragment.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogShowcaseFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeCatalogShowcaseFragmentInjector.CatalogShowcaseFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeCatalogShowcaseFragmentInjector {
  private FragmentModule_ContributeCatalogShowcaseFragmentInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(CatalogShowcaseFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CatalogShowcaseFragmentSubcomponent.Factory builder);

  /**
   * Modules listed here are visible only inside this subcomponent, so their bindings can depend on
   * the fragment instance bound at creation.
   */
  @Subcomponent(
      modules = {
          FragmentModule.CatalogShowcaseFragmentModule.class
      }
  )
  public interface CatalogShowcaseFragmentSubcomponent extends AndroidInjector<CatalogShowcaseFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CatalogShowcaseFragment> {
    }
  }
}
