/*
 * Wires CatalogPlaylistFragment into member injection. Its subcomponent factory is bound into a
 * class-keyed map, and injecting such a fragment builds a subcomponent with
 * FragmentModule.CatalogPlaylistFragmentModule installed.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogPlaylistFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeCatalogPlaylistFragmentInjector.CatalogPlaylistFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeCatalogPlaylistFragmentInjector {
  private FragmentModule_ContributeCatalogPlaylistFragmentInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(CatalogPlaylistFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CatalogPlaylistFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          FragmentModule.CatalogPlaylistFragmentModule.class
      }
  )
  public interface CatalogPlaylistFragmentSubcomponent extends AndroidInjector<CatalogPlaylistFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CatalogPlaylistFragment> {
    }
  }
}
