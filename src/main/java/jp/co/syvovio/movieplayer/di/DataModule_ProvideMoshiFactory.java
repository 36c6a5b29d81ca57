/*
 * Supplies the Moshi instance from DataModule.provideMoshi; get and the static provideMoshi both
 * end in that module call.
 */
package jp.co.syvovio.movieplayer.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static DataModule_ProvideMoshiFactory create() {
    // One shared factory, created lazily through the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final DataModule_ProvideMoshiFactory INSTANCE = new DataModule_ProvideMoshiFactory();
  }
}
