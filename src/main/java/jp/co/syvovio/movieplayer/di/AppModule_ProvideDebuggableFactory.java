/*
 * Hands Dagger the Boolean from the static AppModule.provideDebuggable(). The factory needs no
 * inputs, so create() always returns the single instance held in InstanceHolder.
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;

public final class AppModule_ProvideDebuggableFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideDebuggable();
  }

  public static AppModule_ProvideDebuggableFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideDebuggable() {
    return AppModule.provideDebuggable();
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideDebuggableFactory INSTANCE = new AppModule_ProvideDebuggableFactory();
  }
}
