/*
 * Dagger members injector for WebViewFragment. injectMembers resolves both providers at injection
 * time, hands the Android injector to the DaggerFragment injector and then assigns the
 * OptInRepository straight to the fragment's field.
 */
package jp.co.syvovio.movieplayer.feature.webview;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.OptInRepository;

/**
 * Holds only providers, so each injection asks them again and one injector can be reused across
 * fragments.
 */
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<OptInRepository> optInRepositoryProvider;

  public WebViewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OptInRepository> optInRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.optInRepositoryProvider = optInRepositoryProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OptInRepository> optInRepositoryProvider) {
    return new WebViewFragment_MembersInjector(androidInjectorProvider, optInRepositoryProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectOptInRepository(instance, optInRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so it has to stay visible from this package under this name.
   */
  public static void injectOptInRepository(WebViewFragment instance, OptInRepository optInRepository) {
    instance.optInRepository = optInRepository;
  }
}
