/*
 * Supplies the application Context to Dagger. get() pulls the Application from its provider on
 * every call and passes it to AppModule.provideAppContext. The static provideAppContext lets
 * callers reach the same logic without a factory instance.
 */
package jp.co.syvovio.movieplayer.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAppContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideAppContext(applicationProvider.get());
  }

  public static AppModule_ProvideAppContextFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAppContextFactory(applicationProvider);
  }

  public static Context provideAppContext(Application application) {
    // A null result from the module is rejected here with a NullPointerException that carries the
    // given message.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideAppContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
