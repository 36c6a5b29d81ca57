/*
 * Registers WebViewFragment in the class-keyed injector map so the dispatcher can build its
 * subcomponent and inject the fragment's members.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.co.syvovio.movieplayer.feature.webview.WebViewFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeWebViewFragmentInjector.WebViewFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeWebViewFragmentInjector {
  private FragmentModule_ContributeWebViewFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(WebViewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebViewFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so WebViewFragment's injected fields can only use bindings the parent
   * component already offers.
   */
  @Subcomponent
  public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WebViewFragment> {}
  }
}
