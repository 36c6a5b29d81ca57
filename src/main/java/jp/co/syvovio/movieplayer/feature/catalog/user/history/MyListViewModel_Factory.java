/*
 * Supplies MyListViewModel objects with no dependencies: get and newInstance each build a new one,
 * while create returns one shared factory.
 */
package jp.co.syvovio.movieplayer.feature.catalog.user.history;

import dagger.internal.Factory;

public final class MyListViewModel_Factory implements Factory<MyListViewModel> {
  @Override
  public MyListViewModel get() {
    return newInstance();
  }

  public static MyListViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyListViewModel newInstance() {
    return new MyListViewModel();
  }

  /**
   * Holds the shared factory lazily, building it once on the first call to create.
   */
  private static final class InstanceHolder {
    private static final MyListViewModel_Factory INSTANCE = new MyListViewModel_Factory();
  }
}
