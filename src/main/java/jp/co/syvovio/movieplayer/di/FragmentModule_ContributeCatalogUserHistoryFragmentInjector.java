/*
 * Registers injection for MyListFragment. The map key is MyListFragment, and the subcomponent
 * created for it installs FragmentModule.CatalogUserHistoryFragmentModule.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeCatalogUserHistoryFragmentInjector.MyListFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeCatalogUserHistoryFragmentInjector {
  private FragmentModule_ContributeCatalogUserHistoryFragmentInjector() {
  }

  /**
   * The entry is keyed by MyListFragment.class, so it matches only instances whose class is
   * exactly MyListFragment; a subclass would need its own key.
   */
  @Binds
  @IntoMap
  @ClassKey(MyListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyListFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          FragmentModule.CatalogUserHistoryFragmentModule.class
      }
  )
  public interface MyListFragmentSubcomponent extends AndroidInjector<MyListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyListFragment> {
    }
  }
}
