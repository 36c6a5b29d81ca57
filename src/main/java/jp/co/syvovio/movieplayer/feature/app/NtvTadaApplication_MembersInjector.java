/*
 * Supplies an NtvTadaApplication with its injected members. It first stores the Android injector
 * that the DaggerApplication base class keeps, then calls the application's bootstrap with the
 * debuggable flag and the messaging repository. Each injectMembers call reads every provider
 * again, and the Android injector is always set before bootstrap runs.
 */
package jp.co.syvovio.movieplayer.feature.app;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.FirebaseMessagingRepository;

public final class NtvTadaApplication_MembersInjector implements MembersInjector<NtvTadaApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The provider yields a boxed Boolean that is unboxed at injection, so a null from it would
   * raise NullPointerException before bootstrap is reached.
   */
  private final Provider<Boolean> debuggableProvider;

  private final Provider<FirebaseMessagingRepository> firebaseMessagingRepositoryProvider;

  public NtvTadaApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Boolean> debuggableProvider,
      Provider<FirebaseMessagingRepository> firebaseMessagingRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.debuggableProvider = debuggableProvider;
    this.firebaseMessagingRepositoryProvider = firebaseMessagingRepositoryProvider;
  }

  public static MembersInjector<NtvTadaApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Boolean> debuggableProvider,
      Provider<FirebaseMessagingRepository> firebaseMessagingRepositoryProvider) {
    return new NtvTadaApplication_MembersInjector(
        androidInjectorProvider, debuggableProvider, firebaseMessagingRepositoryProvider);}

  @Override
  public void injectMembers(NtvTadaApplication instance) {
    // The base-class injector hands the Android injector to the DaggerApplication part of the
    // instance; it goes first so it is already in place when bootstrap runs.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBootstrap(instance, debuggableProvider.get().booleanValue(), firebaseMessagingRepositoryProvider.get());
  }

  /**
   * Public static so other injection code can run the bootstrap call with values it already holds,
   * without going through the providers.
   */
  public static void injectBootstrap(NtvTadaApplication instance, boolean debuggable,
      FirebaseMessagingRepository firebaseMessagingRepository) {
    instance.bootstrap(debuggable, firebaseMessagingRepository);}
}
