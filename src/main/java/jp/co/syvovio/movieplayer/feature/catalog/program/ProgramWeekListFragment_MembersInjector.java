/*
 * Sets the injectable members of a ProgramWeekListFragment from four Dagger providers. The
 * providers are stored by the constructor or create(). injectMembers then calls get() on each
 * provider and passes the value to its setter: the Android injector goes through DaggerFragment's
 * injector, and viewModelFactory, faRepository and faRepo go through this class's public static
 * setters. Those setters write the fragment's fields directly, so the fields must be visible
 * inside this package.
 */
package jp.co.syvovio.movieplayer.feature.catalog.program;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.FaRepository;
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository;

public final class ProgramWeekListFragment_MembersInjector implements MembersInjector<ProgramWeekListFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    /**
     * Supplies the factory kept in the fragment's viewModelFactory field.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * FirebaseAnalyticsRepository and FaRepository are distinct types feeding distinct fields;
     * neither replaces the other.
     */
    private final Provider<FirebaseAnalyticsRepository> faRepositoryProvider;

    private final Provider<FaRepository> faRepoProvider;

    public ProgramWeekListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<FirebaseAnalyticsRepository> faRepositoryProvider, Provider<FaRepository> faRepoProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.faRepositoryProvider = faRepositoryProvider;
        this.faRepoProvider = faRepoProvider;
    }

    /**
     * Static factory; parameters are taken in the same order as the constructor.
     */
    public static MembersInjector<ProgramWeekListFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<FirebaseAnalyticsRepository> faRepositoryProvider, Provider<FaRepository> faRepoProvider) {
        return new ProgramWeekListFragment_MembersInjector(
                androidInjectorProvider, viewModelFactoryProvider, faRepositoryProvider, faRepoProvider);
    }

    /**
     * The base DaggerFragment member is set first, then the fragment's own three fields. Every
     * provider is asked once per fragment injected.
     */
    @Override
    public void injectMembers(ProgramWeekListFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectFaRepository(instance, faRepositoryProvider.get());
        injectFaRepo(instance, faRepoProvider.get());
    }

    /**
     * Public and static so these fields can be set outside injectMembers; no null check is made.
     */
    public static void injectViewModelFactory(ProgramWeekListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Stores whatever FirebaseAnalyticsRepository it is given, including null.
     */
    public static void injectFaRepository(
            ProgramWeekListFragment instance, FirebaseAnalyticsRepository faRepository) {
        instance.faRepository = faRepository;
    }

    /**
     * Same as injectFaRepository, for the FaRepository-typed field.
     */
    public static void injectFaRepo(
            ProgramWeekListFragment instance, FaRepository faRepo) {
        instance.faRepo = faRepo;
    }
}
