/*
 * Sets the client field of an existing MyAppGlideModule: injectMembers reads the OkHttpClient
 * provider once per call and writes the value through injectClient.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MyAppGlideModule_MembersInjector implements MembersInjector<MyAppGlideModule> {
  private final Provider<OkHttpClient> clientProvider;

  public MyAppGlideModule_MembersInjector(
      Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<MyAppGlideModule> create(
      Provider<OkHttpClient> clientProvider) {
    return new MyAppGlideModule_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(MyAppGlideModule instance) {
    injectClient(instance, clientProvider.get());
  }

  public static void injectClient(MyAppGlideModule instance, OkHttpClient client) {
    // This is a plain field write, so calling it again replaces the earlier client.
    instance.client = client;
  }
}
