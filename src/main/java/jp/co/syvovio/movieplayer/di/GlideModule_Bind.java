/*
 * Binds an injector factory for MyAppGlideModule into the class-keyed injector map, letting a
 * MyAppGlideModule instance receive members injection through a subcomponent.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GlideModule_Bind.MyAppGlideModuleSubcomponent.class)
public abstract class GlideModule_Bind {
  private GlideModule_Bind() {}

  @Binds
  @IntoMap
  @ClassKey(MyAppGlideModule.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyAppGlideModuleSubcomponent.Factory builder);

  /**
   * Lists no modules, so MyAppGlideModule can only be injected with bindings from the parent
   * component.
   */
  @Subcomponent
  public interface MyAppGlideModuleSubcomponent extends AndroidInjector<MyAppGlideModule> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAppGlideModule> {}
  }
}
