/*
 * Dagger members injector for VideoPlayerFragment that holds three providers and resolves each one
 * in injectMembers. The Android injector is handed to the DaggerFragment injector first. The
 * ViewModel factory and the OkHttp client are then assigned straight to the fragment's fields
 * through the static helpers. Those fields therefore have to stay reachable from this package and
 * keep these names.
 */
package jp.co.syvovio.movieplayer.feature.videoplayer;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds providers, not values, so one injector can serve many fragments and each injection asks
 * the providers again.
 */
public final class VideoPlayerFragment_MembersInjector implements MembersInjector<VideoPlayerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public VideoPlayerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.httpClientProvider = httpClientProvider;
  }

  public static MembersInjector<VideoPlayerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new VideoPlayerFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, httpClientProvider);
  }

  @Override
  public void injectMembers(VideoPlayerFragment instance) {
    // The fields are set one after another, so if a later provider throws, the fields set before
    // it are already filled.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
  }

  /**
   * Callable without an injector instance; it assigns the field directly and does not check for
   * null.
   */
  public static void injectViewModelFactory(VideoPlayerFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectHttpClient(VideoPlayerFragment instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }
}
