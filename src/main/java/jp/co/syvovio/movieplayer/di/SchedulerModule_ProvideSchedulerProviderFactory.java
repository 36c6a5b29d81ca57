/*
 * Supplies the SchedulerProvider made by SchedulerModule. The factory needs no inputs, so one
 * shared instance serves every create().
 */
package jp.co.syvovio.movieplayer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;

public final class SchedulerModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider();
  }

  public static SchedulerModule_ProvideSchedulerProviderFactory create() {
    // The instance is built when InstanceHolder is first touched, here. get() still calls the
    // module each time.
    return InstanceHolder.INSTANCE;
  }

  public static SchedulerProvider provideSchedulerProvider() {
    return Preconditions.checkNotNull(SchedulerModule.INSTANCE.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final SchedulerModule_ProvideSchedulerProviderFactory INSTANCE = new SchedulerModule_ProvideSchedulerProviderFactory();
  }
}
