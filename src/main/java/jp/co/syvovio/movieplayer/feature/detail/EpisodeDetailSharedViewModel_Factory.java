/*
 * Supplies EpisodeDetailSharedViewModel objects to Dagger. The view model takes no dependencies,
 * so one factory object serves every request, and each get builds a new view model.
 */
package jp.co.syvovio.movieplayer.feature.detail;

import dagger.internal.Factory;

public final class EpisodeDetailSharedViewModel_Factory implements Factory<EpisodeDetailSharedViewModel> {
  @Override
  public EpisodeDetailSharedViewModel get() {
    return newInstance();
  }

  public static EpisodeDetailSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EpisodeDetailSharedViewModel newInstance() {
    return new EpisodeDetailSharedViewModel();
  }

  /**
   * The holder class defers creating the single factory until create first reads INSTANCE. The
   * JVM's class initialization runs it once.
   */
  private static final class InstanceHolder {
    private static final EpisodeDetailSharedViewModel_Factory INSTANCE = new EpisodeDetailSharedViewModel_Factory();
  }
}
