/*
 * Sets the injectable members of a ProgramAllListFragment from four Dagger providers. The
 * constructor or create() stores the providers. injectMembers calls get() on each provider in turn
 * and passes the value to a matching setter: the Android injector goes through DaggerFragment's
 * injector, and the view model factory and the two analytics repositories go through this class's
 * static setters. The setters write the fragment's fields directly, so those fields must be
 * visible inside this package.
 */
package jp.co.syvovio.movieplayer.feature.catalog.program;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.FaRepository;
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository;

public final class ProgramAllListFragment_MembersInjector implements MembersInjector<ProgramAllListFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    /**
     * Supplies the ViewModelProvider.Factory that the fragment keeps in viewModelFactory.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * The two repository providers have distinct types, FirebaseAnalyticsRepository and
     * FaRepository, and feed distinct fields.
     */
    private final Provider<FirebaseAnalyticsRepository> faRepositoryProvider;

    private final Provider<FaRepository> faRepoProvider;

    public ProgramAllListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<FirebaseAnalyticsRepository> faRepositoryProvider, Provider<FaRepository> faRepoProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.faRepositoryProvider = faRepositoryProvider;
        this.faRepoProvider = faRepoProvider;
    }

    /**
     * Static factory with the same parameters and order as the constructor.
     */
    public static MembersInjector<ProgramAllListFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<FirebaseAnalyticsRepository> faRepositoryProvider, Provider<FaRepository> faRepoProvider) {
        return new ProgramAllListFragment_MembersInjector(
                androidInjectorProvider, viewModelFactoryProvider, faRepositoryProvider, faRepoProvider);
    }

    /**
     * The base DaggerFragment member is set first, then viewModelFactory, faRepository and faRepo.
     * Each provider's get() is called once per fragment injected.
     */
    @Override
    public void injectMembers(ProgramAllListFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectFaRepository(instance, faRepositoryProvider.get());
        injectFaRepo(instance, faRepoProvider.get());
    }

    /**
     * Public and static so the fragment's members can also be set without building an injector,
     * for example from another injector.
     */
    public static void injectViewModelFactory(ProgramAllListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Direct field write with no null check; whatever the provider returns, including null, is
     * stored.
     */
    public static void injectFaRepository(
            ProgramAllListFragment instance, FirebaseAnalyticsRepository faRepository) {
        instance.faRepository = faRepository;
    }

    /**
     * Same as injectFaRepository, for the FaRepository-typed field.
     */
    public static void injectFaRepo(
            ProgramAllListFragment instance, FaRepository faRepo) {
        instance.faRepo = faRepo;
    }
}
